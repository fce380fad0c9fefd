/*
 * Copies the splash flag and origin screen from the navigation arguments onto the view model on
 * each call, overwriting earlier values.
 */
package feature.vinscanner

import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.lib.model.navigation.VinScannerArgs

class VinScannerArgsApplier(private val viewModel: VinScannerViewModel, private val args: VinScannerArgs) {
    operator fun invoke() {
        viewModel.comingFromSplash = args.comingFromSplash
        viewModel.originScreen = args.originScreen
    }
}
