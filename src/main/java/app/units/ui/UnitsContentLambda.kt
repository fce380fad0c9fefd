package app.units.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel

/**
 * Mode 0 draws the top bar; any other mode draws the scaffold around the units screen.
 */
class UnitsContentLambda(
    private val viewModel: UnitsViewModel,
    private val mode: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int): Unit =
        composeContent(composer!!, changed) {
            when (mode) {
                0 -> com.bumptech.glide.d.b(
                    title = stringResource(StringResources.units),
                    onNavigationClick = UnitsLogoutAction(viewModel, 0),
                )
                else -> Scaffold(
                    topBar = { UnitsContentLambda(viewModel, 0)(currentComposer, 0) },
                    content = { UnitsBodyLambda(viewModel)(it, currentComposer, 0) },
                )
            }
        }

    // Runs composable content with the composer and change flags this callback was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
