package termsstate

import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsUiState

/** The terms and conditions screen showing the terms it was opened with. */
typealias TermsContentState = TermsConditionsUiState.Success
