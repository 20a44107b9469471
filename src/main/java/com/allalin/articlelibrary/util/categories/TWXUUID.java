package com.allalin.articlelibrary.util.categories;

import Y4.i;

import java.util.UUID;
import java.util.regex.Pattern;

public final class TWXUUID {
    public static final TWXUUID INSTANCE = new TWXUUID();

    private TWXUUID() {
    }

    /**
     * Returns a random UUID with its four hyphens removed, so 36 characters become 32 hex digits.
     */
    public static String toUUIDString() {
        String string = UUID.randomUUID().toString();
        i.e(string, "toString(...)");
        Pattern patternCompile = Pattern.compile("-");
        i.e(patternCompile, "compile(...)");
        String strReplaceAll = patternCompile.matcher(string).replaceAll("");
        i.e(strReplaceAll, "replaceAll(...)");
        return strReplaceAll;
    }
}
