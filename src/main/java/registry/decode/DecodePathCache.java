/*
 * Holds a mutable ArrayMap and an AtomicReference, both empty when created, alongside one shared
 * placeholder group.
 */
package registry.decode;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import image.transform.BufferTransform;
import registry.path.DecodePath;
import registry.path.DecodePathGroup;

public final class DecodePathCache {

    /**
     * Uses Object for every class slot, with one path holding an empty list, a BufferTransform of
     * 0 and null as its last argument.
     */
    public static final DecodePathGroup EMPTY_LOAD_PATH = new DecodePathGroup(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class,
            Collections.emptyList(), new BufferTransform(0), null)), null);

    public final ArrayMap cache = new ArrayMap<>();

    public final AtomicReference lastKey = new AtomicReference<>();

}
