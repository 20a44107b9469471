/*
 * A mutable holder for one purchase option: a product identifier, a collection or content item ID,
 * a price string, an integer type code, a title and an info text. Callers build instances through
 * the three Companion factories. Each factory sets the price to "Not available" and the type to
 * the private code 2. The public getters and setters let later code read or replace every field
 * except productName. Because the "none" code is private, outside code sees it only as the number
 * 2 returned by getType.
 */
package com.allalin.articlelibrary.data.purchase.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TWXNewPurchaseOption {
    public static final Companion Companion = new Companion(null);
    /**
     * Private, unlike the other codes, so other classes cannot name it. Yet every factory below
     * assigns it, making it the starting type of any option they build.
     */
    private static final int TWX_PURCHASE_TYPE_NONE = 2;
    public static final int TWX_PURCHASE_TYPE_IN_APP = 1;
    public static final int TWX_PURCHASE_TYPE_SUB = 0;

    /**
     * The two not-in-store codes, 3 and 4, come after the private 2, so the five codes cover 0 to
     * 4 without gaps.
     */
    public static final int TWX_PURCHASE_TYPE_NOT_IN_STORE_SUB = 4;
    public static final int TWX_PURCHASE_TYPE_NOT_IN_STORE_IN_APP = 3;

    /**
     * productName is written only by the factories and has no getter.
     */
    private String productName;
    private String productIdentifier;
    private String collectionOrContentItemID;
    /**
     * A display string rather than a number; the factories fill it with the text "Not available".
     */
    private String price;
    /**
     * Holds one of the TWX_PURCHASE_TYPE_* codes. An instance made with the implicit no-argument
     * constructor, not a factory, keeps the int default 0, which equals TWX_PURCHASE_TYPE_SUB.
     */
    private int type;
    private String purchaseTitle;
    private String purchaseInfo;

    public final String getCollectionOrContentItemID() {
        return this.collectionOrContentItemID;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductIdentifier() {
        return this.productIdentifier;
    }

    public final String getPurchaseInfo() {
        return this.purchaseInfo;
    }

    public final String getPurchaseTitle() {
        return this.purchaseTitle;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCollectionOrContentItemID(String collectionOrContentItemID) {
        this.collectionOrContentItemID = collectionOrContentItemID;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setProductIdentifier(String productIdentifier) {
        this.productIdentifier = productIdentifier;
    }

    public final void setPurchaseInfo(String purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public final void setPurchaseTitle(String purchaseTitle) {
        this.purchaseTitle = purchaseTitle;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies its arguments as given, so null arguments stay null. collectionId goes into the
         * shared collectionOrContentItemID field.
         */
        public final TWXNewPurchaseOption optionWithCollection(String productName, String productIdentifier, String collectionId, String purchaseTitle, String purchaseInfo) {
            TWXNewPurchaseOption option = new TWXNewPurchaseOption();
            option.productName = productName;
            option.productIdentifier = productIdentifier;
            option.collectionOrContentItemID = collectionId;
            option.price = "Not available";
            option.type = TWX_PURCHASE_TYPE_NONE;
            option.purchaseTitle = purchaseTitle;
            option.purchaseInfo = purchaseInfo;
            return option;
        }

        /**
         * Has the same body as optionWithCollection; the two differ only by name.
         */
        public final TWXNewPurchaseOption optionWithContentItem(String productName, String productIdentifier, String collectionId, String purchaseTitle, String purchaseInfo) {
            TWXNewPurchaseOption option = new TWXNewPurchaseOption();
            option.productName = productName;
            option.productIdentifier = productIdentifier;
            option.collectionOrContentItemID = collectionId;
            option.price = "Not available";
            option.type = TWX_PURCHASE_TYPE_NONE;
            option.purchaseTitle = purchaseTitle;
            option.purchaseInfo = purchaseInfo;
            return option;
        }

        /**
         * The only factory that replaces nulls with "", and the title is taken from productName.
         * For example, optionWithDuration(null, "p", "c", null) gives productName "",
         * purchaseTitle "", purchaseInfo "", and type 2. productIdentifier and collectionId may
         * still be null.
         */
        public final TWXNewPurchaseOption optionWithDuration(String productName, String productIdentifier, String collectionId, String purchaseInfo) {
            TWXNewPurchaseOption option = new TWXNewPurchaseOption();
            if (productName == null) {
                option.productName = "";
            } else {
                option.productName = productName;
            }
            option.productIdentifier = productIdentifier;
            option.collectionOrContentItemID = collectionId;
            option.price = "Not available";
            option.type = TWX_PURCHASE_TYPE_NONE;
            if (productName == null) {
                option.purchaseTitle = "";
            } else {
                option.purchaseTitle = productName;
            }
            if (purchaseInfo == null) {
                option.purchaseInfo = "";
            } else {
                option.purchaseInfo = purchaseInfo;
            }
            return option;
        }
    }
}
