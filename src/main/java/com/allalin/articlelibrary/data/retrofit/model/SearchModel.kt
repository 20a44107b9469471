package com.allalin.articlelibrary.data.retrofit.model

/**
 * The search platform's answer: the query and the ids of the content items that match it.
 */
class SearchModel {
    var query: String? = null
    var results: ArrayList<String>? = null
}
