/*
 * UI state for the driver privacy mode screen, holding the chosen GdprType, a loading flag and the
 * visibility of the two banners.
 */
package app.api

import app.ui.UiState2
import com.melbevan.weldevex.lib.model.gdpr.GdprType

data class DriverPrivacyModeUiState(
    val gdprType: GdprType,
    val isLoading: Boolean,
    val showSuccessfulBanner: Boolean,
    val showErrorBanner: Boolean
) : UiState2
