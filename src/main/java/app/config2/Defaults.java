/*
 * Fallback configuration values: a Variant with all fields null, no headers, the US region and
 * local storage as source.
 */
package app.config2;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class Defaults {

    public static final Variant defaultConfig = new Variant(null, null, null, null, null);

    public static final Map defaultHeaders = MapsKt.emptyMap();

    public static final Region defaultRegion = Region.US;

    public static final StorageLocation defaultSource = StorageLocation.LOCAL_STORAGE;
}
