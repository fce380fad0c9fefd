package consent;

import androidx.collection.ArrayMap;

/**
 * The array map that Options keeps its option values in.
 */
public class ArrayMap2<K, V> extends ArrayMap<K, V> {
}
