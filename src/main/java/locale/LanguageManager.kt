package locale

import java.util.Locale
import javax.inject.Inject

/** The language the app currently shows. */
class LanguageManager @Inject constructor() {
    /** The language code of the default locale, e.g. "en". */
    fun currentLanguage(): String = Locale.getDefault().language
}
