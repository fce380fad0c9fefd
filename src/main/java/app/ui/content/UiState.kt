package app.ui.content

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/** A screen state whose error is an [ErrorState]; see [com.melbevan.weldevex.lib.core.model.UiState]. */
typealias UiState<T> = com.melbevan.weldevex.lib.core.model.UiState<T, ErrorState>
