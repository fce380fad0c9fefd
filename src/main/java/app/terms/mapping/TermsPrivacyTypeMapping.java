/*
 * Fills a table once at class load, sized to the enum, setting two ordinals to 1 and 2 and leaving
 * every other slot 0.
 */
package app.terms.mapping;

import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType;

// Maps TermsPrivacyType ordinals to the branch indices of a when expression.
public abstract class TermsPrivacyTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TermsPrivacyType.values().length];
        // Catching NoSuchFieldError leaves the slot 0 if the constant is absent at runtime, so
        // class initialization does not fail.
        try {
            mapping[TermsPrivacyType.TERMS_AND_CONDITIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TermsPrivacyType.PRIVACY_POLICY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
