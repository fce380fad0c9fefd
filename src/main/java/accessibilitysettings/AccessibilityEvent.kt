package accessibilitysettings

import ui.UiEvent

/** What the accessibility settings screen sends to its view model. */
sealed class AccessibilityEvent : UiEvent {
    data object NavigateBack : AccessibilityEvent()
}
