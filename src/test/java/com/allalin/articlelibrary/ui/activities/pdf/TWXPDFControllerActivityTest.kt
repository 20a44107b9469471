/*
 * Robolectric tests of the PDF screen, opened on a file path passed as an Intent extra. One test
 * types into the search view of the options menu and reads the result list; the other answers the
 * password dialogs of a protected file. Both idle the main looper after each action so the
 * screen's posted work has run before the assertions.
 */
package com.allalin.articlelibrary.ui.activities.pdf

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import com.allalin.articlelibrary.R
import com.allalin.pdflibrary.TestPdf
import com.allalin.pdflibrary.view.TWXPdfViewer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TWXPDFControllerActivityTest {
    /**
     * The getter carries the rule so JUnit finds it; TestPdf writes its protected file into this
     * folder.
     */
    @get:Rule val tmp = TemporaryFolder()

    private fun open(path: String) = Robolectric.buildActivity(TWXPDFControllerActivity::class.java,
        Intent().putExtra(TWXPDFControllerActivity.PATH, path)).setup().get()

    @Test
    fun aSearchListsEachMatchWithItsPageAndATapGoesThere() {
        val controller = open("stubs/platform-data/sample-project/items/guide-pdf/guide.pdf")
        // RoboMenu is an in-memory menu; calling onCreateOptionsMenu on it fills item 0 with the
        // SearchView used below.
        val menu = RoboMenu(controller).also { controller.onCreateOptionsMenu(it) }
        val results = controller.findViewById<ListView>(R.id.pdfSearchResults)
        fun search(word: String): List<String> {
            // A search counts as done when the list's adapter is a new object, so each search must
            // install a new adapter or the loop waits the full ten seconds.
            val before = results.adapter
            (menu.getItem(0).actionView as SearchView).setQuery(word, true)
            val end = System.currentTimeMillis() + 10_000
            // Idling the looper runs what background work has posted, and the short sleep gives
            // that work time; after ten seconds the current adapter is read anyway.
            while (results.adapter === before && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                TimeUnit.MILLISECONDS.sleep(10)
            }
            // Keeps each entry's text up to its first colon, such as Page 1.
            return (0 until results.adapter.count).map { results.adapter.getItem(it).toString().substringBefore(":") }
        }

        assertEquals(listOf("Page 1", "Page 2"), search("page"))
        assertEquals(listOf("Page 2"), search("glacier"))
        results.performItemClick(null, 0, 0)
        // The tapped first result is Page 2, and the viewer counts from zero, so it shows page 1.
        assertEquals(1, controller.findViewById<TWXPdfViewer>(R.id.pdfViewer).currentPage)
        // A search that finds nothing says so and keeps the page in view.
        assertEquals(emptyList<String>(), search("marmot"))
        assertEquals(controller.getString(R.string.search_nothing_found), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, results.visibility)
    }

    @Test
    fun aProtectedPdfAsksForItsPasswordAndReportsAWrongOne() {
        val controller = open(TestPdf.write(tmp.root).path)
        fun answer(password: String): String {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The message is read before answering, because the answer can bring up the next
            // dialog.
            val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
            (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(password)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return message
        }

        // answer returns the message of the dialog it answered: the first asks for the password,
        // the wrong answer brings a second one saying it was wrong, and the right password then
        // opens all three pages.
        assertEquals(controller.getString(R.string.pdf_password_needed), answer("wrong"))
        assertEquals(controller.getString(R.string.pdf_password_wrong), answer(TestPdf.PASSWORD))
        assertEquals(3, controller.findViewById<TWXPdfViewer>(R.id.pdfViewer).pageCount)
    }
}
