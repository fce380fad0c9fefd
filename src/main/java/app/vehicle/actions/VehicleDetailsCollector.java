/*
 * Feeds values from the driver vehicle details view model's flows back into that view model. The
 * constructor's type picks one branch of emit, which casts the value for that branch, so a type
 * matched to the wrong flow throws ClassCastException. Each branch returns Unit at once without
 * suspending.
 */
package app.vehicle.actions;

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl;
import com.melbevan.weldevex.lib.core.model.UiState;
import com.melbevan.weldevex.lib.model.errorstate.ErrorState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.navigation5.DriverVehicleDetailsScreen;
import app.navigation5.NavigationRoute;
import app.util.NavigationHelper;
import logout.LogoutEvent;
import app.snackbar.SnackbarMessage;

public final class VehicleDetailsCollector implements FlowCollector {
    // Selects which flow this collector handles.
    public final int type;
    public final DriverVehicleDetailsViewModelImpl viewModel;

    public VehicleDetailsCollector(DriverVehicleDetailsViewModelImpl driverVehicleDetailsViewModelImpl, int i) {
        this.type = i;
        this.viewModel = driverVehicleDetailsViewModelImpl;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Types 0 and 1 share the error-state update; 4, 5, 6 and every other value, negatives
        // included, share the snackbar update.
        switch (this.type) {
            case 0:
                ErrorState it = (ErrorState) obj;
                DriverVehicleDetailsViewModelImpl.access$updateErrorState(this.viewModel, it);
                return Unit.INSTANCE;
            case 1:
                ErrorState it2 = (ErrorState) obj;
                DriverVehicleDetailsViewModelImpl.access$updateErrorState(this.viewModel, it2);
                return Unit.INSTANCE;
            case 2:
                // Only the arrival of a logout event matters: its value is unused, and navigation
                // runs with the navigation route and this screen's route.
                LogoutEvent it3 = (LogoutEvent) obj;
                DriverVehicleDetailsViewModelImpl driverVehicleDetailsViewModelImpl = this.viewModel;
                // Unlike the fleet-mode collector, this reads the screen's route field rather than
                // an endpoint getter, and reads NavigationRoute.route statically.
                NavigationHelper.navigate(driverVehicleDetailsViewModelImpl.appNavigator, NavigationRoute.route, DriverVehicleDetailsScreen.INSTANCE.route, true, 8);
                return Unit.INSTANCE;
            case 3:
                UiState it4 = (UiState) obj;
                DriverVehicleDetailsViewModelImpl driverVehicleDetailsViewModelImpl2 = this.viewModel;
                // Only a Content state sets refreshing to false, so a refresh ends when content
                // arrives; other states leave the flag unchanged.
                if (it4 instanceof UiState.Content) {
                    MutableStateFlow isRefreshing = driverVehicleDetailsViewModelImpl2._isRefreshing;
                    Boolean bool = Boolean.FALSE;
                    isRefreshing.setValue(bool);
                }
                return Unit.INSTANCE;
            case 4:
                // Each snackbar message goes to the view model unchanged.
                SnackbarMessage it5 = (SnackbarMessage) obj;
                DriverVehicleDetailsViewModelImpl.access$updateSnackbarEvent(this.viewModel, it5);
                return Unit.INSTANCE;
            case 5:
                SnackbarMessage it6 = (SnackbarMessage) obj;
                DriverVehicleDetailsViewModelImpl.access$updateSnackbarEvent(this.viewModel, it6);
                return Unit.INSTANCE;
            case 6:
                SnackbarMessage it7 = (SnackbarMessage) obj;
                DriverVehicleDetailsViewModelImpl.access$updateSnackbarEvent(this.viewModel, it7);
                return Unit.INSTANCE;
            default:
                SnackbarMessage it8 = (SnackbarMessage) obj;
                DriverVehicleDetailsViewModelImpl.access$updateSnackbarEvent(this.viewModel, it8);
                return Unit.INSTANCE;
        }
    }
}
