/*
 * Forwards each value from a flow to a view model for one command type, choosing the handling by
 * variant. Variants 0 and 2 read the value as a Boolean and re-enable the remote buttons only when
 * it is false. Variant 1 and every other variant read it as a UiState and pass it on as the bottom
 * sheet state. Each call returns Unit.INSTANCE at once and never suspends.
 */
package app.garsanex.coroutines;

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl;
import com.melbevan.weldevex.lib.core.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BottomSheetCollector implements FlowCollector {

    // Selects which of the collector bodies below runs.
    public final int variant;

    public final CommandType commandType;

    public final GarsaNexBottomSheetViewModelImpl viewModel;

    public BottomSheetCollector(
            GarsaNexBottomSheetViewModelImpl garsaNexBottomSheetViewModelImpl, CommandType commandType, int i) {

        this.variant = i;
        this.viewModel = garsaNexBottomSheetViewModelImpl;
        this.commandType = commandType;

    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {

        switch(variant) {
            case 0 -> {
                // A true value leaves the buttons as they are; a null value fails on unboxing.
                if (!(Boolean) obj) {
                    GarsaNexBottomSheetViewModelImpl.access$enableRemoteButtons(this.viewModel, this.commandType);
                }
                return Unit.INSTANCE;

            }
            case 1 -> {
                // Any value that is not a UiState throws ClassCastException here.
                UiState uiState = (UiState) obj;

                GarsaNexBottomSheetViewModelImpl.access$updateBottomSheetUiState(this.viewModel, this.commandType, uiState);
                return Unit.INSTANCE;

            }
            case 2 -> {
                if (!(Boolean) obj) {
                    GarsaNexBottomSheetViewModelImpl.access$enableRemoteButtons(this.viewModel, this.commandType);
                }
                return Unit.INSTANCE;

            }
            default -> {
                UiState uiState = (UiState) obj;

                GarsaNexBottomSheetViewModelImpl.access$updateBottomSheetUiState(this.viewModel, this.commandType, uiState);
                return Unit.INSTANCE;

            }
        }

    }

}
