/* Stand-in for kotlin.Unit under an invented name: the value a relation-fetch callback returns. */
package functional;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
