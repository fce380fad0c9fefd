package hn

import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** The consent options screen's state, under the names its view model imports; see [UiState]. */
typealias ConsentUiState = UiState<Unit, ErrorState>

/** The consent options as the screen shows them, with no error. */
typealias ConsentOptionsState = UiState.Content<Unit, ErrorState>
