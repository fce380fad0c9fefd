package app.reflect;

import com.melbevan.map.model.LanguageCodes;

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

    /**
     * The language for map labels and search results; the map model knows English (US) only.
     */
    public static LanguageCodes languageCode() {
        return LanguageCodes.EN_US;
    }
}
