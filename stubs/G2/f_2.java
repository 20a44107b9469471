/* Stand-in for Room's RelationUtil.recursiveFetchArrayMap under its shrunk name: hands the keys on in batches of 999. */
package G2;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    private f_2() {
    }

    public static <K, V> void a(ArrayMap<K, V> map, Function1<ArrayMap<K, V>, Unit> fetch) {
        ArrayMap<K, V> batch = new ArrayMap<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            batch.put(entry.getKey(), entry.getValue());
            if (batch.size() == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                fetch.invoke(batch);
                batch = new ArrayMap<>();
            }
        }
        if (!batch.isEmpty()) {
            fetch.invoke(batch);
        }
    }
}
