package app.reflect;

/**
 * The provider check under the name the view model factory uses.
 */
public final class ProvidedValues {
    private ProvidedValues() {
    }

    /**
     * Returns value unchanged and throws when it is null, as {@link CommonUtils#checkProvided}.
     */
    public static <T> T requireProvided(T value) {
        return CommonUtils.checkProvided(value);
    }
}
