/*
 * Receives values from the fleet-mode vehicle details view model's flows and applies each to that
 * view model. The type fixed at construction picks the branch, and each branch casts the value to
 * the type it expects, so pairing a type with the wrong flow throws ClassCastException. Every
 * branch finishes synchronously and returns Unit without suspending.
 */
package app.vehicle.actions;

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel;
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel;
import com.melbevan.weldevex.lib.core.model.UiState;
import com.melbevan.weldevex.lib.model.errorstate.ErrorState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.listitem.ListItemStandardData;
import app.navigation5.FleetModeVehicleDetailsScreen;
import app.navigation5.NavigationRoute;
import app.util.NavigationHelper;
import logout.LogoutEvent;
import app.snackbar.SnackbarMessage;

public final class FleetModeCollector implements FlowCollector {
    // Selects which flow this collector handles.
    public final int type;
    public final FleetModeVehicleDetailsViewModel viewModel;

    public FleetModeCollector(FleetModeVehicleDetailsViewModel fleetModeVehicleDetailsViewModel, int i) {
        this.type = i;
        this.viewModel = fleetModeVehicleDetailsViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        String str;
        ListItemStandardData listItemStandardData;
        // Types 0 and 1 behave the same, as do 5, 6, 7 and any other value, negatives included,
        // which reach the default branch.
        switch (this.type) {
            case 0:
                ErrorState it = (ErrorState) obj;
                FleetModeVehicleDetailsViewModel.access$updateErrorState(this.viewModel, it);
                return Unit.INSTANCE;
            case 1:
                ErrorState it2 = (ErrorState) obj;
                FleetModeVehicleDetailsViewModel.access$updateErrorState(this.viewModel, it2);
                return Unit.INSTANCE;
            case 2:
                // The event value itself is unused; each emission navigates with the view model's
                // navigator, the route and this screen's endpoint.
                LogoutEvent it3 = (LogoutEvent) obj;
                FleetModeVehicleDetailsViewModel fleetModeVehicleDetailsViewModel = this.viewModel;
                NavigationHelper.navigate(fleetModeVehicleDetailsViewModel.appNavigator, NavigationRoute.INSTANCE.route, (String) FleetModeVehicleDetailsScreen.INSTANCE.getEndpoint(), true, 8);
                return Unit.INSTANCE;
            case 3:
                UiState it4 = (UiState) obj;
                FleetModeVehicleDetailsViewModel fleetModeVehicleDetailsViewModel2 = this.viewModel;
                VehicleHealthItemsViewModel vehicleHealthItemsViewModel = fleetModeVehicleDetailsViewModel2.vehicleHealthItemsVM;
                // A null state, or a state whose data is null, yields null, so the current driver
                // is cleared rather than kept; data of any other class than ListItemStandardData
                // throws ClassCastException.
                if (it4 != null && (listItemStandardData = (ListItemStandardData) it4.getData()) != null) {
                    str = listItemStandardData.getHeadlineText();
                } else {
                    str = null;
                }
                // Writes straight into the location item view model held by the health items view
                // model, so that field always holds the latest headline from this flow.
                vehicleHealthItemsViewModel.locationItemViewModel.currentDriver = str;
                return Unit.INSTANCE;
            case 4:
                UiState it5 = (UiState) obj;
                FleetModeVehicleDetailsViewModel fleetModeVehicleDetailsViewModel3 = this.viewModel;
                // Only a Content state turns refreshing off; any other state leaves the flag as it
                // was.
                if (it5 instanceof UiState.Content) {
                    MutableStateFlow isRefreshing = fleetModeVehicleDetailsViewModel3._isRefreshing;
                    Boolean bool = Boolean.FALSE;
                    isRefreshing.setValue(bool);
                }
                return Unit.INSTANCE;
            case 5:
                // All snackbar types forward the message unchanged to the view model's snackbar
                // update.
                SnackbarMessage it6 = (SnackbarMessage) obj;
                FleetModeVehicleDetailsViewModel.access$updateSnackbarEvent(this.viewModel, it6);
                return Unit.INSTANCE;
            case 6:
                SnackbarMessage it7 = (SnackbarMessage) obj;
                FleetModeVehicleDetailsViewModel.access$updateSnackbarEvent(this.viewModel, it7);
                return Unit.INSTANCE;
            case 7:
                SnackbarMessage it8 = (SnackbarMessage) obj;
                FleetModeVehicleDetailsViewModel.access$updateSnackbarEvent(this.viewModel, it8);
                return Unit.INSTANCE;
            default:
                SnackbarMessage it9 = (SnackbarMessage) obj;
                FleetModeVehicleDetailsViewModel.access$updateSnackbarEvent(this.viewModel, it9);
                return Unit.INSTANCE;
        }
    }
}
