/*
 * Builds the drivers screen. The route collects the view model's state and passes it to a scaffold
 * whose body, DriversScaffoldContent, decides what to draw. On the list path, showDriversContent
 * draws any confirm dialog and then a lazy column built by DriversLazyColumnContent. Select and
 * remove actions go back to the view model as events.
 */
package app.driver

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.AssociationDriverState
import app.battery.status.ScreenContentLambda
import app.dialog.Dialog as ConfirmDialog
import app.dialog.NoDialog
import app.fleet.compose.SpacerComposables
import app.resources.StringResources
import app.ui.dialogs.ConfirmDialog as ConfirmDialogComposable
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * The view model defaults to hiltViewModel(), so a caller can pass its own instance.
 */
@Composable
public fun VinDriversRoute(
        viewModel: VinDriversListViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED. The State object itself, not
    // its value, goes to DriversScaffoldContent, so the read happens in that scope.
    val state = viewModel.state.collectAsStateWithLifecycle()
    Scaffold(topBar = { ScreenContentLambda(viewModel, 2) }, content = { DriversScaffoldContent(state, viewModel)(it) })
}

public object VinDriversScreen {
@Composable
    public fun showCurrentDriverCard(driver: AssociationDriver, onSelectDriver: (AssociationDriver) -> Unit) {
        // Puts 32 of vertical space above the label and card.
        SpacerComposables.verticalSpace(32, Modifier)
        Text(text = stringResource(StringResources.current_driver), modifier = Modifier.padding(bottom = 8.dp), color = FordTheme.colors.titleText, style = MaterialTheme.typography.titleSmall)
        // The card's click handler is a DriverCallback built from onSelectDriver and this driver.
        Card(onClick = DriverCallback(callback = onSelectDriver, driver = driver), modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardBackground)) { DriverCardContent(driver = driver).content(this) }
    }
/**
 * When reached from the last branch of DriversScaffoldContent, the state is not loading, has no
 * error, and holds drivers or a current driver.
 */
@Composable
    public fun showDriversContent(modifier: Modifier, state: AssociationDriverState, onSelectDriver: (AssociationDriver) -> Unit, onRemoveDriver: (AssociationDriver) -> Unit) {
        // This value only decides showRemove, which is true just when a current driver is set.
        val currentDriver = state.currentDriver
        Box(modifier = modifier.fillMaxSize().background(FordTheme.colors.screenBackground)) {
            // The when has no else branch, and the LazyColumn after it is composed whether or not
            // a dialog is shown.
            when {
                // Only a ConfirmDialog is drawn; any other dialog type shows nothing here. The
                // explicit cast rests on the `is` check, since state.dialogState is read again. With no
                // selected driver, a null name is passed.
                state.dialogState != NoDialog.instance && state.dialogState is
                        ConfirmDialog -> { val confirmDialog = state.dialogState as ConfirmDialog; val dialogInfo = confirmDialog.dialogInfo; val selectedDriver = state.selectedDriver; ConfirmDialogComposable(dialogInfo.title, dialogInfo.message, selectedDriver?.driverName, dialogInfo.confirmButtonText, dialogInfo.dismissButtonText, confirmDialog.onConfirmClicked, confirmDialog.onDismissClicked) } }
            // The content object is rebuilt from the current state on each recomposition.
            LazyColumn(content = DriversLazyColumnContent(state, currentDriver != null, onRemoveDriver, onSelectDriver)) } 
    }
}
