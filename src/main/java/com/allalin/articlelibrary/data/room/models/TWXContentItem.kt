package com.allalin.articlelibrary.data.room.models

import java.io.Serializable
import java.util.Date

/**
 * An article, PDF, image or movie of a collection, table content_items. The libraries map the
 * placeholders of the cell texts and the image names to their values.
 */
class TWXContentItem(
    var id: String = "",
    var projectId: String? = null,
    var collectionId: String? = null,
    var cellStyleId: String? = null,
    var targetContentItemId: String? = null,
    var targetCollectionId: String? = null,
    var name: String? = null,
    var title: String? = null,
    var articleUrl: String? = null,
    var sharingText: String? = null,
    var isFree: Boolean = false,
    var isMostRecent: Boolean = false,
    var productIdentifier: String? = null,
    var contentSize: Long = 0,
    var contentVersion: Long = 0,
    var lastVisit: Date? = null,
    var showInToc: Boolean = false,
    var showInBrowse: Boolean = false,
    var showInDetail: Boolean = false,
    var hasContent: Boolean = false,
    var contentData: String? = null,
    var contentUrlString: String? = null,
    var contentType: String? = null,
    var contentTemplate: String? = null,
    var textLibrary: Map<String, String>? = null,
    var imageLibrary: Map<String, String>? = null,
    var previewImageLibrary: Map<String, String>? = null,
    var diskUsage: Long = 0,
    var sortOrder: Long = 0,
    var purchaseTitle: String? = null,
    var purchaseInfo: String? = null,
    var publishedOn: Int? = null,
) : Serializable
