package com.allalin.articlelibrary.kits.core

import android.content.Context
import com.allalin.articlelibrary.data.callbacks.TWXCallback

/** Work that runs when the app shuts down. */
object TWXTasks {
    fun performShutdownTasks(context: Context, callback: TWXCallback?) {
        TWXLogger.info("Shutdown of " + context.packageName)
        TWXLogger.flush()
        callback?.callback()
    }
}
