/*
 * Builds the URL that opens an entitlements action for a project, starting from the project's
 * entitlements URL. The action goes in as a path segment or as a "do" query parameter, an optional
 * extra pair may follow, and then device, app, colour and timestamp parameters are added. Every
 * parameter is appended through TWXString.addQueryParameter, so the query order is the call order
 * and each value is URL-encoded.
 */
package com.allalin.articlelibrary.ui.entitlements;

import android.content.Context;
import android.text.TextUtils;

import com.allalin.articlelibrary.R;
import com.allalin.articlelibrary.data.room.models.TWXCollection;
import com.allalin.articlelibrary.data.room.models.TWXProject;
import com.allalin.articlelibrary.data.userSettings.TWXReaderSettings;
import com.allalin.articlelibrary.kits.TWXColorKit;
import com.allalin.articlelibrary.kits.TWXDateKit;
import com.allalin.articlelibrary.kits.TWXDeviceKit;
import com.allalin.articlelibrary.kits.TWXTranslationKit;
import com.allalin.articlelibrary.kits.core.TWXLogger;
import com.allalin.articlelibrary.util.categories.TWXString;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TWXEntitlementsUtil {
    public static final TWXEntitlementsUtil INSTANCE = new TWXEntitlementsUtil();

    private TWXEntitlementsUtil() {
    }

    /**
     * Passes an empty extra key and value, which the full overload skips, so no extra pair is
     * added.
     */
    public final String urlForAction(TWXProject project, TWXCollection collection, String action, Context context) {
        Intrinsics.checkNotNullParameter(project, "project");
        return urlForAction(project, collection, action, "", "", context);
    }

    public final String urlForAction(TWXProject project, TWXCollection collection, String action, String extraKey, String extraValue, Context context) {
        String style;
        Intrinsics.checkNotNullParameter(project, "project");
        boolean valueEmpty = true;
        String json = project.getEntitlementsUrl();
        String entitlementsUrlStyle = project.getEntitlementsUrlStyle();
        String navBarBackgroundColor = project.getNavBarBackgroundColor();
        String navBarForegroundColor = project.getNavBarForegroundColor();
        String navBarTintColor = project.getNavBarTintColor();
        // A null or empty style falls back to "query"; any value other than "path" behaves the
        // same way.
        if (TextUtils.isEmpty(entitlementsUrlStyle)) {
            style = "query";
        } else {
            style = entitlementsUrlStyle;
        }
        // "path" style appends the action as a path segment, otherwise it goes into the "do" query parameter
        if (Intrinsics.areEqual(style, "path")) {
            Intrinsics.checkNotNull(json);
            // The slash check keeps a single separator, so base "shop" or "shop/" with action
            // "buy" both give "shop/buy".
            if (!StringsKt.endsWith(json, "/", false)) {
                json = json.concat("/");
            }
            json = json + action;
        } else {
            TWXString tWXString = TWXString.INSTANCE;
            Intrinsics.checkNotNull(json);
            Intrinsics.checkNotNull(action);
            // Base "shop" with action "buy" becomes "shop?do=buy", because the base has no "?"
            // yet.
            json = tWXString.addQueryParameter(json, "do", action);
        }
        boolean keyEmpty = TextUtils.isEmpty(extraKey);
        if (!TextUtils.isEmpty(extraValue)) {
            valueEmpty = false;
        }
        // The extra pair is added only when both key and value are non-empty; one without the
        // other is dropped.
        if (!keyEmpty && !valueEmpty) {
            TWXString tWXString2 = TWXString.INSTANCE;
            Intrinsics.checkNotNull(extraKey);
            Intrinsics.checkNotNull(extraValue);
            json = tWXString2.addQueryParameter(json, extraKey, extraValue);
        }
        try {
            // uuid, app_id, app_version and language need a Context, so a null context leaves all
            // four out.
            if (context != null) {
                TWXString tWXString3 = TWXString.INSTANCE;
                TWXDeviceKit tWXDeviceKit = TWXDeviceKit.INSTANCE;
                String uuid = tWXDeviceKit.getUUID(context);
                Intrinsics.checkNotNull(uuid);
                json = tWXString3.addQueryParameter(json, "uuid", uuid);
                TWXReaderSettings tWXReaderSettings = TWXReaderSettings.INSTANCE;
                json = tWXString3.addQueryParameter(json, "app_id", tWXReaderSettings.appIdentifier(context));
                json = tWXString3.addQueryParameter(json, "app_version", tWXReaderSettings.appVersion(context));
                json = tWXString3.addQueryParameter(json, "language", TWXTranslationKit.INSTANCE.translate(context, R.string.app_language));
            }
            TWXString tWXString4 = TWXString.INSTANCE;
            TWXDeviceKit tWXDeviceKit2 = TWXDeviceKit.INSTANCE;
            // The parameters from here on are added whether or not a context was given.
            json = tWXString4.addQueryParameter(json, "deviceModel", tWXDeviceKit2.twxDeviceModel());
            Intrinsics.checkNotNull(navBarBackgroundColor);
            // "color" carries the raw background colour, while "navBarBackgroundColor" below
            // carries the parseCleanColor form of the same value.
            json = tWXString4.addQueryParameter(json, "color", navBarBackgroundColor);
            TWXReaderSettings tWXReaderSettings2 = TWXReaderSettings.INSTANCE;
            json = tWXString4.addQueryParameter(json, "twixl_version", String.valueOf(tWXReaderSettings2.twixlVersionAsInt()));
            // The timestamp makes each call give a different URL, even for the same project and
            // action.
            json = tWXString4.addQueryParameter(json, "ts", String.valueOf(TWXDateKit.INSTANCE.getUnixTimestamp()));
            json = tWXString4.addQueryParameter(json, "platform", "android");
            TWXColorKit tWXColorKit = TWXColorKit.INSTANCE;
            Intrinsics.checkNotNull(navBarForegroundColor);
            json = tWXString4.addQueryParameter(json, "navBarForegroundColor", tWXColorKit.parseCleanColor(navBarForegroundColor));
            json = tWXString4.addQueryParameter(json, "navBarBackgroundColor", tWXColorKit.parseCleanColor(navBarBackgroundColor));
            Intrinsics.checkNotNull(navBarTintColor);
            json = tWXString4.addQueryParameter(json, "navBarTintColor", tWXColorKit.parseCleanColor(navBarTintColor));
            if (collection != null) {
                json = tWXString4.addQueryParameter(json, "collection_id", collection.getId());
            }
            json = tWXString4.addQueryParameter(json, "hide_toolbar", "1");
            Intrinsics.checkNotNull(json);
            return json;
        } catch (NullPointerException e) {
            TWXLogger.INSTANCE.error(e);
            Intrinsics.checkNotNull(json);
            return json;
        }
    }
}
