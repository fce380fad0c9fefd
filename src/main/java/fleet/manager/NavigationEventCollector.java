package fleet.manager;

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent;
import com.melbevan.weldevex.feature.fleet.manager.model.NavigationEvent;
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel;

import logout.LogoutEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that navigates to the login screen for every collected value.
 */
public final class NavigationEventCollector implements FlowCollector {

    public final FleetManagerOverviewViewModel viewModel;

    public NavigationEventCollector(FleetManagerOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Any value that is not a LogoutEvent throws ClassCastException here.
        LogoutEvent logoutEvent = (LogoutEvent) value;
        // When user is logged out from the application, the login screen NavigationEvent is emitted.
        viewModel.onEvent(new FleetManagerUiEvent.Navigate(NavigationEvent.NavigateToLogin.INSTANCE));
        // Completes without suspending; every collected logout issues the same NavigateToLogin
        // event, so repeats are not filtered.
        return Unit.INSTANCE;
    }
}
