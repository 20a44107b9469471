package com.allalin.pdflibrary.handler

import android.content.Context
import com.foxit.sdk.PDFException
import com.foxit.sdk.PDFViewCtrl
import d.c_2

/**
 * What the host of a TWXPdfViewer does with a tapped web link and with an SDK error.
 */
interface TWXPdfIHandler {
    fun onLinkClicked(url: String, context: Context, pdfViewCtrl: PDFViewCtrl, launcher: c_2)
    fun onPDFException(e: PDFException, context: Context)
}
