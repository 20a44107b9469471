package com.allalin.pageslibrary.models.interfaces

/**
 * The host of the web views inside pages and collection cells; the pages only hand it on to the
 * views they create.
 */
interface TWXWebViewListener
