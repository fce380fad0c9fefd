package app.locale

import java.util.Locale

/**
 * The locale that requests for localized content carry, as a language tag such as "en-GB".
 */
class LocaleUtils {
    fun getDefaultLocaleName(): String = defaultLocaleName()

    /** The locale the app runs in now. */
    val currentLocale: Locale
        get() = Locale.getDefault()

    companion object {
        fun getDefaultLocaleName(): String = defaultLocaleName()

        /** The locale requests carry now, as a language tag. */
        fun currentLocale(): String = defaultLocaleName()

        private fun defaultLocaleName(): String = Locale.getDefault().toLanguageTag()
    }
}
