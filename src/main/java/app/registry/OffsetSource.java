package app.registry;

/**
 * The seed source SeedGenerator under the name that its users call it by, with the one string
 * helper that they also call on it.
 */
public final class OffsetSource extends SeedGenerator {

    private OffsetSource() {
    }

    public static String decode(String text, short key) {
        return LookupDecoder.decode(text, key);
    }
}
