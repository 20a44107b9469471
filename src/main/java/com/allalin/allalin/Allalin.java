package com.allalin.allalin;

/**
 * Path helpers shared by the reader's libraries.
 */
public final class Allalin {

    private Allalin() {
    }

    /**
     * The last part of a path or URL, after its final slash and before any query or fragment.
     */
    public static String fileBaseName(String path) {
        if (path == null) {
            return null;
        }
        String name = path.replaceAll("[?#].*$", "");
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
