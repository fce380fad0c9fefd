/*
 * Reacts to a logout signal collected from a flow, with the response that belongs to whichever
 * view model owns this collector. The constructor fixes a view model and a case index. emit then
 * switches on that index and casts the view model to the class that index stands for. It either
 * calls that view model's navigateToLogin or updateNavigationEvent, sets one of its event holders,
 * or navigates through its appNavigator with NavigationHelper. Every branch finishes synchronously
 * and returns Unit.INSTANCE.
 */
package app.onboarding;

import androidx.lifecycle.ViewModel;

import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel;
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel;
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel;
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel;
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel;
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel;
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel;
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel;
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel;
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel;
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel;
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel;
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel;
import com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel;
import com.melbevan.weldevex.feature.onboarding.viewmodel.NameVehicleViewModel;
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel;
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel;
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel;
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel;
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel;
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel;
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel;
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel;
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel;

import app.navigation5.ProductivityScreen;
import app.navigation5.ReportIssueScreen;
import app.navigation5.NavTransitions;
import app.navigation5.NavigationRoute;
import app.navigation5.RouteKeys;
import app.navigation5.SettingsRoute;
import app.navigation5.UnitsRoute;
import app.navigation5.VehicleHistoryScreen;
import app.navigation5.ConsentOptionsScreen;

