package app.registry;

/**
 * The string helper LookupDecoder under the name that its users call it by, with the one key
 * source that they also call on it.
 */
public final class CipherStream extends LookupDecoder {

    private CipherStream() {
    }

    public static int nextKey() {
        return SeedGenerator.nextKey();
    }
}
