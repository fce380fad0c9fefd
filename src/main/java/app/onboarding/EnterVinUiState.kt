package app.onboarding

/** The VIN entry form's state, under the name this package uses. */
typealias EnterVinUiState = app.vin.EnterVinUiState
