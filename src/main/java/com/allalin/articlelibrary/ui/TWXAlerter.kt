/*
 * Logs an error, then shows it in a titled dialog with one OK button.
 */
package com.allalin.articlelibrary.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.allalin.articlelibrary.R
import com.allalin.articlelibrary.kits.core.TWXLogger

/** Shows messages to the reader in a dialog. */
object TWXAlerter {
    fun showError(message: String?, context: Context) {
        // A null message is logged as an empty string. The AppCompat dialog needs a context with
        // an AppCompat theme.
        TWXLogger.error(message ?: "")
        AlertDialog.Builder(context)
            .setTitle(R.string.error_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
