/*
 * Builds one view model per call, choosing its concrete class from the integer id fixed when the
 * provider is constructed. get() opens the factory module and appComponent as implicit receivers,
 * so each branch assembles all constructor arguments in a single expression. Those arguments come
 * from provider get() calls cast to the expected type, from static AppComponent and
 * ViewModelFactory helpers, and from helpers constructed on the spot. Nothing is cached: every
 * call repeats the whole construction, and two arguments share an object only when the provider
 * behind them returns one. The module also supplies the saved state handle and, for the branches
 * that need a nav controller, the owning fragment.
 */
package app.di

import app.coroutines.CoroutineContexts
import app.location.ReverseGeocoderImpl
import app.location.LocationCoordinatesFetcher
import app.location.PollingConfig
import app.profile.UserProfileCacheHolder
import app.checklist.flow.DriverDataAdapter
import jalrerel.details.state.ContextHolder as JalreRelContextHolder
import analytics3.VehicleAnalyticsReporter
import android.content.Context
import context.ContextHolder
import battery.ElectricVehicleSummaryUseCase
import app.browse.vehicles.FilterStateUpdater
import app.browse.vehicles.VehicleTapTracker
import app.home.charging.CalmeLioTypeFetcher
import app.injection.ChecklistRepositoryHolder
import app.injection.ChecklistRepositoryWrapper
import app.injection.ImageRepositoryHolder
import app.injection.ImageRepositoryWrapper
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.feature.association.vin.drivers.viewmodel.VinDriversListViewModel
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverVehicleSearchViewModel
import com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel
import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.viewmodel.FleetManagerBatteryLevelsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel.FleetManagerIssueDetailsViewModel
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiStateBuilder
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingStateUiBuilder
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModel
import com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel
import com.melbevan.weldevex.feature.onboarding.viewmodel.NameVehicleViewModel
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import com.melbevan.weldevex.feature.productivity.presentation.viewmodel.ProductivityViewModelImpl
import com.melbevan.weldevex.feature.logbook.merge.viewmodel.LogbookMergeViewModelImpl
import com.melbevan.weldevex.feature.logbook.export.viewmodel.ExportLogbookViewModelImpl
import exportstate.DownloadStateDelegateImpl
import exportstate.ExportResultDelegateImpl
import messages.MessageDelegateImpl
import search.SearchDelegateImpl
import vehiclecontext.VehicleContextImpl
import com.melbevan.weldevex.feature.logbook.filter.viewmodel.LogbookFilterViewModelImpl
import th.FilterDependencies
import th.LogbookState
import snackbar.SnackbarHandlerImpl
import com.melbevan.weldevex.feature.settings.notifications.viewmodel.NotificationsViewModelImpl
import contracts.PreferencesContractImpl
import notificationdata.ApiRepositoryImpl
import repository.ProductivityRepositoryImpl
import app.service.ServiceHolder
import errorhandling.ErrorStateDelegateImpl
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModel
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModel
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.DriverVehicleDetailsViewModelImpl
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.FleetModeVehicleDetailsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDetailsHeaderViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleDriverInfoItemViewModel
import com.melbevan.weldevex.feature.vehicle.issues.viewmodel.VehicleIssuesViewModel
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import com.melbevan.weldevex.viewmodel.MainViewModel
import com.melbevan.weldevex.main.viewmodel.MainViewModelImpl
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModelImpl
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import base.SplashDelegate
import config.ConfigProvider as MainConfigProvider
import deeplink.DeepLinkCacheImpl
import device.DeviceStoreImpl
import login.LoginUseCaseImpl
import paths.PathProvider
import repository.RepositoryImpl
import session.SessionStoreImpl
import vehicle.VehicleLoadUseCaseImpl
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModelImpl
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.LoaderImpl as TermsConditionsLoader
import errors.ErrorHandlerImpl
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModelImpl
import status.StatusProviderImpl
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.VehicleSearchViewModelImpl
import handlers.LoadingHandlerImpl
import apierror.ApiErrorDialogViewModelImpl
import errorstates.ErrorStatesImpl
import errorhandling.ErrorHandlingViewModelImpl
import analytics3.AmplitudeAnalyticsTracker
import vehicle.VehicleNavigator
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModelImpl
import vehiclehistoryusecase.GetVehicleHistoryUseCaseImpl
import vehiclehistoryusecase.AuthTokenManagerUseCase
import vehicle.api.VehicleApi
import app.vehicle3.VehicleDetailsMapper
import errormapping.ErrorStateMapper as VehicleHistoryErrorStateMapper
import errormapping.ErrorStateReporterImpl
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl
import formattingimpl.VehicleHistoryFormatterImpl
import vinextraction.VinExtractorController
import uspvin.VinForUspImpl
import errordialog.ErrorDialogImpl
import resources.ResourceProvider
import com.weldevex.feature.user.browse.vehicles.viewmodel.BrowseVehiclesViewModelImpl
import handlers.ApiErrorHandlerImpl
import repository.VehicleRepository as BrowseVehiclesRepository
import app.vehicles.VehiclesApi
import refresh.RefreshDelegateImpl
import datastore.DataStoreImpl
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerViewModelImpl
import com.melbevan.weldevex.feature.logbook.view.dialog.LogbookCategorizeDialogViewModelImpl
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModelImpl
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoRepository
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModelImpl
import provider.ContextProvider
import vehiclehealth.VehicleHealthDelegate
import com.melbevan.weldevex.feature.oil.life.viewmodel.MimeDexViewModelImpl
import gm.ViewModelDelegateImpl
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModelImpl
import navargs.NavArgsProvider
import mapper.ChecklistMapper as CategoryChecklistMapper
import state.StateHandlerImpl
import session.SessionStateImpl
import connectivity.ConnectivityImpl
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModelImpl
import repository.PrivacyAnalyticsSettingsImpl
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModelImpl
import termsrepo.TermsPrivacyStore
import com.melbevan.weldevex.evcharging.base.viewmodel.WallboxWebViewViewModelImpl
import wallbox.WallboxWebViewClient
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModelImpl
import base.BaseViewModelImpl
import com.melbevan.weldevex.feature.settings.debugsettings.viewmodel.DebugSettingsViewModelImpl
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImpl
import sources.ErrorSourceImpl
import sources.EventSourceImpl
import progress.ProgressStateImpl
import logbooksource.LogbookSourceImpl
import categorysource.CategoriesSourceImpl
import vehicle.VehicleSourceImpl
import logbookstate.LogbookStateHolderImpl
import app.featureflags.FeatureFlags
import logbookdata.ConnectivityChecker
import app.vehicle.data.VehicleRepositoryImpl
import filtering.LogbookFilterManager
import th.FilterStore
import app.analytics3.ProductAnalytics
import app.navigation5.AppNavigator
import app.config4.ConfigProvider
import app.config4.BuildConfigProvider
import app.coroutines.provider.CoroutineContextProvider
import app.logbook3.LogbookTripFinder
import app.checklist.report2.ReportIssueManager
import auth.repository.AuthRepository
import auth.repository.DataRepository as AuthDataRepository
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import evsettings.EvSettingsUiMapper
import app.logbook.edit.WasNotDrivingUseCase
import logbook.api.SendTripRequest
import network.result.ApiResponseHandler
import retrofit2.Retrofit
import app.core.MultiTypeHolder
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.model.ResultType
import remote.AppRequirementsNetworkDataSource
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.google.firebase.messaging.FirebaseMessaging
import brivitro.DriverHolder
import app.contentcheck.ContentPresenceChecker
import app.analytics.identity.FleetDataCoordinator
import data.DataRepository
import fleet.association.AssociatedDriversFetcher
import fleet.association.AssociationFetcher
import fleet.association.UnassociatedDriversFetcher
import fleet.association.AnalyticsHolder as VinDriversAnalytics
import app.errors.mapping.VinDriversErrorMapper
import issuestate.CategoryEffectLambda as ExistingIssueHelper
import fleet.LoadFleetUseCase
import alverio.GetFleetVehicleHealthSummaryUseCase
import vehicleimage.UpdateFleetVehicleImageUseCase
import categorymapper.FleetHealthCategoryUiMapper
import fleet.checklist.RepositoryHolder as FleetHealthRepositoryHolder
import app.dorrorex.ResourceProviderHolder as DorroRexResourceProvider
import app.dorrorex.DorroRexUiStateMapper
import issuestate.VehicleRemovedDetector as DorroRexConfig
import bririto.FleetVehicleHealthRepository
import geocode.GeocodeRepository
import healthapi.VehicleHealthApi
import app.messages.mapping.VehicleHealthItemMapper
import app.alverio.AlveRioRepositoryImpl as VehicleHealthRepositoryImpl
import fleetmanager.ShouldFleetManagerClearCacheUseCase as AlveRioCounter
import fleetmanager.FleetHealthTilesUseCase as AlveRioTilesUseCase
import fleet.checklist.ChecklistImageLoader
import fleet.checklist.AlveRioStatusHolder
import app.vehicle.health3.VehicleHealthRepository
import holder.DependencyHolder
import app.charging.CylaTiaDetailsMapper
import identity.IdentityApi
import app.inject.ViewModelSupplier as InstanceSource
import app.checklist4.IssueChecks
import app.fleet.issuedetail.FleetIssueDetailRepository
import app.database.writes.EntryWriter
import errormapper.ExistingIssuesErrorMapper as ExistingIssuesFilter
import app.issue.CreateImageFileUseCase
import app.issue.IssueReporter
import app.issue.StreamToFileWriter
import kotlinx.coroutines.Dispatchers
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.SupervisorJob
import app.vehicle.report.PreferenceFlagStore
import app.locale.LocaleUtils
import trip.events.DateFormatter
import trip.events.WaypointHelper
import locationsearch.LocationSearchResourceProvider
import app.logbook3.UserCountryChecker
import app.logbook3.LogbookApi
import logbook.details.LogbookDetailsRepositoryHolder
import logbook.LogbookPointMapper
import app.errors2.ErrorStateMapper as LogbookErrorMapper
import roles.ExportErrorMapper
import app.logbook.trip.LogbookStepMapper
import app.vehicle.mapping.ErrorDialogMapper
import app.vehicle.mapping.SectionQuestionMapper
import app.evtalia.MessageDetailsArgsDecoder
import app.evtalia.MessageDetailsNavigator
import app.navigation5.NavArgsDecoder
import notificationsettings.NotificationResourceProvider
import app.messages.NotificationSettingsSyncer
import mapper.OilLifeErrorMapper as MimeDexErrorMapper
import battery.BatteryStatusCounter as FleetOverviewUiMapper
import app.preferences.DataStorePreferences
import app.push.registration.PushRegistrationManager
import app.push.registration.PushTokenFetcher
import app.reportissue.ReportIssueImageAdder
import app.reportissue.ReportIssuesAccessor
import app.reportissue.ReportIssuesBinder
import app.reportissue.ReportIssuesConnector
import app.reportissue.ReportIssuesDelegate
import app.reportissue.ReportIssuesGateway
import app.reportissue.ReportIssuesHolder
import app.reportissue.ReportIssuesRelay
import app.reportissue.ReportIssuesWrapper
import reportissueerrors.ReportIssueErrorMapper
import app.database.ExportRepository
import app.database.TaskHost
import scanner.ScannerHelper
import app.fleet.mappings.ServiceRuleChecker
import config.ConfigGateway
import app.config3.ConfigHolder
import app.notify.NotificationHelper
import app.notify.RumEventMapper
import app.notify.TimeProvider
import auth.IamToken as AuthRepositoryHolder
import repository.holder.DataRepositoryHolder
import repository.holder.PrivacyAnalyticsSettingsHolder
import auth.CodeExchange as SessionHolder
import checklist.StandaloneCategoryErrorMapper
import checklist.ResourceProviderHolder as StandaloneCategoryResourceProvider
import store.PreferencesStore
import subscription.SubscriptionSupportUseCase
import subscriptionapi.SubscriptionRemoteSource
import app.session.RepositoryWrapper
import domain.LoadTermsConditions as TermsRepositoryHolder
import app.terms.TermsAndConditionsApi
import alsatia.RoleHolder as TermsConditionsErrorMapper
import termsprivacy.TermsPrivacyRepositoryHolder
import app.theme.ThemeApplier
import fleet.manager.ThresholdOptionsSheetBuilder
import authtokens.TokenStorage
import logbook2.GetTripsUseCase
import app.classification.TripsApi
import app.vehicle4.VehicleUrls
import vehicle2.VehicleDetailsFetcher
import vehicle2.VehicleModelTracker
import app.vehicles2.VehicleDetailsCacheHolder
import app.errors.ErrorStateMapper
import app.vehicle.errors.ErrorStateMapper as ErrorStateMapperKt

