package com.allalin.articlelibrary.kits

import android.app.Activity
import android.widget.Toast
import com.allalin.articlelibrary.kits.core.TWXLogger

object TWXActivityKit {
    /** Logs the error, shows it, and closes the screen that cannot go on. */
    fun finishWithError(message: String, activity: Activity) {
        TWXLogger.error(message)
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        activity.finish()
    }
}
