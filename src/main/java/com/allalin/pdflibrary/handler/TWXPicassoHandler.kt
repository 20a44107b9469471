package com.allalin.pdflibrary.handler

import android.content.Context
import com.squareup.picasso.Picasso

/** The app's one Picasso, which loads the images of the screens; destroyLast ends it. */
class TWXPicassoHandler private constructor(context: Context) {
    private val appContext = context.applicationContext
    private var last: Picasso? = null

    /** The Picasso the images load with, built anew after destroyLast. */
    val picasso: Picasso
        get() = last ?: Picasso.Builder(appContext).build().also { last = it }

    fun destroyLast() {
        last?.shutdown()
        last = null
    }

    companion object {
        private var instance: TWXPicassoHandler? = null

        fun getInstance(context: Context): TWXPicassoHandler? =
            instance ?: TWXPicassoHandler(context).also { instance = it }
    }
}
