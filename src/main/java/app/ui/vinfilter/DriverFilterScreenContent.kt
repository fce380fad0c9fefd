/*
 * Renders the VIN association screen for one state, padded by the scaffold's insets, painted with
 * the theme background and filling the available space. Each click callback is a reference built
 * from the view model and a numeric selector, so the view model decides what each click does.
 */
package app.ui.vinfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checklist.ui2.ViewModelActionReference
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import navigation.action.MiteNexState

internal class DriverFilterScreenContent internal constructor(
    private val viewModel: DriverMiteNexViewModel,
    private val state: MiteNexState,
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        // Padding comes before background, so the inset area stays outside the painted region.
        val modifier = Modifier
            .padding(values)
            .background(FordTheme.colors.backgroundColor)
            .fillMaxSize()
        // The reference with selector 15 is cast to (String) -> Unit and throws ClassCastException
        // if it does not implement that function type. Closability comes from the screen
        // arguments' comingFromMap flag.
        VinAssociationContent(
            modifier = modifier,
            uiState = state,
            onHowToFindVinClicked = ViewModelActionReference(viewModel, 6),
            onConfirmChangeAssociatedVehicleClicked = ViewModelFunctionReference(viewModel, 15) as (String) -> Unit,
            onScanVinClicked = ViewModelActionReference(viewModel, 7),
            isClosable = viewModel.miteNexArgs.comingFromMap,
            onShowInvalidFteAssociation = ViewModelFunctionReference(viewModel, 16),
        )
    }
}
