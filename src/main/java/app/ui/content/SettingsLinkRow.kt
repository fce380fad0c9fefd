/*
 * Draws one settings link row, chosen by index, through d.b. Every index except 0 gets a localized
 * title, and each row gets a click callback that writes to the shared Boolean state. The callback
 * is built inside remember, so the same instance survives recomposition.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import app.debugsettings.ui.BackNavigation as SetFlagAction
import app.resources.AppResources

import com.bumptech.glide.d

class SettingsLinkRow(private val state: MutableState<Boolean>, private val index: Int) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // StateSetter writes true for indexes 0, 10, 13, 16 and 27, so every StateSetter
                // branch here sets the state to true on click.
                val callback = remember { StateSetter(state, index = 0) }
                d.b(onNavigationClick = callback)
            }

            1 -> {
                val s = stringResource(AppResources.privacy_settings)
                val callback = remember { StateSetter(state, index = 10) }
                d.b(title = s, onNavigationClick = callback)
            }

            2 -> {
                val s = stringResource(AppResources.terms_and_conditions)
                val callback = remember { StateSetter(state, index = 13) }
                d.b(title = s, onNavigationClick = callback)
            }

            3 -> {
                val s = stringResource(AppResources.privacy_settings)
                val callback = remember { StateSetter(state, index = 16) }
                d.b(title = s, onNavigationClick = callback)
            }

            4 -> {
                val s = stringResource(AppResources.vehicles)
                val callback = remember { StateSetter(state, index = 27) }
                d.b(title = s, onNavigationClick = callback)
            }

            else -> {
                val s = stringResource(AppResources.trip_information)
                // Every index above 4 falls here and uses SetFlagAction with 13 instead of a
                // StateSetter.
                val callback = remember { SetFlagAction(state, 13) }
                d.b(title = s, onNavigationClick = callback)
            }
        }
    }
}