/** Builds the view model registered under [providerId]. */
class ViewModelSwitchProvider(
    private val appComponent: AppComponent,
    private val module: ViewModelFactory,
    private val providerId: Int
) : InstanceSource {
    /**
     * Returns Any, so the caller only learns the concrete view model class by the id it
     * registered. Each call builds a brand-new graph of helpers beneath the view model, because
     * this class keeps no field that could hold an earlier result.
     */
    override fun get(): Any {
        // Inside this block, bare calls such as createFleetVehicleRepository() or
        // provideGeoCoder() may be answered by the module. The module is also named explicitly for
        // savedStateHandle, viewModelStoreOwner and the create…Repository members that would
        // otherwise be ambiguous.
        return with(module) {
            // appComponent is the innermost receiver, so a bare name is looked up on it first and
            // falls back to module only when appComponent has no such member. Names prefixed with
            // module.component go to that component directly instead.
            with(appComponent) {
                // Each id is a distinct literal, so exactly one branch matches and the order of
                // the branches has no effect. For that reason 56 and 57 can sit beside the view
                // models they pair with, and 91 can come before 75. logbookRepository and
                // logbookFilterStore are read as receiver properties rather than built. The
                // logbook list, merge, filter and export branches therefore get whatever those
                // properties return.
                when (providerId) {
                    // Most branches cast associationServiceProvider.get() to AppNavigator with an
                    // unchecked as. If the provider returns another type, the branch throws
                    // ClassCastException when it runs, not when the provider is registered. The
                    // preference data store repository reaches this view model only through a new
                    // DataStorePreferences wrapper.
                    0 -> AccessibilityViewModel(ViewModelFactory.provideApplicationContext(module), associationServiceProvider.get() as AppNavigator, providePreferenceDataStoreRepository().let { dataStoreRepository -> DataStorePreferences(dataStoreRepository) }, LocaleUtils())
                    // JalreRelContextHolder is the import alias of
                    // jalrerel.details.state.ContextHolder, which is a different class from the
                    // context.ContextHolder built for SplashViewModel. module.savedStateHandle is
                    // handed over as is, so this view model reads its arguments from the same
                    // handle the factory holds.
                    1 -> JalreRelDetailsViewModel(JalreRelContextHolder(contextModule.context), ViewModelFactory.createVehicleRemoteRepository(module), AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // Needs only the alert repository, which the factory creates anew on each
                    // call.
                    2 -> BadgesViewModel(ViewModelFactory.createAlertRepository(module))
                    // A fresh SupervisorJob plus Dispatchers.Default is created for each
                    // ChecklistViewModel, so no other view model shares or cancels it. Under a
                    // SupervisorJob, one failing child coroutine does not cancel its siblings.
                    // Dispatchers.Default runs that work on the shared background pool rather than
                    // the main thread.
                    3 -> ChecklistViewModel(provideImageRepository(), authProvider.get() as CoroutineContextProvider, module.component.provideChecklistServiceRepository().let { checklistRepository -> ChecklistRepositoryHolder(checklistRepository) }, ViewModelFactory.createVehicleLocationProvider(module), analyticsProvider.get() as ProductAnalytics, SupervisorJob().plus(Dispatchers.Default), AppComponent.provideAuthLogout(appComponent), provideAuthRepository(), AppComponent.provideChecklistMapper(appComponent), associationServiceProvider.get() as AppNavigator)
                    // Depends only on logout and navigation. Its fragment-era counterpart (59)
                    // takes neither and receives a StatusProviderImpl instead.
                    4 -> ConsentIntroductionViewModel(AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator)
                    // The result of the factory's createLogbookViewModel is passed in as a
                    // constructor argument, as it is for SplashViewModel (45). DriverHolder is
                    // created fresh, so nothing else holds the same instance.
                    5 -> ConsentOptionsViewModel(provideAnalyticsSettings(), AppComponent.provideAuthLogout(appComponent), ViewModelFactory.createLogbookViewModel(module), DriverHolder(), associationServiceProvider.get() as AppNavigator)
                    // This branch casts configProvider.get() to app.config4.ConfigProvider, while
                    // the fragment-era debug settings (73) cast it to config.ConfigProvider. Both
                    // branches run only if the one provider's object implements both types. Both
                    // also take their preferences repository from createPreferencesRepository.
                    6 -> DebugSettingsViewModel(ViewModelFactory.createPreferencesRepository(module), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator)
                    // createFleetVehicleRepository() is called here and its result goes only into
                    // the new LoadFleetUseCase, so this view model does not receive the repository
                    // itself. DriverDataAdapter(25) is a fresh instance per view model. The
                    // literal is passed as it stands.
                    7 -> DriverMiteNexViewModel(ViewModelFactory.createApiService(module), createFleetVehicleRepository().let { vehicleRepository -> LoadFleetUseCase(vehicleRepository) }, DriverDataAdapter(25), AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // Takes its data from ViewModelFactory.createCalmeLioViewModel.
                    // FleetChargersViewModel (15) makes its own separate call to the same helper.
                    8 -> DriverCylaTiaViewModel(ViewModelFactory.createCalmeLioViewModel(module), AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator, analyticsProvider.get() as ProductAnalytics)
                    // The GDPR repository comes from the static AppComponent helper given
                    // appComponent itself. A new NavArgsDecoder travels alongside the saved state
                    // handle.
                    9 -> DriverPrivacyModeViewModel(associationServiceProvider.get() as AppNavigator, analyticsProvider.get() as ProductAnalytics, AppComponent.provideGdprRepository(appComponent), NavArgsDecoder(), module.savedStateHandle)
                    // provideOutlierRepository(module.component) is called twice: once for
                    // VehicleDetailsFetcher and once for VehicleModelTracker. The header view
                    // model is assembled inline, with a SubscriptionSupportUseCase whose
                    // DriverDataAdapter wraps createVehicleRepository(), exactly as in branch 21.
                    // ErrorStateMapper is named without parentheses, so it is an object, and every
                    // view model given it shares the one instance. The analytics provider is read
                    // once on appComponent and once through module.component for the reporter.
                    10 -> DriverVehicleDetailsViewModelImpl(configProvider.get() as ConfigProvider, AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, DriverDataAdapter(25), ViewModelFactory.createVehicleReportIssueItemViewModel(module), ViewModelFactory.createVehicleInspectionItemViewModel(module), VehicleDetailsFetcher(AppComponent.provideOutlierRepository(module.component)), ErrorStateMapper, VehicleDetailsHeaderViewModel(AppComponent.provideVehicleDetailsRepository(module.component), SubscriptionSupportUseCase(LocaleUtils(), DriverDataAdapter(createVehicleRepository()))), ViewModelFactory.createVehicleIssuesCardViewModel(module), ViewModelFactory.createRemoteControlButtonsViewModel(module), ViewModelFactory.createGarsaNexViewModel(module), ViewModelFactory.createVehicleHealthItemsViewModel(module), ViewModelFactory.createNewVehicleLocationItemViewModel(module), module.component.provideVehicleHealthCache().let { amplitudeCache -> VehicleDetailsCacheHolder(amplitudeCache) }, AppComponent.provideOutlierRepository(module.component).let { vehicleRepository -> VehicleModelTracker(vehicleRepository, module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper as ProductAnalytics) }) }, associationServiceProvider.get() as AppNavigator)
                    // ErrorStateMapperKt() is the alias of app.vehicle.errors.ErrorStateMapper and
                    // is constructed here. It is a different type from the
                    // app.errors.ErrorStateMapper object that branches 10 and 21 pass. The fleet
                    // vehicle repository goes in directly rather than through LoadFleetUseCase as
                    // in branch 7.
                    11 -> DriverVehicleSearchViewModel(ViewModelFactory.createApiService(module), ViewModelFactory.createVehicleStatusProvider(module), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper as ProductAnalytics) }, createFleetVehicleRepository(), DriverDataAdapter(25), AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle, ErrorStateMapperKt())
                    // The issue images repository is created by calling a member on module
                    // explicitly, so it cannot be picked up from appComponent by the receiver
                    // lookup.
                    12 -> EnlargedImagesViewModel(module.createIssueImagesRepository(), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, NavArgsDecoder(), module.savedStateHandle)
                    // Needs only logout and analytics, the same pair as NameVehicleViewModel (36).
                    13 -> EnterVinViewModel(AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics)
                    // ExistingIssueHelper and ExistingIssuesFilter are import aliases of
                    // issuestate.CategoryEffectLambda and errormapper.ExistingIssuesErrorMapper.
                    // Both are constructed fresh. The offline checklist use case is requested
                    // again, separately, by StandaloneCategoryViewModel (46).
                    14 -> EvmeTecViewModel(provideOfflineChecklistUseCase(), ViewModelFactory.createBrowseAnalytics(module), ExistingIssueHelper(), ViewModelFactory.createGarsaNexStore(module), provideAuthRepository(), VehicleDetailsFetcher(AppComponent.provideOutlierRepository(module.component)), AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, ExistingIssuesFilter(), associationServiceProvider.get() as AppNavigator)
                    // Takes the same four kinds of dependency as DriverCylaTiaViewModel (8), but
                    // analytics comes before the navigator. The argument order therefore differs
                    // between the two constructors.
                    15 -> FleetChargersViewModel(ViewModelFactory.createCalmeLioViewModel(module), AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, associationServiceProvider.get() as AppNavigator)
                    // createFleetVehicleHealthRepository() is called twice. One result is wrapped
                    // in VehicleHealthRepository for the summary use case and the other in
                    // FleetVehicleHealthRepository for the image update use case. The two use
                    // cases share a repository only if that factory method returns one instance.
                    // The details repository is asked for with appComponent here, where most
                    // branches pass module.component.
                    16 -> AlveRioCategoryViewModel(AppComponent.provideVehicleDetailsRepository(appComponent), module.component.provideCoderFactory().let { coderFactory -> FleetHealthCategoryUiMapper(coderFactory) }, ViewModelFactory.createSessionRepository(module), createFleetVehicleHealthRepository().let { vehicleHealthRepository -> GetFleetVehicleHealthSummaryUseCase(VehicleHealthRepository(vehicleHealthRepository)) }, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> UpdateFleetVehicleImageUseCase(FleetVehicleHealthRepository(vehicleHealthRepository)) }, configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle, NavArgsDecoder(), analyticsProvider.get() as ProductAnalytics)
                    // The vehicle health repository is assigned to the adapter's delegate inside
                    // apply, so ElectricVehicleSummaryUseCase never receives the adapter without
                    // it. This adapter uses the no-argument constructor instead of
                    // DriverDataAdapter(25).
                    17 -> FleetManagerBatteryLevelsViewModel(ViewModelFactory.createStatusRepository(module), analyticsProvider.get() as ProductAnalytics, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> ElectricVehicleSummaryUseCase(DriverDataAdapter().apply { delegate = vehicleHealthRepository }) }, associationServiceProvider.get() as AppNavigator)
                    // ChecklistImageLoader takes its config and auth repository through
                    // module.component, while the view model's own config comes from
                    // appComponent's provider. The two match only if those providers hand out the
                    // same object. FleetIssueDetailRepository pairs the fleet health repository
                    // with the context helper.
                    18 -> FleetManagerIssueDetailsViewModel(module.component.provideCoderFactory().let { coderFactory -> ServiceRuleChecker(coderFactory) }, ChecklistImageLoader(module.component.configProvider.get() as ConfigProvider, module.component.provideAuthRepository()), analyticsProvider.get() as ProductAnalytics, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> FleetIssueDetailRepository(vehicleHealthRepository, module.component.provideContextHelper()) }, configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, NavArgsDecoder(), module.savedStateHandle)
                    // The fleet health repository is created twice: once wrapped for
                    // FleetHealthRepositoryHolder and once for EntryWriter. DorroRexConfig and
                    // DorroRexResourceProvider are aliases of issuestate.VehicleRemovedDetector
                    // and app.dorrorex.ResourceProviderHolder. The vehicle issues repository is
                    // taken from module explicitly.
                    19 -> FleetManagerIssuesViewModel(module.component.provideContextHelper().let { dateTimeFormatter -> DorroRexUiStateMapper(dateTimeFormatter) }, module.component.provideCoderFactory().let { coderFactory -> DorroRexResourceProvider(coderFactory) }, AppComponent.provideAlveRioRepository(appComponent), configProvider.get() as ConfigProvider, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> FleetHealthRepositoryHolder(VehicleHealthRepository(vehicleHealthRepository)) }, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> EntryWriter(vehicleHealthRepository) }, module.createVehicleIssuesRepository(), associationServiceProvider.get() as AppNavigator, NavArgsDecoder(), module.savedStateHandle, DorroRexConfig())
                    // fleetDatabaseProvider.get() is called twice, once for the adapter registry
                    // and once for the batch uploader. Both come from one database only if that
                    // provider returns a single instance. The VehicleHealthApi interface is created
                    // here for this view model alone.
                    20 -> FleetManagerOverviewViewModel(DriverDataAdapter(25), (module.component.retrofitProvider.get() as Retrofit).let { retrofitProvider -> retrofitProvider.create(VehicleHealthApi::class.java) }.let { api -> VehicleHealthRepositoryImpl(api, VehicleHealthItemMapper(module.component.provideCoderFactory(), 3), module.component.provideUserSettingUseCase(), LocaleUtils(), TaskHost((module.component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase).adapterRegistry, (module.component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase).batchUploader), NotificationHelper(29)) }.let { vehicleHealthRepository -> AlveRioStatusHolder(vehicleHealthRepository) }, CalmeLioTypeFetcher(module.createChargingRepository()), analyticsProvider.get() as ProductAnalytics, FleetOverviewUiMapper(module.component.provideUserSettingUseCase(), module.component.configProvider.get() as ConfigProvider, module.component.provideCoderFactory()), AlveRioCounter(module.component.provideFleetManagerCache()), ThresholdOptionsSheetBuilder(EvSettingsUiMapper(provideCoderFactory(), provideUserSettingUseCase()), provideUserSettingUseCase(), analyticsProvider.get() as ProductAnalytics), AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, AlveRioTilesUseCase(), AppComponent.provideNotificationRepository(module.component).let { multiTypeHolder -> NotificationSettingsSyncer(multiTypeHolder, module.component.providePreferenceDataStoreRepository()) })
                    // The learn-more flag lives in the private shared preferences file named by
                    // that string. Android hands back the same SharedPreferences object for a name
                    // within one process, but a renamed string starts from an empty file.
                    // VehicleDriverInfoItemViewModel gets its navigator through module.component,
                    // separately from the navigator the view model receives.
                    21 -> FleetModeVehicleDetailsViewModel(ViewModelFactory.createVehicleInspectionItemViewModel(module), AppComponent.provideVehicleDetailsRepository(module.component).let { vehicleDetailsRepository -> VehicleDetailsHeaderViewModel(vehicleDetailsRepository, SubscriptionSupportUseCase(LocaleUtils(), DriverDataAdapter(createVehicleRepository()))) }, AppComponent.provideVehicleDetailsRepository(module.component).let { vehicleDetailsRepository -> VehicleDriverInfoItemViewModel(vehicleDetailsRepository, module.component.provideCoderFactory(), module.component.configProvider.get() as ConfigProvider, module.component.associationServiceProvider.get() as AppNavigator) }, ViewModelFactory.createRemoteControlButtonsViewModel(module), ViewModelFactory.createGarsaNexViewModel(module), ViewModelFactory.createVehicleHealthItemsViewModel(module), ViewModelFactory.createNewVehicleLocationItemViewModel(module), contextModule.context.getSharedPreferences("pref.learnmorefte_preference", Context.MODE_PRIVATE).let { sharedPreferences -> PreferenceFlagStore(sharedPreferences, TimeProvider(27)) }, DriverDataAdapter(25), AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, ViewModelFactory.createVehicleIssuesCardViewModel(module), AppComponent.provideLocationRepository(appComponent), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper as ProductAnalytics) }, ErrorStateMapper, associationServiceProvider.get() as AppNavigator, NavArgsDecoder(), module.component.provideVehicleHealthCache().let { amplitudeCache -> VehicleDetailsCacheHolder(amplitudeCache) }, module.savedStateHandle)
                    // Retrofit generates the SubscriptionRemoteSource implementation, which is set
                    // as the adapter's delegate inside apply before TaskHost wraps it. If
                    // retrofitProvider returns something other than a Retrofit, the cast fails
                    // before any network object exists. Date formatting reads the application
                    // context taken through module.component.
                    22 -> LocationHistoryViewModel((module.component.retrofitProvider.get() as Retrofit).let { retrofitProvider -> retrofitProvider.create(SubscriptionRemoteSource::class.java) }.let { subscriptionRemoteSource -> TaskHost(DriverDataAdapter().apply { delegate = subscriptionRemoteSource }, TimeProvider(6)) }, WaypointHelper(module.component.provideCoderFactory(), module.component.provideUserSettingUseCase(), module.component.provideContextHelper()), DateFormatter(module.component.contextModule.context), AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // Builds its resource provider from the coder factory and takes no navigator,
                    // so any navigation has to leave this view model some other way.
                    23 -> LocationSearchViewModel(module.component.provideCoderFactory().let { coderFactory -> LocationSearchResourceProvider(coderFactory) }, analyticsProvider.get() as ProductAnalytics)
                    // messageServiceProvider.get() is cast to LogbookTripFinder here and in
                    // branches 25, 26 and 28. Those logbook screens share trip state through it
                    // only if the provider returns a single finder. The geocoder source is wrapped
                    // in a new GeocodeRepository.
                    24 -> LogbookAddressFinderViewModel(messageServiceProvider.get() as LogbookTripFinder, analyticsProvider.get() as ProductAnalytics, provideGeoCoder().let { geoCoderSource -> GeocodeRepository(geoCoderSource) }, configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // The explicit type arguments to let make the lambda a suspend
                    // (UpdateTripRequest) -> ResultType<Unit>. Each invocation builds a new
                    // SendTripRequest over the captured repository, calls it, and returns whatever
                    // ApiResponseHandler.safeApiCallUnit makes of that call. UserCountryChecker is
                    // created once here, and only its bound isGermanUser method reaches the view
                    // model. The config repository is requested twice: once for this lambda and
                    // once for WasNotDrivingUseCase.
                    25 -> LogbookDetailsViewModel(AppComponent.provideConfigRepository(module.component).let<MultiTypeHolder, suspend (UpdateTripRequest) -> ResultType<Unit>> { configRepositoryProvider -> { request -> ApiResponseHandler.safeApiCallUnit { SendTripRequest(configRepositoryProvider, request)() } } }, AppComponent.provideConfigRepository(module.component).let { configRepositoryProvider -> WasNotDrivingUseCase(configRepositoryProvider) }, module.component.provideUserProfileStore().let { userProfileCache -> UserCountryChecker(userProfileCache) }::isGermanUser, messageServiceProvider.get() as LogbookTripFinder, AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator)
                    // LogbookErrorMapper is the alias of app.errors2.ErrorStateMapper and is
                    // passed as an object, not constructed. LogbookPointMapper converts through
                    // the user setting use case, so unit preferences reach it only from there.
                    26 -> LogbookEditDetailsViewModel(messageServiceProvider.get() as LogbookTripFinder, AppComponent.provideConfigRepository(module.component).let { configRepositoryProvider -> LogbookDetailsRepositoryHolder(configRepositoryProvider) }, LogbookErrorMapper, module.component.provideUserSettingUseCase().let { userSettingUseCase -> LogbookPointMapper(userSettingUseCase) }, analyticsProvider.get() as ProductAnalytics, AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // LogbookApi comes from the unqualified retrofitProvider, which resolves on
                    // appComponent; other branches reach it through module.component. Branch 91
                    // builds an ExportRepository with identical arguments, but each branch creates
                    // its own instance.
                    27 -> LogbookExportViewModel(analyticsProvider.get() as ProductAnalytics, (retrofitProvider.get() as Retrofit).create(LogbookApi::class.java).let { logbookApi -> ExportRepository(logbookApi, LocaleUtils(), NotificationHelper(27)) }, provideUserSettingUseCase(), ExportErrorMapper(), AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator)
                    // GetTripsUseCase is built once, and the view model receives only the bound
                    // fetchTrips reference. Each call to that function therefore uses the same
                    // TripsApi holder and LogbookStepMapper. The isGermanUser reference is bound
                    // to a fresh UserCountryChecker, as in branch 25.
                    28 -> LogbookViewModel(providePreferenceDataStoreRepository(), GetTripsUseCase((module.component.retrofitProvider.get() as Retrofit).let { retrofitProvider -> retrofitProvider.create(TripsApi::class.java) }.let { tripsApi -> MultiTypeHolder(tripsApi, LocaleUtils()) }, LogbookStepMapper(module.component.provideContextHelper(), module.component.provideUserSettingUseCase()))::fetchTrips, module.component.provideUserProfileStore().let { userProfileCache -> UserCountryChecker(userProfileCache) }::isGermanUser, AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator, messageServiceProvider.get() as LogbookTripFinder)
                    // The same file-name rule applies to "pref.requirements": changing the string
                    // starts from an empty file. The IdentityApi is assigned to the
                    // AppRequirementsNetworkDataSource inside apply, so FleetDataCoordinator never
                    // receives a data source without it.
                    29 -> MainViewModel(authProvider.get() as CoroutineDispatchers, contextModule.context.getSharedPreferences("pref.requirements", Context.MODE_PRIVATE).let { sharedPreferences -> PreferencesStore(sharedPreferences, 8) }.let { flagChecker -> FleetDataCoordinator(flagChecker, AppRequirementsNetworkDataSource().apply { dependency = (retrofitProvider.get() as Retrofit).create(IdentityApi::class.java) }, RumEventMapper(19), TimeProvider(27)) }, providePreferenceDataStoreRepository(), module.component.providePreferenceDataStoreRepository().let { dataStoreRepository -> ThemeApplier(DataStorePreferences(dataStoreRepository)) })
                    // The main screen's fragment-era view model keeps its update check time in the
                    // app requirements file that MainViewModel's flag checker reads.
                    56 -> MainViewModelImpl(authProvider.get() as CoroutineDispatchers, SessionStoreImpl(), contextModule.context.getSharedPreferences("pref.requirements", Context.MODE_PRIVATE).let { sharedPreferences -> PathProvider(PreferencesStore(sharedPreferences, 8)) }, DeviceStoreImpl(), configProvider.get() as MainConfigProvider, LoginUseCaseImpl(), module.createGetUserDetailsUseCase(), VehicleLoadUseCaseImpl(), DeepLinkCacheImpl(), analyticsProvider.get() as ProductAnalytics, provideCoderFactory())
                    // Analytics is read twice: once directly, and once through module.component
                    // for the VehicleTapTracker. A separate fleet vehicle repository is created
                    // for this view model.
                    30 -> ManagerBrowseVehiclesViewModel(createFleetVehicleRepository(), AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, configProvider.get() as ConfigProvider, module.component.analyticsProvider.get().let { analyticsHelper -> VehicleTapTracker(analyticsHelper as ProductAnalytics) }, associationServiceProvider.get() as AppNavigator)
                    // FilterStateUpdater is handed a new NotificationHelper(19), and the literal
                    // is passed as it stands. The fleet data goes through LoadFleetUseCase, as in
                    // branch 7.
                    31 -> ManagerMiteNexViewModel(analyticsProvider.get() as ProductAnalytics, module.component.analyticsProvider.get().let { analyticsHelper -> VehicleTapTracker(analyticsHelper as ProductAnalytics) }, AppComponent.provideAuthLogout(appComponent), FilterStateUpdater(NotificationHelper(19)), createFleetVehicleRepository().let { vehicleRepository -> LoadFleetUseCase(vehicleRepository) }, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // provideDateFormatterWrapper() is called twice: once bare on appComponent for
                    // the view model and once through module.component for EvtaLiaUiStateBuilder.
                    // The two formatters are one object only if that method returns one.
                    32 -> EvtaLiaViewModel(configProvider.get() as ConfigProvider, analyticsProvider.get() as ProductAnalytics, AppComponent.provideMessageRepository(appComponent), provideDateFormatterWrapper(), module.component.provideDateFormatterWrapper().let { dateFormatter -> EvtaLiaUiStateBuilder(dateFormatter) }, associationServiceProvider.get() as AppNavigator)
                    // Gets a MessageDetailsArgsDecoder built the same way as branch 34, but takes
                    // the navigator directly rather than wrapped in MessageDetailsNavigator.
                    33 -> MessageDetailsMapViewModel(ViewModelFactory.createAlertItemViewModel(module), analyticsProvider.get() as ProductAnalytics, AppComponent.provideMessageRepository(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle, MessageDetailsArgsDecoder(TimeProvider(15)))
                    // Receives no plain navigator. All of its navigation passes through the
                    // MessageDetailsNavigator built around the association service from
                    // module.component.
                    34 -> MessageDetailsViewModel(ViewModelFactory.createAlertItemViewModel(module), analyticsProvider.get() as ProductAnalytics, AppComponent.provideMessageRepository(appComponent), configProvider.get() as ConfigProvider, module.savedStateHandle, module.component.associationServiceProvider.get().let { associationService -> MessageDetailsNavigator(associationService as AppNavigator) }, MessageDetailsArgsDecoder(TimeProvider(15)))
                    // Reverse geocoding is layered as the geocoder inside ReverseGeocoderImpl
                    // inside LocationCoordinatesFetcher. PollingConfig combines the weather
                    // repository with analytics. Branch 44 builds the same pieces but passes them
                    // in a different constructor order.
                    35 -> MultipleVehicleLocationViewModel(analyticsProvider.get() as ProductAnalytics, AppComponent.provideAuthLogout(appComponent), providePreferenceDataStoreRepository(), associationServiceProvider.get() as AppNavigator, LocationCoordinatesFetcher(ReverseGeocoderImpl(provideGeoCoder())), module.createVehicleRepository(), CoroutineContexts(), PollingConfig(AppComponent.provideWeatherRepository(module.component), analyticsProvider.get() as ProductAnalytics))
                    // Same two dependencies as EnterVinViewModel (13).
                    36 -> NameVehicleViewModel(AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics)
                    // The notification repository is taken with appComponent, as in branch 90.
                    // Branches 20 and 41 pass module.component to the same helper.
                    37 -> NotificationSettingsViewModel(AppComponent.provideNotificationRepository(appComponent), NotificationSettingStateUiBuilder(), associationServiceProvider.get() as AppNavigator, module.component.provideCoderFactory().let { coderFactory -> NotificationResourceProvider(coderFactory) })
                    // Loads through createVehicleRemoteRepository, which branches 1 and 49 and the
                    // fragment-era branches 65 to 67 each call separately.
                    38 -> MimeDexViewModel(analyticsProvider.get() as ProductAnalytics, ViewModelFactory.createVehicleRemoteRepository(module), AppComponent.provideAuthLogout(appComponent), MimeDexErrorMapper(), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, NavArgsDecoder(), module.savedStateHandle)
                    // Has no dependencies, so a new instance is the only thing each call produces.
                    39 -> OnResumeFromBackgroundViewModel()
                    // Only the cache property of the analytics settings reaches the view model,
                    // wrapped in PrivacyAnalyticsSettingsImpl. Branch 69 builds the same wrapper
                    // for the fragment version.
                    40 -> PrivacySettingsViewModel(PrivacyAnalyticsSettingsImpl(provideAnalyticsSettings().cache), associationServiceProvider.get() as AppNavigator)
                    // The checklist service repository is requested twice, for
                    // ChecklistRepositoryWrapper and ChecklistRepositoryHolder, and the outlier
                    // repository twice, for VehicleModelTracker and VehicleDetailsFetcher.
                    // ErrorDialogMapper is an object. NotificationSettingsSyncer is assembled as
                    // in branch 20.
                    41 -> ProductivityViewModel(module.component.provideChecklistServiceRepository().let { checklistRepository -> ChecklistRepositoryWrapper(checklistRepository) }, AppComponent.provideOutlierRepository(module.component).let { vehicleRepository -> VehicleModelTracker(vehicleRepository, module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper as ProductAnalytics) }) }, module.component.provideChecklistServiceRepository().let { checklistRepository -> ChecklistRepositoryHolder(checklistRepository) }, AppComponent.provideOutlierRepository(module.component).let { vehicleRepository -> VehicleDetailsFetcher(vehicleRepository) }, createChargingRepository().let { chargingRepository -> CalmeLioTypeFetcher(chargingRepository) }, CylaTiaDetailsMapper(), AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, ErrorDialogMapper, associationServiceProvider.get() as AppNavigator, AppComponent.provideNotificationRepository(module.component).let { multiTypeHolder -> NotificationSettingsSyncer(multiTypeHolder, module.component.providePreferenceDataStoreRepository()) }, configProvider.get() as ConfigProvider)
                    // notificationProvider.get() is cast to ReportIssueManager ten times, once for
                    // each wrapper, the image adder, the relay, the accessor and IssueReporter.
                    // Those parts share report state only if the provider returns a single
                    // manager. Two CreateImageFileUseCase instances exist: one passed directly and
                    // one inside StreamToFileWriter. The image repository is also requested twice.
                    // IssueChecks and VehicleUrls are objects, so they are shared rather than
                    // constructed.
                    42 -> ReportIssueViewModel(DriverDataAdapter(25), authProvider.get() as CoroutineContextProvider, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesHolder(reportIssueManager) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesDelegate(reportIssueManager) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesBinder(reportIssueManager) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesWrapper(reportIssueManager) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesGateway(reportIssueManager) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesConnector(reportIssueManager) }, CreateImageFileUseCase(module.component.contextModule.context, NotificationHelper(7), module.component.analyticsConfigProvider.get() as BuildConfigProvider), StreamToFileWriter(module.component.contextModule.context, CreateImageFileUseCase(module.component.contextModule.context, NotificationHelper(7), module.component.analyticsConfigProvider.get() as BuildConfigProvider)), (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssueImageAdder(reportIssueManager) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesRelay(reportIssueManager) }, IssueChecks, module.component.provideImageRepository().let { imageRepository -> ImageRepositoryWrapper(imageRepository) }, module.component.provideImageRepository().let { imageRepository -> ImageRepositoryHolder(imageRepository) }, (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> IssueReporter(reportIssueManager, module.component.analyticsProvider.get() as ProductAnalytics) }, AppComponent.provideAuthLogout(appComponent), (module.component.notificationProvider.get() as ReportIssueManager).let { reportIssueManager -> ReportIssuesAccessor(reportIssueManager) }, provideAuthRepository(), analyticsProvider.get() as ProductAnalytics, ReportIssueErrorMapper(), VehicleUrls, associationServiceProvider.get() as AppNavigator, module.savedStateHandle, NavArgsDecoder())
                    // configProvider.get() is called three times: twice through module.component
                    // and once on appComponent. ConfigGateway, ConfigHolder and the view model see
                    // one config only if those calls return the same object. The config is placed
                    // in the Logger2 wrapper before ConfigGateway receives it.
                    43 -> SettingsViewModel((module.component.configProvider.get() as ConfigProvider).let { configProvider -> Logger2().apply { delegate = configProvider } }.let { holder -> ConfigGateway(holder) }, (module.component.configProvider.get() as ConfigProvider).let { configProvider -> ConfigHolder(configProvider) }, AppComponent.provideAuthLogout(appComponent), analyticsProvider.get() as ProductAnalytics, associationServiceProvider.get() as AppNavigator, configProvider.get() as ConfigProvider, providePreferenceDataStoreRepository())
                    // Uses the same geocoding, polling and coroutine pieces as branch 35, in a
                    // different order. It adds UserProfileCacheHolder over the user profile store
                    // taken through module.component.
                    44 -> SingleVehicleLocationViewModel(analyticsProvider.get() as ProductAnalytics, associationServiceProvider.get() as AppNavigator, LocationCoordinatesFetcher(ReverseGeocoderImpl(provideGeoCoder())), module.createVehicleRepository(), PollingConfig(AppComponent.provideWeatherRepository(module.component), analyticsProvider.get() as ProductAnalytics), CoroutineContexts(), UserProfileCacheHolder(module.component.provideUserProfileStore()), NavArgsDecoder(), module.savedStateHandle)
                    // FirebaseMessaging.getInstance() needs the default Firebase app to be
                    // initialised before this branch runs, otherwise it throws an
                    // IllegalStateException. ContentPresenceChecker is built twice, each from its
                    // own provideAuthRepository() call: once for the view model and once inside
                    // PushRegistrationManager.
                    45 -> SplashViewModel(AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, module.component.provideAuthRepository().let { amplitudeLogger -> TokenStorage(amplitudeLogger) }, analyticsProvider.get() as ProductAnalytics, module.component.provideAuthRepository().let { amplitudeLogger -> ContentPresenceChecker(amplitudeLogger) }, AppComponent.provideTermsRepository(module.component).let { applicationContextHolder -> TermsRepositoryHolder(applicationContextHolder) }, ViewModelFactory.createLogbookViewModel(module), module.component.provideAnalyticsSettings().let { configDao -> PrivacyAnalyticsSettingsHolder(configDao) }, module.component.provideChecklistDataSource().let { preferenceDataStore -> PushRegistrationManager(preferenceDataStore, module.component.provideAuthRepository().let { amplitudeLogger -> ContentPresenceChecker(amplitudeLogger) }, module.component.configProvider.get() as ConfigProvider, RumEventMapper(7), PushTokenFetcher(FirebaseMessaging.getInstance(), 1)) }, provideUserSettingUseCase(), module.component.contextModule.context.let { context -> ContextHolder(context) }, associationServiceProvider.get() as AppNavigator, SessionHolder(), (module.component.checklistRepositoryProvider.get() as AuthDataRepository).let { dataSource -> DataRepositoryHolder(dataSource) }, (module.component.vehicleRepositoryProvider.get() as AuthRepository).let { authDataSource -> AuthRepositoryHolder(authDataSource) })
                    // The session store is the auth cache that provideAuthRepository wraps. The navigator
                    // is the one of the nav host the requesting fragment sits in.
                    57 -> SplashViewModelImpl(SplashDelegate(), configProvider.get() as MainConfigProvider, authProvider.get() as CoroutineDispatchers, provideAuthRepository().delegate as PreferencesStore, RepositoryImpl(), provideAmplitudeExperiments(), NavHostFragment.findNavController(module.viewModelStoreOwner as Fragment))
                    // Uses the same offline checklist use case and VehicleDetailsFetcher
                    // construction as branch 14. It receives a new
                    // StandaloneCategoryResourceProvider built from the coder factory.
                    46 -> StandaloneCategoryViewModel(provideOfflineChecklistUseCase(), module.component.provideCoderFactory().let { coderFactory -> StandaloneCategoryResourceProvider(coderFactory) }, SectionQuestionMapper(), VehicleDetailsFetcher(AppComponent.provideOutlierRepository(module.component)), AppComponent.provideAuthLogout(appComponent), StandaloneCategoryErrorMapper(), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // Reads the terms through a RepositoryWrapper over the terms repository.
                    // TermsConditionsErrorMapper is the alias of alsatia.RoleHolder and is
                    // constructed fresh.
                    47 -> TermsConditionsViewModel(AppComponent.provideTermsRepository(module.component).let { repository -> RepositoryWrapper(repository) }, AppComponent.provideAuthLogout(appComponent), TermsConditionsErrorMapper(), module.savedStateHandle, associationServiceProvider.get() as AppNavigator, configProvider.get() as ConfigProvider, NavArgsDecoder())
                    // The Retrofit-generated TermsAndConditionsApi is assigned to the
                    // DependencyHolder inside apply before data.DataRepository receives it.
                    // DataRepository here is a different type from the
                    // auth.repository.DataRepository imported as AuthDataRepository.
                    48 -> TermsPrivacyViewModel(authProvider.get() as CoroutineDispatchers, (module.component.retrofitProvider.get() as Retrofit).let { retrofitProvider -> retrofitProvider.create(TermsAndConditionsApi::class.java) }.let { termsAndConditionsApi -> DataRepository(DependencyHolder().apply { dependency = termsAndConditionsApi }, LocaleUtils()) }.let { termsConditionsRepository -> TermsPrivacyRepositoryHolder(termsConditionsRepository) }, AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // Takes its own createVehicleRemoteRepository result. The fragment-era
                    // PelsaVoViewModelImpl (65) wraps a separate one in PelsaVoRepository.
                    49 -> PelsaVoViewModel(ViewModelFactory.createVehicleRemoteRepository(module), AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // Reads and writes units through the user setting use case. The fragment-era
                    // UnitsViewModelImpl (72) goes through createUnitsRepository instead.
                    50 -> UnitsViewModel(provideUserSettingUseCase(), AppComponent.provideAuthLogout(appComponent), associationServiceProvider.get() as AppNavigator)
                    // GetVehicleHistoryUseCaseImpl is built exactly as in branch 61, from a
                    // Retrofit VehicleApi and a VehicleDetailsMapper whose arguments are passed as
                    // they stand. The two view models never share a use case instance.
                    51 -> VehicleHistoryViewModel(ViewModelFactory.createApiService(module), AppComponent.provideAuthLogout(appComponent), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper as ProductAnalytics) }, module.savedStateHandle, associationServiceProvider.get() as AppNavigator, GetVehicleHistoryUseCaseImpl((retrofitProvider.get() as Retrofit).create(VehicleApi::class.java), VehicleDetailsMapper(TimeProvider(24), 0)))
                    // Built with no arguments.
                    52 -> VehicleIssuesViewModel()
                    // provideAssociationDataSource is called three times, once per fetcher, so the
                    // unassociated, associated and association fetchers share one source only if
                    // that helper returns one. Analytics reaches this view model twice: once raw
                    // and once wrapped as VinDriversAnalytics.
                    53 -> VinDriversListViewModel(UnassociatedDriversFetcher(AppComponent.provideAssociationDataSource(module.component)), AssociatedDriversFetcher(AppComponent.provideAssociationDataSource(module.component)), AssociationFetcher(AppComponent.provideAssociationDataSource(module.component)), VinDriversErrorMapper(), AppComponent.provideAuthLogout(appComponent), configProvider.get() as ConfigProvider, associationServiceProvider.get() as AppNavigator, analyticsProvider.get() as ProductAnalytics, module.component.analyticsProvider.get().let { analyticsHelper -> VinDriversAnalytics(analyticsHelper as ProductAnalytics) }, provideVehicleHealthCache(), NavArgsDecoder(), module.savedStateHandle)
                    // Navigation is its only dependency.
                    54 -> VinLocationViewModel(associationServiceProvider.get() as AppNavigator)
                    // Ids run from 0 to 76 without gaps (56 and 57 stand beside MainViewModel and
                    // SplashViewModel, 58 to 76 build the fragments' *Impl view models), then 90 up for the
                    // settings screens' fragment view models. Any other
                    // value reaches the else branch and throws an AssertionError carrying that id,
                    // so a new view model needs its own branch under an unused id.
                    55 -> VinScannerViewModel(ViewModelFactory.createVehicleStatusProvider(module), ScannerHelper(), associationServiceProvider.get() as AppNavigator, module.savedStateHandle)
                    // The terms are loaded through the terms repository, as the splash screen's check does.
                    58 -> TermsConditionsViewModelImpl(authProvider.get() as CoroutineDispatchers, analyticsProvider.get() as ProductAnalytics, ErrorHandlerImpl(), AppComponent.provideTermsRepository(module.component).let { applicationContextHolder -> TermsConditionsLoader(TermsRepositoryHolder(applicationContextHolder)) })
                    // StatusProviderImpl is also constructed in branches 71 and 76, and each
                    // branch gets its own instance.
                    59 -> ConsentIntroductionViewModelImpl(StatusProviderImpl())
                    // The same dispatchers go in twice, and the same tracker as analytics and as tracker.
                    60 -> VehicleSearchViewModelImpl(authProvider.get() as CoroutineDispatchers, authProvider.get() as CoroutineDispatchers, LoadingHandlerImpl(), ApiErrorDialogViewModelImpl(), ErrorStatesImpl(), ErrorHandlingViewModelImpl(), createFleetVehicleRepository(), analyticsProvider.get() as AmplitudeAnalyticsTracker, analyticsProvider.get() as ProductAnalytics, VehicleNavigator(), provideAmplitudeExperiments())
                    // Unlike the other fragment-era view models, this one casts analytics to
                    // ProductAnalytics. Branch 60 casts the same provider to both ProductAnalytics
                    // and AmplitudeAnalyticsTracker, so every branch here runs only if that
                    // provider's object implements both types.
                    61 -> VehicleHistoryViewModelImpl(GetVehicleHistoryUseCaseImpl((retrofitProvider.get() as Retrofit).create(VehicleApi::class.java), VehicleDetailsMapper(TimeProvider(24), 0)), VehicleHistoryErrorStateMapper(), authProvider.get() as CoroutineDispatchers, VehicleHistoryFormatterImpl(), ErrorStatesImpl(), VinExtractorController(), VinForUspImpl(), ErrorDialogImpl(), ErrorStateReporterImpl(), AuthTokenManagerUseCase(), analyticsProvider.get() as ProductAnalytics)
                    // BrowseVehiclesRepository is the alias of repository.VehicleRepository. It is
                    // built over a Retrofit VehiclesApi, a different service interface from the
                    // VehicleApi used by branches 51, 61 and 76.
                    62 -> BrowseVehiclesViewModelImpl(ApiErrorHandlerImpl(), BrowseVehiclesRepository((retrofitProvider.get() as Retrofit).create(VehiclesApi::class.java)), authProvider.get() as CoroutineDispatchers, RefreshDelegateImpl(), DataStoreImpl())
                    // Built with no arguments.
                    63 -> FleetManagerViewModelImpl()
                    // Built with no arguments.
                    64 -> LogbookCategorizeDialogViewModelImpl()
                    // PelsaVo, JalreRel and MimeDex each load the vehicle through their own loader.
                    65 -> PelsaVoViewModelImpl(PelsaVoRepository(ViewModelFactory.createVehicleRemoteRepository(module)), analyticsProvider.get() as AmplitudeAnalyticsTracker)
                    // ContextProvider wraps the application context held by contextModule. The
                    // vehicle data arrives through a VehicleHealthDelegate over this branch's own
                    // remote repository.
                    66 -> JalreRelDetailsViewModelImpl(ContextProvider(contextModule.context), VehicleHealthDelegate(ViewModelFactory.createVehicleRemoteRepository(module)), analyticsProvider.get() as AmplitudeAnalyticsTracker)
                    // The remote repository is wrapped in a ViewModelDelegateImpl, which is the
                    // only route from this view model to the vehicle data.
                    67 -> MimeDexViewModelImpl(ViewModelDelegateImpl(ViewModelFactory.createVehicleRemoteRepository(module)), analyticsProvider.get() as AmplitudeAnalyticsTracker)
                    // Every collaborator except the dispatchers and the amplitude experiments is
                    // constructed fresh here. That includes a new ConnectivityImpl and a new
                    // ErrorHandlerImpl, so no state is shared with other view models through them.
                    68 -> StandaloneCategoryViewModelImpl(NavArgsProvider(), authProvider.get() as CoroutineDispatchers, CategoryChecklistMapper(), StateHandlerImpl(), SessionStateImpl(), provideAmplitudeExperiments(), ErrorHandlerImpl(), ConnectivityImpl())
                    // The privacy settings live in the analytics settings file.
                    69 -> PrivacySettingsViewModelImpl(PrivacyAnalyticsSettingsImpl(provideAnalyticsSettings().cache))
                    // The terms API is assigned to the DependencyHolder inside apply, as for TermsPrivacyViewModel.
                    70 -> TermsPrivacyViewModelImpl(authProvider.get() as CoroutineDispatchers, (module.component.retrofitProvider.get() as Retrofit).let { retrofitProvider -> retrofitProvider.create(TermsAndConditionsApi::class.java) }.let { termsAndConditionsApi -> DataRepository(DependencyHolder().apply { dependency = termsAndConditionsApi }, LocaleUtils()) }.let { termsConditionsRepository -> TermsPrivacyStore(termsConditionsRepository) }, ApiErrorHandlerImpl(), ErrorDialogImpl())
                    // Both WallboxWebViewClient and DataStoreImpl are created new for each view
                    // model, so a second instance starts with its own client and store.
                    71 -> WallboxWebViewViewModelImpl(WallboxWebViewClient(), configProvider.get() as MainConfigProvider, StatusProviderImpl(), DataStoreImpl())
                    // BaseViewModelImpl and ErrorHandlerImpl are new per call. Config is cast to
                    // config.ConfigProvider, as in the other fragment-era settings branches.
                    72 -> UnitsViewModelImpl(authProvider.get() as CoroutineDispatchers, ViewModelFactory.createUnitsRepository(module), ErrorHandlerImpl(), BaseViewModelImpl(), configProvider.get() as MainConfigProvider)
                    // The feature flag store resets the debug settings to the environment's config.
                    73 -> DebugSettingsViewModelImpl(authProvider.get() as CoroutineDispatchers, ViewModelFactory.createPreferencesRepository(module), configProvider.get() as MainConfigProvider)
                    // The logbook source loads into the repository the view model hands the fragment,
                    // and the categories source clears the view model's own state holder. The
                    // navigator is the one of the nav host the requesting fragment sits in.
                    74 -> LogbookStateHolderImpl().let { stateHolder -> LogbookViewModelImpl(ErrorSourceImpl(), ProgressStateImpl(), LogbookSourceImpl(logbookRepository), CategoriesSourceImpl(stateHolder), VehicleSourceImpl(), EventSourceImpl(), authProvider.get() as CoroutineDispatchers, stateHolder, logbookRepository, configProvider.get() as FeatureFlags, ConnectivityChecker(contextModule.context), ViewModelFactory.createApiService(module).repository as VehicleRepositoryImpl, NavHostFragment.findNavController(module.viewModelStoreOwner as Fragment), analyticsProvider.get() as AmplitudeAnalyticsTracker, LogbookFilterManager(logbookFilterStore, contextModule.context.resources)) }
                    // The merge screen reads the logbook the list loaded and sends the merge through the logbook API.
                    85 -> LogbookMergeViewModelImpl(authProvider.get() as CoroutineDispatchers, ApiErrorHandlerImpl(), SnackbarHandlerImpl(), LoadingHandlerImpl(), logbookRepository, LogbookStateHolderImpl(), ResourceProvider(contextModule.context), ErrorDialogImpl())
                    // The filter screen stores the filter that the logbook list applies.
                    86 -> LogbookFilterViewModelImpl(FilterDependencies(logbookFilterStore, LogbookState()), ResourceProvider(contextModule.context), analyticsProvider.get() as ProductAnalytics)
                    // The fragment-era export sends through the export repository of the Compose export (27),
                    // for the vehicle of the logbook the list loaded.
                    91 -> ExportLogbookViewModelImpl(ExportResultDelegateImpl((retrofitProvider.get() as Retrofit).create(LogbookApi::class.java).let { logbookApi -> ExportRepository(logbookApi, LocaleUtils(), NotificationHelper(27)) }), SearchDelegateImpl(), ErrorStateDelegateImpl(), MessageDelegateImpl(), DownloadStateDelegateImpl(), VehicleContextImpl(logbookRepository.cache), authProvider.get() as CoroutineDispatchers, analyticsProvider.get() as AmplitudeAnalyticsTracker)
                    // Its only dependency is a new ErrorStateReporterImpl, the same class that
                    // branch 61 constructs for the vehicle history view model.
                    75 -> VinScannerViewModelImpl(ErrorStateReporterImpl())
                    // The repository asks the server for the driver's assigned vehicle.
                    76 -> ProductivityViewModelImpl(ProductivityRepositoryImpl(ServiceHolder((retrofitProvider.get() as Retrofit).create(VehicleApi::class.java), 0)), analyticsProvider.get() as AmplitudeAnalyticsTracker, ErrorStateDelegateImpl(), authProvider.get() as CoroutineDispatchers, ApiErrorHandlerImpl(), StatusProviderImpl(), analyticsProvider.get() as AmplitudeAnalyticsTracker, DeepLinkCacheImpl())
                    // The notifications screen loads and saves through the notification settings repository.
                    90 -> NotificationsViewModelImpl(authProvider.get() as CoroutineDispatchers, ApiRepositoryImpl(AppComponent.provideNotificationRepository(appComponent)), PreferencesContractImpl(), ErrorHandlerImpl(), analyticsProvider.get() as AmplitudeAnalyticsTracker)
                    else -> throw AssertionError(providerId)
                }
            }
        }
    }
}
