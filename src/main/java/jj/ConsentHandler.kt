package jj

import hn.ConsentUiState

/** Submits the user's consent from the consent options screen's state. */
interface ConsentHandler {
    fun submitConsent(state: ConsentUiState)
}
