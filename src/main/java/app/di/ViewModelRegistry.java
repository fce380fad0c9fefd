/*
 * Registry of view model classes for Hilt, plus the builder that makes each view model's
 * component. createViewModelMap lists fully qualified class names, each mapped to true, in a fixed
 * put order and returns them read-only inside a ViewModelMapHolder. getViewModelKeys rebuilds that
 * list on every call and loads each name with Class.forName, so the strings and the classes on the
 * classpath must stay in step: a single name that does not load fails the whole lookup.
 * getViewModelComponentBuilder returns a new builder per call; the builder collects a
 * SavedStateHandle and builds a ViewModelFactory from it and the two components held here.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import app.main.ViewModelSource;
import app.viewmodel.ViewModelMapHolder;
import viewmodel.hilt.ActivityEntryPoint;
import viewmodel.hilt.ViewModelKeys;

import app.checklist.flow.DriverDataAdapter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelRegistry implements ViewModelSource, ViewModelKeys, ActivityEntryPoint, GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    
    /**
     * Application-wide component, passed unchanged into every ViewModelFactory that the builder
     * below creates.
     */
    public final AppComponent singletonComponent;
    
    /**
     * Activity component this registry was created for; it is also handed to each
     * ViewModelFactory.
     */
    public final ComponentImpl activityComponent;

    /**
     * Both components are stored as given, without null checks, and are read only when a builder's
     * build runs.
     */
    public ViewModelRegistry(AppComponent appComponent, ComponentImpl activityComponent) {
        this.singletonComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Builds the name map from scratch on every call; nothing is cached, so each caller,
     * getViewModelKeys included, pays for the full list of puts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ViewModelMapHolder createViewModelMap() {
        // Only the entries field of this object is used afterwards; the argument 9 is passed as it
        // stands.
        DriverDataAdapter mapBuilder = new DriverDataAdapter(9);
        // The cast requires entries to be a LinkedHashMap and throws ClassCastException otherwise.
        // That type keeps keys in put order, which sets the order of both this map and the class
        // keys.
        Map entries = (LinkedHashMap) mapBuilder.entries;
        // Each key is a fully qualified class name and each value is Boolean.TRUE.
        // getViewModelKeys uses only the keys and writes its own TRUE values, so changing a value
        // here has no effect there.
        entries.put("com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel", Boolean.TRUE);
        // A name and its Impl counterpart are separate keys, so both classes must be loadable for
        // getViewModelKeys to succeed.
        entries.put("com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel", Boolean.TRUE);
        entries.put("com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehiclesViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel", Boolean.TRUE);
        // Putting a name that is already present keeps a single entry at its first position, so a
        // duplicate neither grows the map nor moves the key.
        entries.put("com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel", Boolean.TRUE);
        // This package segment is spelled viewModel; Class.forName matches names exactly, so the
        // key must keep that casing.
        entries.put("com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.view.dialog.LogbookCategorizeDialogViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.filter.viewmodel.LogbookFilterViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.logbook.export.viewmodel.ExportLogbookViewModelImpl", Boolean.TRUE);
        // This key and the next one name classes in different packages; each string is resolved on
        // its own, with no link between them.
        entries.put("com.melbevan.weldevex.viewmodel.MainViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.main.viewmodel.MainViewModelImpl", Boolean.TRUE);
        // These two use the root com.weldevex rather than com.melbevan.weldevex.
        // Each string must equal its class's real name.
        entries.put("com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel", Boolean.TRUE);
        entries.put("com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.onboarding.viewmodel.NameVehicleViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.notifications.viewmodel.NotificationsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.vehicle.issues.viewmodel.VehicleIssuesViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vinassociation.viewmodel.VehicleSearchViewModelImpl", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel", Boolean.TRUE);
        // Another viewModel segment, here under view; as above, the exact casing is needed for the
        // class to load.
        entries.put("com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel", Boolean.TRUE);
        entries.put("com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl", Boolean.TRUE);
        // Last put, so this name is the final key both in the returned map and in the key map
        // built from it.
        entries.put("com.melbevan.weldevex.evcharging.base.viewmodel.WallboxWebViewViewModelImpl", Boolean.TRUE);
        // The returned map is read-only, so puts through it throw UnsupportedOperationException;
        // the emptyMap branch applies only when no name was put.
        Map map = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        // ViewModelMapHolder carries the map; its keySet is what getViewModelKeys walks.
        return new ViewModelMapHolder(map);
    }

    /**
     * Hilt's own factory (hiltViewModel() in a nav destination) asks the activity's component for
     * the view model keys as classes, and builds each view model's component with the builder
     * below: the same ViewModelFactory that the activity's factory builds.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // A LinkedHashMap again, so the class keys come out in the same order the names were put.
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        // Class.forName with one argument uses this class's loader and initialises each class as
        // it loads, so the static setup of every listed view model runs here.
        try {
            for (String name : createViewModelMap().keySet()) {
                // No partial result escapes: the first missing name ends the loop, and the keys
                // gathered so far are dropped.
                keys.put(Class.forName(name), Boolean.TRUE);
            }
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception keeps the override free of a throws clause; callers
            // see an unchecked failure that carries the original cause.
            throw new IllegalStateException(e);
        }
        return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call, so a handle set for one view model never carries over to the
        // next.
        return new ViewModelComponentBuilder() {
            // Stays null until savedStateHandle is called; build passes whatever is held, null
            // included.
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Returns this for chaining; a later call replaces the earlier handle.
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle argument is not stored, so the ViewModelFactory built below never
                // receives it.
                return this;
            }

            @Override
            public ViewModelComponent build() {
                // Each build makes a new ViewModelFactory from the application component, the
                // activity component and the held handle; two builds on one builder give two
                // factories that share that handle.
                return new ViewModelFactory(singletonComponent, activityComponent, savedStateHandle);
            }
        };
    }
}
