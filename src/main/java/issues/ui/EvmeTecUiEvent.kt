package issues.ui

import ui.UiEvent

/** Something the user does on the existing issues list. */
sealed class EvmeTecUiEvent : UiEvent
