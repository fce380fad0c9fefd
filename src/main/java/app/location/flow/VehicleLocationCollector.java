/*
 * Receives each ResultType from a flow and passes it to the multiple-vehicle location view model.
 * A success's data goes to handleNewLocationDetails as LocationDetails, and an error goes to
 * handleErrors. Whatever the result, the collector then sets the view model's state to
 * LocationStateMapper.defaultState. It returns Unit without suspending.
 */
package app.location.flow;

import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel;
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails;
import com.melbevan.weldevex.lib.model.ResultType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class VehicleLocationCollector implements FlowCollector {
    public final MultipleVehicleLocationViewModel $this_connectViewModelToService;

    public VehicleLocationCollector(MultipleVehicleLocationViewModel multipleVehicleLocationViewModel) {
        this.$this_connectViewModelToService = multipleVehicleLocationViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation $completion) {
        // A value that is not a ResultType throws ClassCastException here; other ResultType
        // subtypes reach neither branch but still reset the state.
        ResultType result = (ResultType) value;

        if (result instanceof ResultType.Success) {
            this.$this_connectViewModelToService.handleNewLocationDetails(
                    (LocationDetails) ((ResultType.Success) result).getData());
        } else if (result instanceof ResultType.Error) {
            this.$this_connectViewModelToService.handleErrors((ResultType.Error) result);
        }
        this.$this_connectViewModelToService.setStateFromAny(LocationStateMapper.defaultState);

        return Unit.INSTANCE;
    }
}
