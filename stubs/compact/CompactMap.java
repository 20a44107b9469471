/* Stand-in for androidx.collection.ArrayMap under an invented name, whose size the generated code reads as a field. */
package compact;

import androidx.collection.ArrayMap;

public class CompactMap<K, V> extends ArrayMap<K, V> {
    public int size;

    @Override
    public V put(K key, V value) {
        final V previous = super.put(key, value);
        size = super.size();
        return previous;
    }

    @Override
    public V remove(Object key) {
        final V previous = super.remove(key);
        size = super.size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        size = 0;
    }
}
