package app.units.ui

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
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
    override fun invoke(composer: Composer?, changed: Int) {
        when (mode) {
            // Draws unless the changed bits under mask 0x0b equal 2 and the composer is skipping.
            // In that case the whole group is skipped.
            0 -> if (changed and 0x0000000b != 0x00000002 || !composer!!.skipping) {
                    com.bumptech.glide.d.b(
                        stringResource(StringResources.units, composer!!, 0),
                        null,
                        UnitsLogoutAction(viewModel, 0),
                        null,
                        composer,
                        0,
                        10,
                    )
                } else {
                    // A skipped group must still be closed, or later groups fall out of step.
                    composer.skipToGroupEnd()
                }
            else -> {
                if (changed and 0x0000000b != 0x00000002 || !composer!!.skipping) {
                    Scaffold(
                        topBar = composableLambda(composer!!, -1563312960, true, UnitsContentLambda(viewModel, 0)),
                        content = composableLambda(composer, -562647157, true, UnitsBodyLambda(viewModel)),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
