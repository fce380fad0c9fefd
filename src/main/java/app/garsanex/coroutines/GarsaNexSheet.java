/*
 * Contract for showing a bottom sheet per command type and VIN, cancelling polling, and exposing
 * errors and sheet state.
 */
package app.garsanex.coroutines;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.StateFlow;

public interface GarsaNexSheet {

    void showBottomSheet(CommandType commandType, String vin);

    void cancelPollingAndClearState();

    LiveData getErrorEvent();

    StateFlow getBottomSheetUiState();
}
