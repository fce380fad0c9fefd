package notification.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * The head of the settings list after a successful save: the "changes saved" banner card.
 */
@Composable
fun ErrorHeader() {
    Column {
        with(SettingsSectionLambda.SAVED_CARD) { SavedCard() }
    }
}
