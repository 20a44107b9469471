package com.allalin.articlelibrary.kits

import android.content.Context

/** Texts in the device's language, from the app's resources. */
object TWXTranslationKit {
    fun translate(context: Context, resId: Int): String = context.getString(resId)
}
