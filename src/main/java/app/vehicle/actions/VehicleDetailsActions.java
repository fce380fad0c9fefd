/*
 * Joins vehicle health, remote control, logout and bottom-sheet contracts with the screen's own
 * actions; the screen state is exposed as an untyped StateFlow, and initialise receives a Vehicle.
 */
package app.vehicle.actions;

import com.melbevan.weldevex.lib.model.vehicle.Vehicle;

import app.bottomsheet.BottomSheetController;
import logout.LogoutViewModel;
import kotlinx.coroutines.flow.StateFlow;

public interface VehicleDetailsActions extends VehicleHealthActions, RemoteControlActions, LogoutViewModel, BottomSheetController {
    StateFlow getUiState();

    void initialise(Vehicle vehicle);

    void navigateBack();

    void navigateToVehicleHistory();

    void onDismissLearnMore();

    void onRefresh();

    void onShowFteInfo(boolean show);

    void onSnackbarDismissed();

    void reloadScreen();

    void reloadScreenOnResume();
}
