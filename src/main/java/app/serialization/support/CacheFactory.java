/*
 * Each invoke returns a new, empty SerializerCache rather than a shared one.
 */
package app.serialization.support;

import kotlin.jvm.functions.Function0;

public final class CacheFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new SerializerCache();
    }
}
