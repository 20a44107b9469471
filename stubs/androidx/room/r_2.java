/* Stand-in for Room's RoomOpenHelper.ValidationResult under its shrunk name (arguments in shrunk order). */
package androidx.room;

public class r_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public r_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
