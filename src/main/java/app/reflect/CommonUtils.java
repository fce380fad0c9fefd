package app.reflect;

/**
 * Checks on values that a provider method hands out.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Returns value unchanged; a provider method may not hand out null, so null throws.
     */
    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
