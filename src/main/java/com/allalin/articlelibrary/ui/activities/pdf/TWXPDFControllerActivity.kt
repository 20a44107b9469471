/*
 * Opens the PDF at the intent's path in the viewer and moves to the page the intent asks for.
 * Loading first tries with no password; a password error opens a dialog that loads again with what
 * is typed, and Cancel closes the screen. A query submitted from the action bar goes to
 * TWXSearchPdf with this activity as its listener, and the matches fill a list over the viewer.
 * The viewer is told of each start, resume, pause, stop and destroy.
 */
package com.allalin.articlelibrary.ui.activities.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.data.room.models.TWXProject
import com.allalin.articlelibrary.ui.TWXAlerter
import com.allalin.articlelibrary.ui.TWXNavigator
import com.allalin.articlelibrary.ui.TWXUrlNavigator
import com.allalin.articlelibrary.ui.activities.base.TWXBaseActivity
import com.allalin.pdflibrary.handler.TWXPdfIHandler
import com.allalin.pdflibrary.models.TWXPdfSearchItem
import com.allalin.pdflibrary.models.TWXSearchPdf
import com.allalin.pdflibrary.view.TWXPdfViewer
import com.foxit.sdk.PDFException
import com.foxit.sdk.PDFViewCtrl
import com.foxit.sdk.pdf.PDFDoc

/**
 * The PDF screen: the file in a TWXPdfViewer at the page asked for. A web link opens through the
 * url navigator; the search lists each match with its page, and a match tapped goes to its page (a
 * search that finds nothing says so and leaves the page in view).
 * A PDF protected by a password asks for it, again while it is wrong.
 */
class TWXPDFControllerActivity : TWXBaseActivity(), TWXPdfIHandler, TWXSearchPdf.SearchPdfListener {
    private lateinit var viewer: TWXPdfViewer
    private lateinit var results: ListView
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private var project: TWXProject? = null
    /**
     * The matches of the last search, in list order, so a tapped row's position picks its page;
     * empty until a search reports.
     */
    private var searchItems: List<TWXPdfSearchItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the activity
        // starts; results come back to an empty callback.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        setContentView(R.layout.activity_pdf_controller)
        viewer = findViewById(R.id.pdfViewer)
        results = findViewById(R.id.pdfSearchResults)
        results.setOnItemClickListener { _, _, position, _ ->
            results.visibility = View.GONE
            // The page number from the search is passed to the viewer as it is; the list shows it
            // one higher.
            viewer.gotoPage(searchItems[position].pageNumber)
        }
        project = intent.getParcelableExtra(TWXNavigator.PROJECT)
        configureActionBar(project, intent.getStringExtra(TITLE), true)
        open("")
    }

    private fun open(password: String) {
        try {
            val doc = PDFDoc(intent.getStringExtra(PATH)).apply { load(password.toByteArray()) }
            viewer.init(this, launcher, false, doc)
            // A missing PAGE extra gives 0, the first page.
            viewer.gotoPage(intent.getIntExtra(PAGE, 0))
        } catch (e: PDFException) {
            // A failure on the first, empty try asks for the password as needed; a failure after a
            // typed one says it was wrong. Pressing OK with nothing typed counts as the first try
            // again.
            if (e.lastError == PDFException.e_ErrPassword) askPassword(password.isNotEmpty()) else onPDFException(e, this)
        }
    }

    private fun askPassword(wrong: Boolean) {
        val field = EditText(this)
        field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        AlertDialog.Builder(this)
            .setTitle(R.string.pdf_password_title)
            .setMessage(if (wrong) R.string.pdf_password_wrong else R.string.pdf_password_needed)
            .setView(field)
            .setPositiveButton(android.R.string.ok) { _, _ -> open(field.text.toString()) }
            .setNegativeButton(android.R.string.cancel) { _, _ -> finish() }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchView = SearchView(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                TWXSearchPdf.search(viewer.doc, this@TWXPDFControllerActivity, query)
                return true
            }

            // Typing alone does not search, only a submitted query does; false leaves the text
            // change to the SearchView.
            override fun onQueryTextChange(newText: String): Boolean = false
        })
        // The search item stays in the action bar and expands into the SearchView when tapped.
        menu.add(R.string.pdf_search).setActionView(searchView)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onListLoaded(items: List<TWXPdfSearchItem>) {
        searchItems = items
        results.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            items.map { getString(R.string.pdf_search_match, it.pageNumber + 1, it.matchSentence) })
        // An empty result hides the list and only shows a toast, so the page in view stays as it
        // was.
        results.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isEmpty()) {
            Toast.makeText(this, R.string.search_nothing_found, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onException(e: PDFException) {
        // The alert is posted to the UI thread, so it shows whichever thread the search reports
        // from.
        runOnUiThread { onPDFException(e, this) }
    }

    override fun onLinkClicked(url: String, context: Context, pdfViewCtrl: PDFViewCtrl, launcher: ActivityResultLauncher<Intent>) {
        // Uses the launcher passed in, which shadows the field of the same name, together with
        // this screen's project.
        TWXUrlNavigator.openUrl(url, project!!, this, launcher)
    }

    override fun onPDFException(e: PDFException, context: Context) {
        // Every PDF error shows the same could-not-open alert, whatever its code.
        TWXAlerter.showError(getString(R.string.error_could_not_open), context)
    }

    override fun onStart() {
        super.onStart()
        viewer.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewer.onResume()
    }

    override fun onPause() {
        // Pause, stop and destroy reach the viewer before the activity's own step; start and
        // resume reach it after.
        viewer.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewer.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        viewer.onDestroy()
        super.onDestroy()
    }

    /**
     * Intent extra keys: the file path, the action bar title and the page to open, counted from 0.
     */
    companion object {
        const val PATH = "pdfPath"
        const val TITLE = "title"
        const val PAGE = "pageNumber"
    }
}
