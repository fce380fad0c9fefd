/*
 * Pushes every error emitted by a flow into the view model's error event holder through its
 * setValue. Both variants cast the value to ErrorState and store it, so the variant does not
 * change the result. The call returns Unit.INSTANCE without suspending.
 */
package app.garsanex.coroutines;

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl;
import com.melbevan.weldevex.lib.model.errorstate.ErrorState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorEventCollector implements FlowCollector {

    // Selects which of the collector bodies below runs.
    public final int variant;

    public final GarsaNexBottomSheetViewModelImpl viewModel;

    public ErrorEventCollector(
            GarsaNexBottomSheetViewModelImpl garsaNexBottomSheetViewModelImpl, int i) {
        this.variant = i;
        this.viewModel = garsaNexBottomSheetViewModelImpl;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {

        ErrorState out;

        switch(variant) {
            case 0 -> out = (ErrorState) obj;
            default -> out = (ErrorState) obj;

        }
        // Reached only after the cast succeeds, so a value of another type stores nothing.
        GarsaNexBottomSheetViewModelImpl.access$get_errorEvent$p(this.viewModel).setValue(out);
        return Unit.INSTANCE;

    }
}
