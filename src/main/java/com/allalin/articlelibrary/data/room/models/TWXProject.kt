/*
 * A mutable record of one project's settings: entitlement fields, navigation-bar colours,
 * hamburger menu sizes, and the style ids of the search, downloads and library screens. It goes
 * into Intents and fragment arguments whole through TWXParcelable, which writes the object with
 * Java serialization. Adding a column therefore needs no parcel code, only a field that is
 * Serializable. The companion's CREATOR reads such a parcel back.
 */
package com.allalin.articlelibrary.data.room.models

import java.util.Date

/**
 * A published project, table projects. The constructor takes the columns in table order, as the
 * DAO reads them; lastRecievedUri is stored in the column qrCodeUri.
 */
class TWXProject(
    var id: String = "",
    var titleFontId: String? = null,
    var isFavourite: Boolean = false,
    var lastVisit: Date? = null,
    var lastRecievedUri: String? = null,
    var name: String? = null,
    var mode: String? = null,
    var jsonEtag: String? = null,
    var resourceEtag: String? = null,
    var title: String? = null,
    var subscriptionType: String? = null,
    var summary: String? = null,
    var logoUrl: String? = null,
    var navBarForegroundColor: String? = null,
    var navBarBackgroundColor: String? = null,
    var navBarTintColor: String? = null,
    var appTintColor: String? = null,
    var supportEmail: String? = null,
    var promptForAppStoreRating: Boolean = false,
    var allowSocialSharing: Boolean = false,
    var googleAnalyticsKey: String? = null,
    var nextFullReload: Date? = null,
    var supportedOrientations: String? = null,
    var entitlementsUrl: String? = null,
    var entitlementsUrlStyle: String? = null,
    var entitlementsAutoLogout: Boolean = false,
    var entitlementsLoginTitle: String? = null,
    var entitlementsLogoutTitle: String? = null,
    var entitlementToken: String? = null,
    var titleFontSize: Float = 0f,
    var offlineMode: Boolean = false,
    var privacyPolicyButtonTitle: String? = null,
    var privacyPolicyUrl: String? = null,
    var keepAllDataOffline: Boolean = false,
    var entitlementsLoginDescription: String? = null,
    var entitlementsLogoutDescription: String? = null,
    var searchCellStyleId: String? = null,
    var searchCollectionStyleId: String? = null,
    var downloadsCellStyleId: String? = null,
    var downloadsCollectionStyleId: String? = null,
    var libraryCellStyleId: String? = null,
    var libraryCollectionStyleId: String? = null,
    var useHamburgerMenu: Boolean = false,
    var hamburgerMenuWidth: Float = 0f,
    var hamburgerMenuHeight: Float = 0f,
    var owner: String? = null,
    var showUnpublished: Boolean = false,
    var blurWhenInBackground: Boolean = false,
    var savePdfReadPosition: Boolean = false,
) : TWXParcelable {

    // Prints only id, name and title, so entitlementToken, googleAnalyticsKey and the other
    // columns never appear where a project is logged or shown as text.
    override fun toString(): String = "TWXProject(id=$id, name=$name, title=$title)"

    // Android reads a Parcelable back through a static field named CREATOR. @JvmField exposes it
    // as a plain static field of TWXProject rather than behind the companion's getter.
    companion object {
        /**
         * The creator casts whatever serializable object the parcel holds to TWXProject. Another
         * type throws ClassCastException, and a null entry fails at the creator's !!.
         */
        @JvmField
        val CREATOR = TWXParcelable.Creator(TWXProject::class.java)
    }
}
