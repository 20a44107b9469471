/*
 * Produces a random UUID as 32 lowercase hex characters with the hyphens removed.
 */
package com.allalin.articlelibrary.util.categories;

import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TWXUUID {
    public static final TWXUUID INSTANCE = new TWXUUID();

    private TWXUUID() {
    }

    public static String toUUIDString() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        // Removes all four hyphens, turning the 36-character form into 32 characters.
        Pattern hyphen = Pattern.compile("-");
        Intrinsics.checkNotNullExpressionValue(hyphen, "compile(...)");
        String hex = hyphen.matcher(uuid).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(hex, "replaceAll(...)");
        return hex;
    }
}
