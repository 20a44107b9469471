/* Stand-in for a shrinker's unboxed-enum helper: an enum kept as ordinal + 1 (0 for null) gives back its ordinal. */
package enums;

public final class Ordinals {
    private Ordinals() {
    }

    public static int of(int unboxed) {
        return unboxed - 1;
    }
}
