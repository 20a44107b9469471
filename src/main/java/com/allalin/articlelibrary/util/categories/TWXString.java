/*
 * String helpers: appending URL-encoded query parameters, filling "{key}" placeholders from a map,
 * turning null into empty, title-casing words, and stripping repeated copies of a string from both
 * ends.
 */
package com.allalin.articlelibrary.util.categories;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TWXString {
    public static final TWXString INSTANCE = new TWXString();

    private TWXString() {
    }

    /**
     * Uses form encoding, so a space becomes "+"; if UTF-8 weren't available, an empty string
     * would be returned and logged.
     */
    private final String urlencode(String str) {
        try {
            String encoded = URLEncoder.encode(str, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(encoded, "encode(...)");
            return encoded;
        } catch (UnsupportedEncodingException e) {
            String name = TWXString.class.getName();
            String message = e.getMessage();
            Intrinsics.checkNotNull(message);
            Log.e(name, message);
            return "";
        }
    }

    public final String addQueryParameter(String url, String key, Object value) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // A "?" anywhere in the URL picks "&"; "a" with ("k", "v w") gives "a?k=v+w", and a second
        // call with ("x", 1) gives "a?k=v+w&x=1". The URL itself isn't encoded.
        boolean hasQuery = StringsKt.contains(url, "?", false);
        return (hasQuery ? url.concat("&") : url.concat("?")) + urlencode(key) + "=" + urlencode(value.toString());
    }

    /**
     * Null text gives "" and a null map leaves the text unchanged. "Hi {name}" with name mapped to
     * "Ann" gives "Hi Ann", and placeholders without a key stay as they are. Entries are applied
     * in the map's iteration order, so a replacement that contains another placeholder is filled
     * only if that key comes later.
     */
    public static String remapString(String text, Map<String, String> conversions) {
        if (text == null) {
            return "";
        }
        if (conversions != null) {
            for (Map.Entry<String, String> entry : conversions.entrySet()) {
                String key = entry.getKey();
                if (StringsKt.contains(text, "{" + key + "}", false)) {
                    String placeholder = "{" + key + "}";
                    Object replacement = conversions.get(key);
                    // A key mapped to null fails here, once its placeholder is present.
                    Intrinsics.checkNotNull(replacement);
                    text = StringsKt.replace(text, placeholder, (String) replacement, false);
                }
            }
        }
        return text;
    }

    /**
     * Null and "" both give "", so the result is never null.
     */
    public final String safeEmptyString(String input) {
        return TextUtils.isEmpty(input) ? "" : input;
    }

    /**
     * "hELLO  wORLD" gives "Hello  World": the first non-whitespace character of each word is
     * title-cased, the rest are lowercased and whitespace is kept. Null gives null.
     */
    public final String toTitleCase(String input) {
        if (input == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(input);
        int length = sb.length();
        boolean atWordStart = true;
        for (int index = 0; index < length; index++) {
            char ch = sb.charAt(index);
            if (atWordStart) {
                if (!Character.isWhitespace(ch)) {
                    sb.setCharAt(index, Character.toTitleCase(ch));
                    atWordStart = false;
                }
            } else if (Character.isWhitespace(ch)) {
                atWordStart = true;
            } else {
                sb.setCharAt(index, Character.toLowerCase(ch));
            }
        }
        return sb.toString();
    }

    /**
     * Strips every leading copy and then every trailing copy: ("--a--b--", "-") gives "a--b", and
     * ("ababXab", "ab") gives "X". Only the remainder after the prefix is checked for the suffix,
     * so the two never overlap.
     */
    public final String trimStringByString(String text, String trimBy) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(trimBy, "trimBy");
        // An empty trimBy would never advance the loops below
        if (trimBy.length() == 0) {
            return text;
        }
        int length = text.length();
        int start = 0;
        while (true) {
            String rest = text.substring(start, length);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            if (!StringsKt.startsWith(rest, trimBy, false)) {
                break;
            }
            start += trimBy.length();
        }
        while (true) {
            String rest = text.substring(start, length);
            Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
            if (!StringsKt.endsWith(rest, trimBy, false)) {
                break;
            }
            length -= trimBy.length();
        }
        String trimmed = text.substring(start, length);
        Intrinsics.checkNotNullExpressionValue(trimmed, "substring(...)");
        return trimmed;
    }
}
