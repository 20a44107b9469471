/*
 * Carries one row of the collection_styles table as mutable properties with defaults, plus a
 * static CREATOR built by TWXParcelable.Creator from this class.
 */
package com.allalin.articlelibrary.data.room.models

/** The layout of a collection screen, table collection_styles. */
class TWXCollectionStyle(
    var id: String = "",
    var projectId: String? = null,
    var numberOfColumns: Int = 0,
    var allowSwipingInDetailView: Boolean = false,
    var showScrollbars: Boolean = false,
    var paddingTop: Double = 0.0,
    var paddingRight: Double = 0.0,
    var paddingBottom: Double = 0.0,
    var paddingLeft: Double = 0.0,
    var spacingHorizontal: Int = 0,
    var spacingVertical: Int = 0,
    var scrollDirection: String? = null,
    var backgroundColor: String? = null,
    var textColor: String? = null,
    var backgroundImage: String? = null,
) : TWXParcelable {

    companion object {
        @JvmField
        val CREATOR = TWXParcelable.Creator(TWXCollectionStyle::class.java)
    }
}
