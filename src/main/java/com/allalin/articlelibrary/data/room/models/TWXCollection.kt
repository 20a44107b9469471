/*
 * Carries one row of the collections table as mutable properties that all have defaults. The
 * object can therefore be made with no arguments and filled afterwards. The companion publishes a
 * CREATOR built by TWXParcelable.Creator from this class object.
 */
package com.allalin.articlelibrary.data.room.models

/**
 * A collection of a project, table collections. isFree keeps three states: null means the
 * server did not say.
 */
class TWXCollection(
    var id: String = "",
    var paidCollectionId: String? = null,
    var previewCollectionId: String? = null,
    var collectionStyleId: String? = null,
    var projectId: String? = null,
    var name: String? = null,
    var title: String? = null,
    var isFree: Boolean? = null,
    var isMostRecent: Boolean = false,
    var isRoot: Boolean = false,
    var requiresEntitlements: Boolean = false,
    var productIdentifier: String? = null,
    var sortMode: String? = null,
    var openCollectionAs: String? = null,
    var previousOpenCollectionAs: String? = null,
    var sortOrder: Long = 0,
    var purchaseTitle: String? = null,
    var purchaseInfo: String? = null,
    var isOffline: Boolean = false,
    var isAtomic: Boolean = false,
    var publishedOn: Int? = null,
    var createdOn: Int? = null,
    var isHamburgerMenu: Boolean = false,
) : TWXParcelable {

    companion object {
        @JvmField
        val CREATOR = TWXParcelable.Creator(TWXCollection::class.java)
    }
}
