/* Stand-in for Room's RelationUtil.recursiveFetchArrayMap under an invented name: hands the keys on in batches of 999. */
package relationutil;

import androidx.room.RoomDatabase;

import compact.CompactMap;

import java.util.Map;
import java.util.function.Function;

public final class BatchFetcher {
    private BatchFetcher() {
    }

    /** The batches share the value objects of the map, so what the fetch puts in them lands in the map. */
    public static <K, V> void fetchInBatches(CompactMap<K, V> map, Function<CompactMap<K, V>, ?> fetch) {
        CompactMap<K, V> batch = new CompactMap<>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            batch.put(entry.getKey(), entry.getValue());
            if (batch.size == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                fetch.apply(batch);
                batch = new CompactMap<>();
            }
        }
        if (batch.size > 0) {
            fetch.apply(batch);
        }
    }
}
