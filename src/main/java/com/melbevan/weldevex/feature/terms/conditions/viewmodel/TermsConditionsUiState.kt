package com.melbevan.weldevex.feature.terms.conditions.viewmodel

import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions

/**
 * What the terms and conditions screen shows: the terms, and whether they are being loaded.
 */
sealed class TermsConditionsUiState(val terms: TermsConditions) {

    /** The same terms, shown as loading. */
    fun loading(): TermsConditionsUiState = Loading(terms)

    class Loading(terms: TermsConditions) : TermsConditionsUiState(terms)

    class Success(terms: TermsConditions) : TermsConditionsUiState(terms)
}
