package com.allalin.articlelibrary.ui.detail.article.util

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.TestPlatform
import com.allalin.articlelibrary.data.room.TWXDatabaseHelper
import com.allalin.articlelibrary.data.room.models.TWXCollection
import com.allalin.articlelibrary.data.room.models.TWXContentItem
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.ui.TWXNavigator
import com.allalin.articlelibrary.ui.activities.loading.TWXDownloadingActivity
import com.allalin.articlelibrary.ui.activities.pdf.TWXPDFControllerActivity
import com.allalin.articlelibrary.ui.detail.fragment.TWXDetailPage
import com.allalin.pdflibrary.view.TWXPdfViewer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import d.c_2
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import platform.PlatformServer

@RunWith(RobolectricTestRunner::class)
class TWXPdfUtilTest {
    @get:Rule val tmp = TemporaryFolder()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val launcher = c_2(activity.activityResultRegistry.register("pdf", ActivityResultContracts.StartActivityForResult()) { })
    private val project = TWXProject(id = "sample-project")
    private val home = TWXCollection(id = "home", projectId = "sample-project")
    private val guide = File("stubs/platform-data/sample-project/items/guide-pdf/guide.pdf")
    private val defaultTls = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun restore() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultTls)
        TWXDatabaseHelper.closeDatabase()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        TestPlatform.await { shadowOf(activity).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    private fun pagesShown(intent: Intent): Int =
        Robolectric.buildActivity(TWXPDFControllerActivity::class.java, intent).setup().get()
            .findViewById<TWXPdfViewer>(R.id.pdfViewer).pageCount

    /** An https front for the platform stand-in, with a certificate for 127.0.0.1 that connections trust. */
    private fun httpsFront(platform: PlatformServer): HttpsServer {
        val store = File(tmp.root, "front.p12")
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-keyalg", "RSA",
            "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-keystore", store.path, "-storepass", "changeit")
            .start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "changeit".toCharArray()) } }
        val tls = SSLContext.getInstance("TLS")
        tls.init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, "changeit".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX").apply { init(keys) }.trustManagers, null)
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        return HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange ->
                val body = URL(platform.url() + exchange.requestURI.path.drop(1)).readBytes()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @Test
    fun aPdfLinkedFromAnArticleOpensFromItsContentFolderAtThePage() {
        val article = TWXContentItem(id = "article-welcome", projectId = "sample-project", collectionId = "home", contentType = "article")
        val folder = File(article.localPath(activity)).apply { mkdirs() }
        guide.copyTo(File(folder, "guide.pdf"))

        TWXPdfUtil.handlePdf(project, home, folder.path, activity, launcher, article, "guide.pdf", 1)
        val intent = nextStarted()
        assertEquals(File(folder, "guide.pdf").path, intent.getStringExtra(TWXPDFControllerActivity.PATH))
        assertEquals(1, intent.getIntExtra(TWXPDFControllerActivity.PAGE, 0))
        assertEquals(2, pagesShown(intent))
    }

    @Test
    fun aDownloadedPdfItemTappedInACollectionOpens() {
        val item = TWXContentItem(id = "guide-pdf", projectId = "sample-project", collectionId = "home", contentType = "pdf", title = "Hut guide")
        guide.copyTo(File(item.zipPath(activity)).apply { parentFile!!.mkdirs() })

        TWXNavigator.navigateToContentItem(item, home, project, 1, activity, launcher)
        val intent = nextStarted()
        assertEquals("Hut guide", intent.getStringExtra(TWXPDFControllerActivity.TITLE))
        assertEquals(2, pagesShown(intent))
    }

    @Test
    fun aRemotePdfDownloadsBehindTheDownloadingScreenAndOpens() {
        val platform = TestPlatform.start(activity)
        val front = httpsFront(platform)
        try {
            val page = TWXDetailPage()
            activity.supportFragmentManager.beginTransaction().add(page, null).commitNow()
            page.project = project
            page.collection = home
            page.contentItem = TWXContentItem(id = "article-welcome", projectId = "sample-project", collectionId = "home")
            page.contentItemLocalFolder = tmp.newFolder().path
            val url = "https://127.0.0.1:${front.address.port}/files/sample-project/guide-pdf"

            TWXPdfUtil.handlePdf(activity, page, launcher, url, 0)
            assertEquals(TWXDownloadingActivity::class.java.name, nextStarted().component!!.className)
            val intent = nextStarted()
            assertEquals(guide.readBytes().toList(), File(intent.getStringExtra(TWXPDFControllerActivity.PATH)!!).readBytes().toList())
            assertEquals(2, pagesShown(intent))
            assertTrue(activity.isFinishing)
        } finally {
            front.stop(0)
            platform.stop()
        }
    }
}
