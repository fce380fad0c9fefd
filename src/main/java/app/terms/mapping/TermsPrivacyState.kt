/*
 * Holds a string resource id for the title alongside the HTML text.
 */
package app.terms.mapping

import androidx.annotation.StringRes

data class TermsPrivacyState(
    @StringRes val titleId: Int,
    val htmlText: String
)
