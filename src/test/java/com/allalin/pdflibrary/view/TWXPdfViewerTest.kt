/*
 * Checks that TWXPdfViewer opens the test PDF with its page count and reports a wrong password
 * through its document event listener. Taps on the first page's link areas send the web link to
 * the handler and make the internal link move to its target page. Each viewer is sized so that one
 * PDF point is one view pixel.
 */
package com.allalin.pdflibrary.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View.MeasureSpec
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import com.allalin.pdflibrary.TestPdf
import com.allalin.pdflibrary.handler.TWXPdfIHandler
import com.foxit.sdk.PDFException
import com.foxit.sdk.PDFViewCtrl
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TWXPdfViewerTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * URLs that reach the handler, in order.
     */
    private val links = mutableListOf<String>()
    /**
     * The error code from each open, in order; 0 means the document opened.
     */
    private val openErrors = mutableListOf<Int>()
    private val handler = object : TWXPdfIHandler {
        override fun onLinkClicked(url: String, context: Context, pdfViewCtrl: PDFViewCtrl, launcher: ActivityResultLauncher<Intent>) {
            links.add(url)
        }
        override fun onPDFException(e: PDFException, context: Context) {}
    }

    private val launcher = object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {}
        override fun unregister() {}
        override fun getContract(): ActivityResultContract<Intent, *> = ActivityResultContracts.StartActivityForResult()
    }

    private fun open(password: String): TWXPdfViewer {
        val viewer = TWXPdfViewer(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Registered before init so the result of opening is recorded.
        viewer.registerDocEventListener { _, errCode -> openErrors.add(errCode) }
        viewer.init(handler, launcher, false, TestPdf.write(tmp.root).path, password)
        // a letter-size page fills 612 x 792 px at scale 1
        viewer.measure(MeasureSpec.makeMeasureSpec(612, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(792, MeasureSpec.EXACTLY))
        viewer.layout(0, 0, 612, 792)
        return viewer
    }

    /**
     * Taps the centre of a PDF rectangle, flipping y because PDF y grows upward: the web link's
     * centre 172,610 becomes view point 172,182.
     */
    private fun TWXPdfViewer.tap(rect: PDRectangle) {
        val x = rect.lowerLeftX + rect.width / 2
        val y = 792 - (rect.lowerLeftY + rect.height / 2)
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun opensWithItsPageCountAndAWrongPasswordReportsTheError() {
        assertEquals(3, open(TestPdf.PASSWORD).pageCount)
        assertEquals(0, open("wrong").pageCount)
        // One entry for each open, in the order they ran.
        assertEquals(listOf(0, PDFException.e_ErrPassword), openErrors)
    }

    @Test
    fun webLinkGoesToTheHandlerAndInternalLinkToItsPage() {
        val viewer = open(TestPdf.PASSWORD)
        viewer.tap(TestPdf.WEB_LINK)
        // The handler receives the address with %20 decoded to a space while %2C stays escaped,
        // and the viewer stays on page 0.
        assertEquals(listOf("https://example.org/some file.pdf?tags=a%2Cb"), links)
        assertEquals(0, viewer.currentPage)

        viewer.tap(TestPdf.PAGE_LINK)
        assertEquals(2, viewer.currentPage)
        // The internal link moves the viewer without reaching the handler.
        assertEquals(1, links.size)
    }
}
