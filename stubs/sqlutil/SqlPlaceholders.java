/* Stand-in for androidx.room.util.StringUtil.appendPlaceholders under an invented name (arguments swapped). */
package sqlutil;

import androidx.room.util.StringUtil;

public final class SqlPlaceholders {
    private SqlPlaceholders() {
    }

    public static void append(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
