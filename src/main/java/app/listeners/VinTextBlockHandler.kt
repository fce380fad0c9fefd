/*
 * Takes an ML Kit text recognition result, scans its lines in order for the first word shaped like
 * a VIN, and navigates according to the view model's origin screen. At most one navigation happens
 * per result, because the search returns after the first match.
 */
package app.listeners

import app.navigation5.DriverVehicleSearchScreen
import app.navigation5.MiteNexScreen
import app.util.AppUtils.buildRoute
import app.util.AppUtils.toJsonString as encodeNavArgs
import app.util.navigate
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs
import com.melbevan.weldevex.lib.model.navigation.OriginScreen
import com.google.mlkit.vision.text.Text

internal class VinTextBlockHandler(
    private val viewModel: VinScannerViewModel
) : (Text) -> Unit {

    override fun invoke(result: Text) {

        // Blocks and lines are visited in the order the recognizer reports them.
        for (block in result.textBlocks) {

            for (line in block.lines) {

                // First space-separated word that is a 17-character VIN (no I, O or Q)
                val cleaned = line.text
                    .split(" ")
                    .mapNotNull {
                        it.trim().takeIf {
                            // The whole word must match, and it is split on single spaces only, so
                            // lowercase letters or punctuation stuck to the word make it fail; a
                            // 17-character VIN followed by a comma has 18 characters and is
                            // skipped.
                            it matches "[A-HJ-NPR-Z\\d]{17}".toRegex()
                        }
                    }
                    .firstOrNull() ?: continue

                when (viewModel.originScreen) {

                    OriginScreen.APPLINK_SCREEN,
                    OriginScreen.VEHICLE_PROFILE_SCREEN -> {

                        // On this branch the scan counter is bumped and the scanned VIN itself is
                        // not passed to the next screen.
                        viewModel.sendVehicleAssignedEventUseCase.vinScanCount++

                        viewModel.appNavigator.navigate(
                            DriverVehicleSearchScreen.INSTANCE.apiKey
                        )
                    }

                    else -> {

                        val screen = MiteNexScreen.INSTANCE
                        // The VIN is wrapped in nav args, encoded to JSON and attached to the
                        // route under the filter key.
                        val navArgs = MiteNexArgs(cleaned)

                        viewModel.appNavigator.navigate(
                            buildRoute(
                                screen.apiKey,
                                "KEY_FILTER_VEHICLES_ARGS" to encodeNavArgs(navArgs)
                            ),
                            DriverVehicleSearchScreen.INSTANCE.apiKey
                        )
                    }
                }

                // Stopping here means no later line in the same result can start a second
                // navigation.
                return
            }
        }
    }
}
