/*
 * Wraps the edit screen Content as a UiState2. The factory method of simply calls the constructor.
 */
package app.logbook.edit2

import app.ui.state.UiState2

internal data class LogbookEditDetailsUiState(
    val content: Content
) : UiState2 {
    companion object {
        fun of(
            content: Content
        ) = LogbookEditDetailsUiState(
            content = content
        )
    }
}
