package app.privacymode

import app.api.DriverPrivacyModeUiState

/**
 * Kind 0 sets loading and clears both banners. Any other kind stops loading and shows the error
 * banner.
 */
internal class PrivacyModeStateReducer(private val kind: Int) :
    Function1<DriverPrivacyModeUiState, DriverPrivacyModeUiState> {

    override fun invoke(state: DriverPrivacyModeUiState): DriverPrivacyModeUiState =
        when (kind) {
            0 -> state.copy(isLoading = true, showSuccessfulBanner = false, showErrorBanner = false)
            else -> state.copy(isLoading = false, showErrorBanner = true)
        }

    companion object {
        val saving: PrivacyModeStateReducer = PrivacyModeStateReducer(0)
        val error: PrivacyModeStateReducer = PrivacyModeStateReducer(1)
    }
}
