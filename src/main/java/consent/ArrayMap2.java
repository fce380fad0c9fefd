package consent;

import androidx.collection.ArrayMap;

/** The ArrayMap that holds the values of image load options. */
public final class ArrayMap2<K, V> extends ArrayMap<K, V> {
}
