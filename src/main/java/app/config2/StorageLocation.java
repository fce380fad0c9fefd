/*
 * Where a configuration is read from; Defaults uses LOCAL_STORAGE.
 */
package app.config2;

public enum StorageLocation {
    LOCAL_STORAGE,
    INITIAL_VARIANTS;

    StorageLocation() {
    }
}
