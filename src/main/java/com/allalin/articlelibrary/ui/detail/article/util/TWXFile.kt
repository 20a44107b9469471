package com.allalin.articlelibrary.ui.detail.article.util

import android.net.Uri
import java.io.File

/** Turns the links of an article's pages into the files they name. */
object TWXFile {
    /**
     * A file URL for a link of an article: a file URL stays as it is; a webresource URL's path and
     * a relative link are taken inside the content folder.
     */
    fun getWebviewUrl(url: String, contentFolder: File): String? {
        val uri = Uri.parse(url)
        return when {
            uri.scheme.equals("file", true) -> url
            uri.scheme.equals("webresource", true) -> Uri.fromFile(File(contentFolder, uri.path ?: "")).toString()
            else -> Uri.fromFile(File(contentFolder, url)).toString()
        }
    }
}
