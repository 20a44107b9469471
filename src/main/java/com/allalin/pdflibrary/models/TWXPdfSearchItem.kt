package com.allalin.pdflibrary.models

/**
 * One search match: the 0-based page it is on and the sentence around it.
 */
class TWXPdfSearchItem {
    var pageNumber: Int = 0
    var matchSentence: String? = null
}
