package settingsmodel

import android.os.Bundle
import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType

/** The terms and privacy screen's arguments: which of the two texts it shows. */
data class TermsPrivacyArgs(val type: TermsPrivacyType)

/** Reads the screen's arguments; the type is stored under "type". */
fun termsPrivacyArgsFromBundle(bundle: Bundle): TermsPrivacyArgs {
    bundle.classLoader = TermsPrivacyArgs::class.java.classLoader
    @Suppress("DEPRECATION")
    val type = requireNotNull(bundle.getSerializable("type") as TermsPrivacyType?) {
        "Argument \"type\" is missing"
    }
    return TermsPrivacyArgs(type)
}
