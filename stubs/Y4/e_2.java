/* Stand-in for Kotlin's DefaultConstructorMarker under its shrunk name: a type only, always passed as null. */
package Y4;

public final class e_2 {
    private e_2() {
    }
}
