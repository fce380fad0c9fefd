/*
 * Creates Hilt-managed view models for the classes that DelegatingViewModelFactory routes here.
 * For each create call it builds a fresh ViewModelFactory from the two components held in args and
 * a SavedStateHandle taken from the extras, then turns that factory into a map from fully
 * qualified class name to supplier. The supplier under the requested class's name produces the
 * instance. Checks first reject a stray creation callback, a missing supplier, or a class claimed
 * by both the supplier map and the assisted map. Each new view model gets a ViewModelCloseables
 * whose closeAll runs when the model is cleared.
 */
package viewmodel.hilt;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.checklist.flow.DriverDataAdapter;
import app.core.MultiTypeHolder;
import app.di.AppComponent;
import app.di.ComponentImpl;
import app.di.ViewModelFactory;
import app.di.ViewModelSwitchProvider;
import app.inject.ViewModelSupplier;

import java.io.Closeable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.hilt.EntryPoints;

import kotlin.jvm.functions.Function1;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Holds the two components that every create call builds from; primary must be an AppComponent
     * and secondary a ComponentImpl, or create fails with ClassCastException at its casts.
     */
    public final MultiTypeHolder args;

    /**
     * Stores the holder without checks, so a wrong holder only shows up on the first create call.
     */
    public HiltViewModelFactory(MultiTypeHolder multiTypeHolder) {
        this.args = multiTypeHolder;
    }

    /**
     * Nothing is cached here, so two calls for the same class build two factories and two supplier
     * maps, and each returns what its supplier gives.
     */
    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel newInstance;
        // One per created view model; it is bound to the result at the end and not shared between
        // calls.
        final ViewModelCloseables viewModelCloseables = new ViewModelCloseables();
        // The androidx helper reads the owner and key entries from extras and throws
        // IllegalArgumentException when a required one is missing, so callers must pass
        // CreationExtras that carry them.
        SavedStateHandle savedStateHandle = SavedStateHandleSupport.createSavedStateHandle(extras);
        MultiTypeHolder multiTypeHolder = this.args;
        // The factory is rebuilt per request, so the handle and store owner it carries belong to
        // this view model alone; the two casts tie args to those component types.
        ViewModelFactory viewModelFactory = new ViewModelFactory((AppComponent) multiTypeHolder.primary, (ComponentImpl) multiTypeHolder.secondary, savedStateHandle);
        // The fragment or activity asking; a screen's view model finds its navigation through it.
        viewModelFactory.viewModelStoreOwner = extras.get(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY);
        // The result is cast to both ViewModelEntryPoint and ViewModelFactory, so it must be a
        // ViewModelFactory implementing that marker, or ClassCastException is thrown before any
        // lookup.
        ViewModelFactory viewModelEntryPoint = (ViewModelFactory) (ViewModelEntryPoint) EntryPoints.get(viewModelFactory, ViewModelEntryPoint.class);
        // getClass is called only to fail fast with NullPointerException if the entry point is
        // null.
        viewModelEntryPoint.getClass();
        // Rebuilt on every call from this request's factory, so each supplier comes from the
        // provider fields of the freshly built one.
        Map unmodifiableMap = suppliers(viewModelEntryPoint);
        // modelClass is declared as Class, so this test fails only when it is null; a null class
        // then gets IllegalArgumentException here rather than NullPointerException from getName.
        if (!(modelClass instanceof Class)) {
            throw new IllegalArgumentException("Key must be a class");
        }
        // Gives null for any class that has no entry in suppliers. Both branches below check for that.
        ViewModelSupplier viewModelSupplier2 = (ViewModelSupplier) unmodifiableMap.get(modelClass.getName());
        // Null when the extras carry no callback under creationCallbackKey; a non-null value that
        // is not a Function1 throws ClassCastException.
        Function1 function1 = (Function1) extras.get(DelegatingViewModelFactory.creationCallbackKey);
        ((ViewModelFactory) (ViewModelEntryPoint) EntryPoints.get(viewModelFactory, ViewModelEntryPoint.class)).getClass();
        // No assisted view model factories are bound.
        Object obj = Collections.emptyMap().get(modelClass);
        // With no assisted factory found, the supplier map is the only source: a callback in the
        // extras is rejected first, then a missing supplier. For example, SplashViewModel
        // requested with no callback finds its supplier under its full class name and is built by
        // get.
        if (obj == null) {
            if (function1 != null) {
                throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
            }
            // Reached for any class routed here whose name is absent from suppliers;
            // DelegatingViewModelFactory routes by its own key map, so the two lists must name the
            // same classes.
            if (viewModelSupplier2 == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            // The supplier's result is cast to ViewModel; anything else throws ClassCastException.
            newInstance = (ViewModel) viewModelSupplier2.get();
        } else {
            // This branch expects the class in the assisted map only; finding it in both maps is
            // raised as an AssertionError, which is thrown even when assertions are disabled.
            if (viewModelSupplier2 != null) {
                throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
            }
            // Assisted view models are built only through the callback, so creation ends here
            // without one.
            if (function1 == null) {
                throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            }
            // The callback receives the assisted factory object and must return the view model.
            newInstance = (ViewModel) function1.invoke(obj);
        }
        // Registered on the result of either branch; ViewModel runs it on clear, and closeAll
        // throws IllegalStateException if that happens off the main thread.
        newInstance.addCloseable((Closeable) viewModelCloseables::closeAll);
        return newInstance;
    }

    /**
     * The view models' suppliers by class name, from the view-model component [viewModelEntryPoint];
     * Hilt's own factory reaches them through ViewModelFactory.getHiltViewModelMap.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map suppliers(ViewModelFactory viewModelEntryPoint) {
        // Only this builder's entries field is used; it is cast to LinkedHashMap, so it must be
        // one, and the entries keep the order of the puts below.
        DriverDataAdapter mapBuilder = new DriverDataAdapter(9);
        ViewModelSwitchProvider accessibilityProvider = viewModelEntryPoint.accessibilityViewModel;
        Map entries = (LinkedHashMap) mapBuilder.entries;
        // Keys are fully qualified class names compared with modelClass.getName(), so moving or
        // renaming a view-model class means changing its key here too, or create throws the
        // missing-binding IllegalStateException. A repeated key would replace the earlier
        // supplier.
        entries.put("com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel", accessibilityProvider);
        entries.put("com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel", viewModelEntryPoint.jalreRelDetailsViewModel);
        // Plain and Impl names are registered separately, each to its own provider field, so
        // requests by either name resolve independently.
        entries.put("com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl", viewModelEntryPoint.jalreRelDetailsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel", viewModelEntryPoint.badgesViewModel);
        // Keys need not share one package root; this entry and the two manager browse entries use
        // a shorter prefix and must still equal the class's runtime name exactly.
        entries.put("com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehiclesViewModelImpl", viewModelEntryPoint.browseVehiclesViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel", viewModelEntryPoint.checklistViewModel);
        entries.put("com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel", viewModelEntryPoint.consentIntroductionViewModel);
        entries.put("com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl", viewModelEntryPoint.consentIntroductionViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel", viewModelEntryPoint.consentOptionsViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel", viewModelEntryPoint.debugSettingsViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModelImpl", viewModelEntryPoint.debugSettingsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel", viewModelEntryPoint.driverMiteNexViewModel);
        entries.put("com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel", viewModelEntryPoint.driverCylaTiaViewModel);
        entries.put("com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel", viewModelEntryPoint.driverPrivacyModeViewModel);
        entries.put("com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl", viewModelEntryPoint.driverVehicleDetailsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel", viewModelEntryPoint.driverVehicleSearchViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel", viewModelEntryPoint.enlargedImagesViewModel);
        entries.put("com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel", viewModelEntryPoint.enterVinViewModel);
        entries.put("com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel", viewModelEntryPoint.evmeTecViewModel);
        entries.put("com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel", viewModelEntryPoint.fleetChargersViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel", viewModelEntryPoint.alveRioCategoryViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel", viewModelEntryPoint.fleetManagerBatteryLevelsViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel", viewModelEntryPoint.fleetManagerIssueDetailsViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel", viewModelEntryPoint.fleetManagerIssuesViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel", viewModelEntryPoint.fleetManagerOverviewViewModel);
        entries.put("com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerViewModelImpl", viewModelEntryPoint.fleetManagerViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel", viewModelEntryPoint.fleetModeVehicleDetailsViewModel);
        // This package path spells viewModel with a capital M; lookups compare exact strings, so
        // the key must keep the class's real spelling.
        entries.put("com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel", viewModelEntryPoint.locationHistoryViewModel);
        entries.put("com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel", viewModelEntryPoint.locationSearchViewModel);
        entries.put("com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel", viewModelEntryPoint.logbookAddressFinderViewModel);
        entries.put("com.melbevan.weldevex.feature.logbook.view.dialog.LogbookCategorizeDialogViewModelImpl", viewModelEntryPoint.logbookCategorizeDialogViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel", viewModelEntryPoint.logbookDetailsViewModel);
        entries.put("com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel", viewModelEntryPoint.logbookEditDetailsViewModel);
        entries.put("com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel", viewModelEntryPoint.logbookExportViewModel);
        entries.put("com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel", viewModelEntryPoint.logbookViewModel);
        entries.put("com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl", viewModelEntryPoint.logbookViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl", viewModelEntryPoint.logbookMergeViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.logbook.filter.viewmodel.LogbookFilterViewModelImpl", viewModelEntryPoint.logbookFilterViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.logbook.export.viewmodel.ExportLogbookViewModelImpl", viewModelEntryPoint.exportLogbookViewModelImpl);
        // MainViewModel and MainViewModelImpl sit in different packages; each key is matched as a
        // whole string, so the package part matters as much as the simple name.
        entries.put("com.melbevan.weldevex.viewmodel.MainViewModel", viewModelEntryPoint.mainViewModel);
        entries.put("com.melbevan.weldevex.main.viewmodel.MainViewModelImpl", viewModelEntryPoint.mainViewModelImpl);
        entries.put("com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel", viewModelEntryPoint.managerBrowseVehiclesViewModel);
        entries.put("com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel", viewModelEntryPoint.managerMiteNexViewModel);
        entries.put("com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel", viewModelEntryPoint.evtaLiaViewModel);
        entries.put("com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel", viewModelEntryPoint.messageDetailsMapViewModel);
        entries.put("com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel", viewModelEntryPoint.messageDetailsViewModel);
        entries.put("com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel", viewModelEntryPoint.multipleVehicleLocationViewModel);
        entries.put("com.melbevan.weldevex.feature.onboarding.viewmodel.NameVehicleViewModel", viewModelEntryPoint.nameVehicleViewModel);
        entries.put("com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel", viewModelEntryPoint.notificationSettingsViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.notifications.viewmodel.NotificationsViewModelImpl", viewModelEntryPoint.notificationsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel", viewModelEntryPoint.mimeDexViewModel);
        entries.put("com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModelImpl", viewModelEntryPoint.mimeDexViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel", viewModelEntryPoint.onResumeFromBackgroundViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel", viewModelEntryPoint.privacySettingsViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModelImpl", viewModelEntryPoint.privacySettingsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel", viewModelEntryPoint.productivityViewModel);
        entries.put("com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl", viewModelEntryPoint.productivityViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel", viewModelEntryPoint.reportIssueViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel", viewModelEntryPoint.settingsViewModel);
        entries.put("com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel", viewModelEntryPoint.singleVehicleLocationViewModel);
        entries.put("com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel", viewModelEntryPoint.splashViewModel);
        entries.put("com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl", viewModelEntryPoint.splashViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel", viewModelEntryPoint.standaloneCategoryViewModel);
        entries.put("com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModelImpl", viewModelEntryPoint.standaloneCategoryViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel", viewModelEntryPoint.termsConditionsViewModel);
        entries.put("com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl", viewModelEntryPoint.termsConditionsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel", viewModelEntryPoint.termsPrivacyViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModelImpl", viewModelEntryPoint.termsPrivacyViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel", viewModelEntryPoint.pelsaVoViewModel);
        entries.put("com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModelImpl", viewModelEntryPoint.pelsaVoViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel", viewModelEntryPoint.unitsViewModel);
        entries.put("com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModelImpl", viewModelEntryPoint.unitsViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel", viewModelEntryPoint.vehicleHistoryViewModel);
        entries.put("com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModelImpl", viewModelEntryPoint.vehicleHistoryViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.vehicle.issues.viewmodel.VehicleIssuesViewModel", viewModelEntryPoint.vehicleIssuesViewModel);
        entries.put("com.melbevan.weldevex.feature.association.vinassociation.viewmodel.VehicleSearchViewModelImpl", viewModelEntryPoint.vehicleSearchViewModelImpl);
        entries.put("com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel", viewModelEntryPoint.vinDriversListViewModel);
        entries.put("com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel", viewModelEntryPoint.vinLocationViewModel);
        entries.put("com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel", viewModelEntryPoint.vinScannerViewModel);
        entries.put("com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl", viewModelEntryPoint.vinScannerViewModelImpl);
        // Adding a view model means adding its key here and, for DelegatingViewModelFactory to
        // route it here, its name in the registry's map.
        entries.put("com.melbevan.weldevex.evcharging.base.viewmodel.WallboxWebViewViewModelImpl", viewModelEntryPoint.wallboxWebViewViewModelImpl);
        // entries is never empty after the puts above, so this returns a read-only view over it;
        // put on the result throws UnsupportedOperationException.
        Map unmodifiableMap = entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(entries);
        return unmodifiableMap;
    }
}
