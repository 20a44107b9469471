/*
 * Searches every page of a PDF document for a text pattern and returns one item per match, holding
 * the match's page index and its sentence. search runs searchSync on an IO coroutine and hands the
 * list to the listener on the main thread. searchSync steps through matches with findNext until it
 * returns false, and it releases the searcher in a finally block.
 */
package com.allalin.pdflibrary.models

import com.foxit.sdk.PDFException
import com.foxit.sdk.pdf.PDFDoc
import com.foxit.sdk.pdf.TextSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TWXSearchPdf {

    fun search(
        pdfDoc: PDFDoc,
        listener: SearchPdfListener,
        searchstring: String
    ) {
        // The search runs off the main thread and only PDFException is caught; onException is
        // called on the IO thread, while onListLoaded is switched to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val list = searchSync(pdfDoc, searchstring)
                withContext(Dispatchers.Main) {
                    listener.onListLoaded(list)
                }
            } catch (e: PDFException) {
                listener.onException(e)
            }
        }
    }

    fun searchSync(pdfDoc: PDFDoc, searchstring: String): List<TWXPdfSearchItem> {
        val list: MutableList<TWXPdfSearchItem> = ArrayList<TWXPdfSearchItem>()
        val mSearch = TextSearch(pdfDoc, null)
        mSearch.startPage = 0 //the page of the document that starts to search
        // The page range is inclusive on both ends, so a 10-page document is searched over pages 0
        // to 9.
        mSearch.endPage = pdfDoc.pageCount - 1 //the page of the document that ends to search
        mSearch.pattern = searchstring
        try {
            // When the searcher reports empty, the loop is skipped and an empty list is returned.
            if (!mSearch.isEmpty) {
                var found = mSearch.findNext()
                while (found) {
                    val item = TWXPdfSearchItem()
                    item.pageNumber = mSearch.matchPageIndex //current result is found on that page
                    item.matchSentence = mSearch.matchSentence //the whole sentence
                    list.add(item)
                    found = mSearch.findNext()
                }
            }
        } finally {
            // Runs even when findNext throws, so the searcher is released before the exception
            // reaches the caller.
            mSearch.delete()
        }

        return list
    }

    interface SearchPdfListener {
        fun onException(e: PDFException)
        fun onListLoaded(items: List<TWXPdfSearchItem>)
    }
}
