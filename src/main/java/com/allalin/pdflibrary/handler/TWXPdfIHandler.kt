package com.allalin.pdflibrary.handler

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.foxit.sdk.PDFException
import com.foxit.sdk.PDFViewCtrl

/**
 * What the host of a TWXPdfViewer does with a tapped web link and with an SDK error.
 */
interface TWXPdfIHandler {
    fun onLinkClicked(url: String, context: Context, pdfViewCtrl: PDFViewCtrl, launcher: ActivityResultLauncher<Intent>)
    fun onPDFException(e: PDFException, context: Context)
}