import app.util.NavigationHelper;
import app.navigation3.NavigateToHome;
import app.vin.VinNavigationEvent;
import vehicle.ui.state.NameVehicleNavigationEvent;
import app.export.actions.ExportNavigationEvent;
import app.base.RouteNavigationEvent;
import app.logbook.state.LogbookNavigationEvent;
import issues.ui.NavigateAndCloseScreen;
import terms.conditions.TermsNavigationEvent;
import events.NavigateToLoginEvent;
import logout.LogoutEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NavigationEventCollector implements FlowCollector {
    /**
     * Chooses the branch in emit, and with it the class viewModel is cast to. It must match the
     * view model's real class, or the cast throws ClassCastException on the first emission.
     */
    public final int caseIndex;
    /**
     * Held only as the base ViewModel; each branch casts it to the one concrete class that branch
     * needs.
     */
    public final ViewModel viewModel;

    /**
     * Nothing is checked here, so a mismatched index and view model go unnoticed until emit runs.
     * For example, passing a SettingsViewModel with index 21 reaches the settings branch, but with
     * index 20 it fails the UnitsViewModel cast.
     */
    public NavigationEventCollector(ViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    /**
     * The emitted value is only cast to LogoutEvent and never read further, so a value of any
     * other type throws before the branch acts, while null passes the cast. The continuation goes
     * unused because nothing here suspends.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                // The cast comes before the side effect, so a wrong value type leaves the view
                // model untouched.
                LogoutEvent it = (LogoutEvent) obj;
                ((EnterVinViewModel) this.viewModel)._event.setValue(VinNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                LogoutEvent it2 = (LogoutEvent) obj;
                ((NameVehicleViewModel) this.viewModel)._navigationEvent.setValue(NameVehicleNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                LogoutEvent it3 = (LogoutEvent) obj;
                ((StandaloneCategoryViewModel) this.viewModel).updateNavigationEvent(NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                LogoutEvent it4 = (LogoutEvent) obj;
                // Navigates through the view model's appNavigator to NavigationRoute with a screen
                // route and true. Cases 5, 8, 13, 16, 18, 19, 20 and 21 follow the same shape with
                // other routes.
                NavigationHelper.navigate$default(((ConsentOptionsViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, ConsentOptionsScreen.INSTANCE.route, true, 8);
                return Unit.INSTANCE;
            case 4:
                LogoutEvent it5 = (LogoutEvent) obj;
                ((VehicleHistoryViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
            case 5:
                LogoutEvent it6 = (LogoutEvent) obj;
                ConsentIntroductionViewModel consentViewModel = (ConsentIntroductionViewModel) this.viewModel;
                // This branch both navigates and posts NavigateToLoginEvent, in that order. Both
                // always run for this view model.
                NavigationHelper.navigate$default(consentViewModel.appNavigator, NavigationRoute.INSTANCE.route, RouteKeys.INSTANCE.route, true, 8);
                consentViewModel._event.setValue(NavigateToLoginEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                LogoutEvent it7 = (LogoutEvent) obj;
                TermsConditionsViewModel termsViewModel = (TermsConditionsViewModel) this.viewModel;
                // Only this branch makes navigation conditional. With compose navigation off no
                // navigate call happens, but the event below is still set in both modes.
                if (termsViewModel.configProvider.isComposeNavigationEnabled()) {
                    // Unlike the other navigate calls, this one passes null and false with a
                    // different trailing int, so no screen route is given.
                    NavigationHelper.navigate$default(termsViewModel.appNavigator, NavigationRoute.INSTANCE.route, null, false, 14);
                }
                // Runs after any navigation, so the event is set whether or not the navigator was
                // used.
                termsViewModel._event.setValue(TermsNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                LogoutEvent it8 = (LogoutEvent) obj;
                ((LogbookExportViewModel) this.viewModel).handleNavigationEvent(ExportNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                LogoutEvent it9 = (LogoutEvent) obj;
                NavigationHelper.navigate$default(((ProductivityViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, (String) ProductivityScreen.INSTANCE.routeName, true, 8);
                return Unit.INSTANCE;
            case 9:
                LogoutEvent it10 = (LogoutEvent) obj;
                ((VinDriversListViewModel) this.viewModel).updateNavigationEvent(RouteNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                LogoutEvent it11 = (LogoutEvent) obj;
                ((PelsaVoViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
            case 11:
                LogoutEvent it12 = (LogoutEvent) obj;
                ((LocationHistoryViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
            case 12:
                LogoutEvent it13 = (LogoutEvent) obj;
                ((LogbookViewModel) this.viewModel).updateNavigationEvent(LogbookNavigationEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                LogoutEvent it14 = (LogoutEvent) obj;
                // Reads the navigator through getAppNavigator() and the route through
                // getEndpoint(), where most other branches read fields directly.
                NavigationHelper.navigate$default(((ReportIssueViewModel) this.viewModel).getAppNavigator(), NavigationRoute.INSTANCE.route, (String) ReportIssueScreen.INSTANCE.getEndpoint(), true, 8);
                return Unit.INSTANCE;
            case 14:
                LogoutEvent it15 = (LogoutEvent) obj;
                ((DriverMiteNexViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
            case 15:
                LogoutEvent it16 = (LogoutEvent) obj;
                ((DriverVehicleSearchViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
            case 16:
                LogoutEvent it17 = (LogoutEvent) obj;
                // Cases 16 and 18 both navigate to VehicleHistoryScreen's endpoint, each from a
                // different view model.
                NavigationHelper.navigate$default(((ChecklistViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, (String) VehicleHistoryScreen.INSTANCE.getEndpoint(), true, 8);
                return Unit.INSTANCE;
            case 17:
                LogoutEvent it18 = (LogoutEvent) obj;
                ((EvmeTecViewModel) this.viewModel).updateNavigationEvent(NavigateAndCloseScreen.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                LogoutEvent it19 = (LogoutEvent) obj;
                NavigationHelper.navigate$default(((MultipleVehicleLocationViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, (String) VehicleHistoryScreen.INSTANCE.getEndpoint(), true, 8);
                return Unit.INSTANCE;
            case 19:
                LogoutEvent it20 = (LogoutEvent) obj;
                NavigationHelper.navigate$default(((ManagerBrowseVehiclesViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, (String) NavTransitions.INSTANCE.routeName, true, 8);
                return Unit.INSTANCE;
            case 20:
                LogoutEvent it21 = (LogoutEvent) obj;
                NavigationHelper.navigate$default(((UnitsViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, (String) UnitsRoute.INSTANCE.routeName, true, 8);
                return Unit.INSTANCE;
            case 21:
                LogoutEvent it22 = (LogoutEvent) obj;
                NavigationHelper.navigate$default(((SettingsViewModel) this.viewModel).appNavigator, NavigationRoute.INSTANCE.route, SettingsRoute.INSTANCE.route, true, 8);
                return Unit.INSTANCE;
            case 22:
                LogoutEvent it23 = (LogoutEvent) obj;
                ((MimeDexViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
            // Every index outside 0–22, including negative ones, falls through to here and treats
            // viewModel as JalreRelDetailsViewModel. A new case therefore needs an index that no
            // existing case uses; otherwise its view model would be cast to the wrong class here.
            default:
                LogoutEvent it24 = (LogoutEvent) obj;
                ((JalreRelDetailsViewModel) this.viewModel).navigateToLogin();
                return Unit.INSTANCE;
        }
    }
}
