package app.di

import app.checklist.flow.DriverDataAdapter
import app.mapping4.JalreRelErrorMapper
import analytics3.VehicleAnalyticsReporter
import android.content.Context
import appcontext.ContextHolder
import battery.ElectricVehicleSummaryUseCase
import app.browse.vehicles.FilterStateUpdater
import app.browse.vehicles.VehicleTapTracker
import app.home.charging.CalmeLioTypeFetcher
import app.injection.ChecklistRepositoryHolder
import app.injection.ChecklistRepositoryWrapper
import app.injection.ImageRepositoryHolder
import app.injection.ImageRepositoryWrapper
import checklistoptions.ChecklistOptions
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
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerMiteNexViewModel
import com.google.firebase.messaging.FirebaseMessaging
import brivitro.DriverHolder
import app.contentcheck.ContentPresenceChecker
import app.analytics.identity.FleetDataCoordinator
import app.coroutines.CoroutineContexts
import data.DataRepository
import fleet.association.AssociatedDriversFetcher
import fleet.association.AssociationFetcher
import fleet.association.UnassociatedDriversFetcher
import drivers.VinDriversAnalytics
import app.errors.mapping.VinDriversErrorMapper
import evmetec.ExistingIssueHelper
import fleet.LoadFleetUseCase
import alverio.AlveRioIssuesSource
import dorrorex.DorroRexResourceProvider
import app.dorrorex.DorroRexUiStateMapper
import fleetissuesconfig.DorroRexConfig
import bririto.FleetVehicleHealthRepository
import geocode.GeocodeRepository
import healthapi.VehicleHealthApi
import app.messages.mapping.VehicleHealthItemMapper
import healthrepository.VehicleHealthRepositoryImpl
import healthtiles.AlveRioCounter
import healthtiles.AlveRioTilesUseCase
import fleet.checklist.ChecklistImageLoader
import fleet.checklist.AlveRioStatusHolder
import app.vehicle.health3.VehicleHealthRepository
import historyerrors.VehicleHistoryErrorMapper
import holder.DependencyHolder
import app.charging.CylaTiaDetailsMapper
import identity.IdentityApi
import inject.InstanceSource
import app.checklist4.IssueChecks
import app.fleet.issuedetail.FleetIssueDetailRepository
import app.database.writes.EntryWriter
import issuefilter.ExistingIssuesFilter
import app.issue.CreateImageFileUseCase
import app.issue.IssueReporter
import app.issue.StreamToFileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.vehicle.report.PreferenceFlagStore
import app.locale.LocaleUtils
import app.location.LocationCoordinatesFetcher
import app.location.PollingConfig
import app.location.ReverseGeocoderImpl
import locationhistory.DateFormatter
import trip.events.LocationHistoryErrorMapper
import trip.events.WaypointHelper
import locationsearch.LocationSearchResourceProvider
import app.logbook3.UserCountryChecker
import logbookapi.LogbookApi
import logbook.details.LogbookDetailsRepositoryHolder
import logbook.details.LogbookDetailsRepositoryProvider
import logbook.LogbookPointMapper
import logbookerrors.LogbookErrorMapper
import roles.ExportErrorMapper
import logbook.api.LogbookDetailsHolder
import app.logbook.trip.LogbookStepMapper
import app.vehicle.mapping.ErrorDialogMapper
import app.vehicle.mapping.SectionQuestionMapper
import markers.LocationMarkerFactory
import app.evtalia.MessageDetailsArgsDecoder
import app.evtalia.MessageDetailsNavigator
import app.navigation5.NavArgsDecoder
import notificationsettings.NotificationResourceProvider
import app.messages.NotificationSettingsSyncer
import mimedex.MimeDexErrorMapper
import onboarding.ErrorMessageMapper
import overview.FleetOverviewUiMapper
import app.preferences.DataStorePreferences
import app.profile.UserProfileCacheHolder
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
import singlelocation.SingleVehicleLocationErrorMapper
import repository.holder.AuthRepositoryHolder
import repository.holder.DataRepositoryHolder
import repository.holder.PrivacyAnalyticsSettingsHolder
import splash.SessionHolder
import checklist.StandaloneCategoryErrorMapper
import standalone.StandaloneCategoryResourceProvider
import store.PreferencesStore
import subscription.SubscriptionSupportUseCase
import subscriptionapi.SubscriptionRemoteSource
import app.session.RepositoryWrapper
import terms.TermsRepositoryHolder
import app.terms.TermsAndConditionsApi
import termserrors.TermsConditionsErrorMapper
import termsprivacy.TermsPrivacyRepositoryHolder
import app.theme.ThemeApplier
import fleet.manager.ThresholdOptionsSheetBuilder
import authtokens.TokenStorage
import trips.GetTripsUseCase
import app.classification.TripsApi
import app.errors.codes.PlaceholderHolder
import app.vehicle4.VehicleUrls
import app.user.role.UserRoleResolver
import vehicle2.VehicleDetailsFetcher
import vehicle.VehicleHistoryRepositoryImpl
import vehicle2.VehicleModelTracker
import vehicle.api.VehicleApi
import app.vehicles2.VehicleDetailsCacheHolder
import vehicledetails.ErrorStateMapper
import vehiclehistory.VehicleHistoryRemoteSource
import vehiclemapping.VehicleMapper
import app.vehicle.errors.ErrorStateMapperKt

/** Builds the view model registered under [providerId]. */
class ViewModelSwitchProvider(
    private val appComponent: AppComponent,
    private val module: ViewModelFactory,
    private val providerId: Int
) : InstanceSource {
    /**
     * Returns a new view model on every call; nothing in this method caches the result, so any
     * sharing comes only from what the providers and factory methods hand back. Inside the nested
     * `with` blocks appComponent is the innermost receiver, so an unqualified call that both
     * objects define resolves to appComponent. Arguments written as `module.…` or
     * `module.component.…` go through the factory instead, and they need not return the same
     * object as the unqualified form.
     */
    override fun get(): Any {
        return with(module) {
            with(appComponent) {
                // Every branch passes its arguments by position. Where two constructor parameters
                // share a type, swapping them still compiles but wires the wrong dependency, so
                // keep each list in the constructor's order.
                when (providerId) {
                    0 -> AccessibilityViewModel(provideApplicationContext(), associationServiceProvider.get(), provideDataStoreRepository().let { dataStoreRepository -> DataStorePreferences(dataStoreRepository) }, LocaleUtils())
                    1 -> JalreRelDetailsViewModel(createJalreRelRepository(), analyticsProvider.get(), createVehicleRemoteRepository(), provideAuthLogout(), JalreRelErrorMapper(), configProvider.get(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle)
                    2 -> BadgesViewModel(createAlertRepository())
                    // A fresh SupervisorJob plus Dispatchers.Default is created for each
                    // ChecklistViewModel, so no other view model shares or cancels it. Under a
                    // SupervisorJob, one failing child coroutine does not cancel its siblings.
                    // Dispatchers.Default runs that work on the shared background pool rather than
                    // the main thread. provideImageRepository() is called three times, once on
                    // appComponent and twice through module.component, one call per argument.
                    3 -> ChecklistViewModel(provideImageRepository(), authProvider.get(), createVehicleDetailsProvider(), module.component.provideChecklistRepositoryImpl().let { checklistRepository -> ChecklistRepositoryHolder(checklistRepository) }, createVehicleSummaryProvider(), module.component.provideImageRepository().let { imageRepository -> ImageRepositoryHolder(imageRepository) }, createVehicleLocationProvider(), module.component.provideImageRepository().let { imageRepository -> ImageRepositoryWrapper(imageRepository) }, IssueChecks(), provideBackoffPolicy(), analyticsProvider.get(), SupervisorJob().plus(Dispatchers.Default), createVehicleSettingsProvider(), createVehicleCommandProvider(), provideAuthLogout(), provideAuthCacheSource(), UserRoleResolver(createVehicleRepository()), ChecklistOptions(), associationServiceProvider.get(), module.savedStateHandle)
                    4 -> ConsentIntroductionViewModel(provideAuthLogout(), associationServiceProvider.get())
                    5 -> ConsentOptionsViewModel(provideAnalyticsSettings(), provideAuthLogout(), createLogbookViewModel(), DriverHolder(), associationServiceProvider.get())
                    6 -> DebugSettingsViewModel(createPreferencesRepository(), configProvider.get(), provideEncryptedUserProfile(), associationServiceProvider.get())
                    7 -> DriverMiteNexViewModel(createApiService(), analyticsProvider.get(), createVehicleStatusProvider(), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper) }, provideAuthLogout(), DriverDataAdapter(25), createLogoutViewModelDependency(), createFleetVehicleRepository().let { vehicleRepository -> LoadFleetUseCase(vehicleRepository) }, associationServiceProvider.get(), module.savedStateHandle, ErrorStateMapperKt())
                    8 -> DriverCylaTiaViewModel(createCalmeLioViewModel(), provideAuthLogout(), associationServiceProvider.get(), analyticsProvider.get())
                    9 -> DriverPrivacyModeViewModel(associationServiceProvider.get(), analyticsProvider.get(), provideGdprRepository(), NavArgsDecoder(), module.savedStateHandle)
                    // VehicleDetailsFetcher and VehicleModelTracker each receive their own
                    // provideOutlierRepository() call. The analytics reporter passed to the
                    // tracker comes from module.component rather than from appComponent.
                    10 -> DriverVehicleDetailsViewModelImpl(configProvider.get(), provideAuthLogout(), analyticsProvider.get(), DriverDataAdapter(25), createVehicleReportIssueItemViewModel(), createVehicleInspectionItemViewModel(), VehicleDetailsFetcher(module.component.provideOutlierRepository()), ErrorStateMapper(), VehicleDetailsHeaderViewModel(module.component.provideVehicleDetailsRepository(), SubscriptionSupportUseCase(LocaleUtils(), DriverDataAdapter(createVehicleRepository()))), createVehicleIssuesCardViewModel(), createRemoteControlButtonsViewModel(), createGarsaNexViewModel(), createVehicleHealthItemsViewModel(), createNewVehicleLocationItemViewModel(), module.component.provideVehicleHealthCache().let { amplitudeCache -> VehicleDetailsCacheHolder(amplitudeCache) }, module.component.provideOutlierRepository().let { vehicleRepository -> VehicleModelTracker(vehicleRepository, module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper) }) }, associationServiceProvider.get())
                    11 -> DriverVehicleSearchViewModel(createApiService(), createVehicleStatusProvider(), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper) }, createFleetVehicleRepository(), DriverDataAdapter(25), provideAuthLogout(), configProvider.get(), associationServiceProvider.get(), module.savedStateHandle, ErrorStateMapperKt())
                    12 -> EnlargedImagesViewModel(module.createIssueImagesRepository(), configProvider.get(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle)
                    13 -> EnterVinViewModel(provideAuthLogout(), createRetrofitUploadService(), provideCoderFactory(), ErrorMessageMapper(), analyticsProvider.get())
                    14 -> EvmeTecViewModel(provideChecklistSource(), createBrowseAnalytics(), ExistingIssueHelper(), createGarsaNexStore(), provideAuthCacheSource(), VehicleDetailsFetcher(module.component.provideOutlierRepository()), provideAuthLogout(), analyticsProvider.get(), ExistingIssuesFilter(), associationServiceProvider.get())
                    15 -> FleetChargersViewModel(createCalmeLioViewModel(), provideAuthLogout(), analyticsProvider.get(), associationServiceProvider.get())
                    // createFleetVehicleHealthRepository() is called once for each wrapper, so the
                    // two wrappers get results from separate calls.
                    16 -> AlveRioCategoryViewModel(provideVehicleDetailsRepository(), createHealthCategorySource(), createSessionRepository(), createFleetVehicleHealthRepository().let { vehicleHealthRepository -> VehicleHealthRepository(AlveRioIssuesSource(vehicleHealthRepository)) }, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> FleetVehicleHealthRepository(vehicleHealthRepository) }, configProvider.get(), associationServiceProvider.get(), module.savedStateHandle, NavArgsDecoder(), analyticsProvider.get())
                    // The delegate is set inside apply, before the adapter is handed on, so
                    // ElectricVehicleSummaryUseCase only ever receives an adapter that already has
                    // it.
                    17 -> FleetManagerBatteryLevelsViewModel(createStatusRepository(), analyticsProvider.get(), createFleetVehicleHealthRepository().let { vehicleHealthRepository -> ElectricVehicleSummaryUseCase(DriverDataAdapter().apply { delegate = vehicleHealthRepository }) }, associationServiceProvider.get())
                    18 -> FleetManagerIssueDetailsViewModel(module.component.provideCoderFactory().let { coderFactory -> ServiceRuleChecker(coderFactory) }, ChecklistImageLoader(module.component.configProvider.get(), module.component.provideAuthCacheSource()), analyticsProvider.get(), createFleetVehicleHealthRepository().let { vehicleHealthRepository -> FleetIssueDetailRepository(vehicleHealthRepository, module.component.provideContextHelper()) }, configProvider.get(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle)
                    // As in the health-category branch, each wrapper here gets its own
                    // createFleetVehicleHealthRepository() call rather than one shared result.
                    19 -> FleetManagerIssuesViewModel(module.component.provideContextHelper().let { dateTimeFormatter -> DorroRexUiStateMapper(dateTimeFormatter) }, module.component.provideCoderFactory().let { coderFactory -> DorroRexResourceProvider(coderFactory) }, provideAlveRioRepository(), configProvider.get(), createFleetVehicleHealthRepository().let { vehicleHealthRepository -> VehicleHealthRepository(AlveRioIssuesSource(vehicleHealthRepository)) }, createFleetVehicleHealthRepository().let { vehicleHealthRepository -> EntryWriter(vehicleHealthRepository) }, module.createVehicleIssuesRepository(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle, DorroRexConfig())
                    // fleetDatabaseProvider.get() is called twice, once for the adapter registry
                    // and once for the batch uploader. Both come from one database only if that
                    // provider returns a single instance. TaskHost is built twice in this branch
                    // from different arguments, and the VehicleHealthApi interface is created here
                    // for this view model alone.
                    20 -> FleetManagerOverviewViewModel(DriverDataAdapter(25), module.component.retrofitProvider.get().let { retrofitProvider -> retrofitProvider.create(VehicleHealthApi::class.java) }.let { api -> VehicleHealthRepositoryImpl(api, VehicleHealthItemMapper(module.component.provideCoderFactory(), 3), module.component.provideVehicleHealthRepository(), LocaleUtils(), TaskHost(module.component.fleetDatabaseProvider.get().adapterRegistry(), module.component.fleetDatabaseProvider.get().batchUploader()), NotificationHelper(29)) }.let { vehicleHealthRepository -> AlveRioStatusHolder(vehicleHealthRepository) }, CalmeLioTypeFetcher(module.createChargingRepository()), analyticsProvider.get(), FleetOverviewUiMapper(module.component.provideVehicleHealthRepository(), module.component.configProvider.get(), module.component.provideCoderFactory()), AlveRioCounter(module.component.provideFleetManagerCache()), ThresholdOptionsSheetBuilder(TaskHost(provideVehicleHealthRepository(), provideCoderFactory()), provideVehicleHealthRepository(), analyticsProvider.get()), provideAuthLogout(), configProvider.get(), associationServiceProvider.get(), AlveRioTilesUseCase(), module.component.provideNotificationRepository().let { multiTypeHolder -> NotificationSettingsSyncer(multiTypeHolder, module.component.provideDataStoreRepository()) })
                    // The preference file name keys the stored flags, so renaming it starts from
                    // an empty file and loses earlier values. MODE_PRIVATE keeps the file to this
                    // app. Repeated lookups by the same name within one process return the same
                    // SharedPreferences object, so other readers of this name see the same data.
                    21 -> FleetModeVehicleDetailsViewModel(createVehicleInspectionItemViewModel(), module.component.provideVehicleDetailsRepository().let { vehicleDetailsRepository -> VehicleDetailsHeaderViewModel(vehicleDetailsRepository, SubscriptionSupportUseCase(LocaleUtils(), DriverDataAdapter(createVehicleRepository()))) }, module.component.provideVehicleDetailsRepository().let { vehicleDetailsRepository -> VehicleDriverInfoItemViewModel(vehicleDetailsRepository, module.component.provideCoderFactory(), module.component.configProvider.get(), module.component.associationServiceProvider.get()) }, createRemoteControlButtonsViewModel(), createGarsaNexViewModel(), createVehicleHealthItemsViewModel(), createNewVehicleLocationItemViewModel(), appContextHolder.context.getSharedPreferences("pref.learnmorefte_preference", Context.MODE_PRIVATE).let { sharedPreferences -> PreferenceFlagStore(sharedPreferences, TimeProvider(27)) }, DriverDataAdapter(25), provideAuthLogout(), analyticsProvider.get(), createVehicleIssuesCardViewModel(), provideLocationRepository(), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper) }, ErrorStateMapper(), associationServiceProvider.get(), NavArgsDecoder(), module.component.provideVehicleHealthCache().let { amplitudeCache -> VehicleDetailsCacheHolder(amplitudeCache) }, module.savedStateHandle)
                    // As with the other adapters, the delegate is assigned before TaskHost
                    // receives the adapter. The remote-source interface is created from
                    // retrofitProvider for this view model alone.
                    22 -> LocationHistoryViewModel(module.component.retrofitProvider.get().let { retrofitProvider -> retrofitProvider.create(SubscriptionRemoteSource::class.java) }.let { subscriptionRemoteSource -> TaskHost(DriverDataAdapter().apply { delegate = subscriptionRemoteSource }, TimeProvider(6)) }, WaypointHelper(module.component.provideCoderFactory(), module.component.provideVehicleHealthRepository(), module.component.provideContextHelper()), DateFormatter(module.component.appContextHolder.context), provideAuthLogout(), associationServiceProvider.get(), module.savedStateHandle, LocationHistoryErrorMapper())
                    23 -> LocationSearchViewModel(module.component.provideCoderFactory().let { coderFactory -> LocationSearchResourceProvider(coderFactory) }, analyticsProvider.get())
                    24 -> LogbookAddressFinderViewModel(messageServiceProvider.get(), analyticsProvider.get(), provideGeoCoderSource().let { geoCoderSource -> GeocodeRepository(geoCoderSource) }, configProvider.get(), associationServiceProvider.get(), module.savedStateHandle)
                    25 -> LogbookDetailsViewModel(messageServiceProvider.get(), analyticsProvider.get(), module.component.provideConfigRepository().let { configRepositoryProvider -> LogbookDetailsRepositoryProvider(configRepositoryProvider) }, LogbookErrorMapper(), provideAuthLogout(), associationServiceProvider.get(), module.component.provideEncryptedUserProfile().let { userProfileCache -> UserCountryChecker(userProfileCache) }, module.component.provideConfigRepository().let { configRepositoryProvider -> LogbookDetailsHolder(configRepositoryProvider) }, configProvider.get(), module.savedStateHandle)
                    26 -> LogbookEditDetailsViewModel(messageServiceProvider.get(), module.component.provideConfigRepository().let { configRepositoryProvider -> LogbookDetailsRepositoryHolder(configRepositoryProvider) }, LogbookErrorMapper(), module.component.provideVehicleHealthRepository().let { userSettingUseCase -> LogbookPointMapper(userSettingUseCase) }, analyticsProvider.get(), provideAuthLogout(), configProvider.get(), associationServiceProvider.get(), module.savedStateHandle)
                    // The LogbookApi interface is built from retrofitProvider on appComponent,
                    // while most other branches reach it through module.component.
                    27 -> LogbookExportViewModel(analyticsProvider.get(), retrofitProvider.get().create(LogbookApi::class.java).let { logbookApi -> ExportRepository(logbookApi, LocaleUtils(), NotificationHelper(27)) }, provideVehicleHealthRepository(), ExportErrorMapper(), provideAuthLogout(), associationServiceProvider.get())
                    28 -> LogbookViewModel(DriverDataAdapter(25), provideDataStoreRepository(), GetTripsUseCase(module.component.retrofitProvider.get().let { retrofitProvider -> retrofitProvider.create(TripsApi::class.java) }.let { tripsApi -> DataRepository(tripsApi, LocaleUtils()) }, LogbookStepMapper(module.component.provideContextHelper(), module.component.provideVehicleHealthRepository())), analyticsProvider.get(), module.component.provideEncryptedUserProfile().let { userProfileCache -> UserCountryChecker(userProfileCache) }, LogbookErrorMapper(), provideAuthLogout(), configProvider.get(), associationServiceProvider.get(), messageServiceProvider.get())
                    // The same file-name rule applies to "pref.requirements": changing the string
                    // starts from an empty file. The IdentityApi is assigned to the
                    // DependencyHolder inside apply, so FleetDataCoordinator never receives a
                    // holder without it.
                    29 -> MainViewModel(authProvider.get(), appContextHolder.context.getSharedPreferences("pref.requirements", Context.MODE_PRIVATE).let { sharedPreferences -> PreferencesStore(sharedPreferences, 8) }.let { flagChecker -> FleetDataCoordinator(flagChecker, DependencyHolder().apply { dependency = retrofitProvider.get().create(IdentityApi::class.java) }, RumEventMapper(19), TimeProvider(27)) }, provideDataStoreRepository(), module.component.provideDataStoreRepository().let { dataStoreRepository -> ThemeApplier(DataStorePreferences(dataStoreRepository)) })
                    30 -> ManagerBrowseVehiclesViewModel(createFleetVehicleRepository(), provideAuthLogout(), analyticsProvider.get(), configProvider.get(), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleTapTracker(analyticsHelper) }, associationServiceProvider.get())
                    31 -> ManagerMiteNexViewModel(analyticsProvider.get(), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleTapTracker(analyticsHelper) }, provideAuthLogout(), FilterStateUpdater(NotificationHelper(19)), createFleetVehicleRepository().let { vehicleRepository -> LoadFleetUseCase(vehicleRepository) }, associationServiceProvider.get(), module.savedStateHandle)
                    32 -> EvtaLiaViewModel(configProvider.get(), analyticsProvider.get(), provideMessageRepository(), provideTimeFormatters(), module.component.provideTimeFormatters().let { dateFormatter -> EvtaLiaUiStateBuilder(dateFormatter) }, associationServiceProvider.get())
                    33 -> MessageDetailsMapViewModel(createAlertItemViewModel(), analyticsProvider.get(), provideMessageRepository(), configProvider.get(), associationServiceProvider.get(), module.savedStateHandle, MessageDetailsArgsDecoder(TimeProvider(15)))
                    34 -> MessageDetailsViewModel(createAlertItemViewModel(), analyticsProvider.get(), provideMessageRepository(), configProvider.get(), module.savedStateHandle, module.component.associationServiceProvider.get().let { associationService -> MessageDetailsNavigator(associationService) }, MessageDetailsArgsDecoder(TimeProvider(15)))
                    35 -> MultipleVehicleLocationViewModel(module.component.provideGeoCoderSource().let { geoCoderSource -> ReverseGeocoderImpl(geoCoderSource) }.let { reverseGeocoder -> LocationCoordinatesFetcher(reverseGeocoder) }, module.createTimeZoneSource(), module.component.provideWeatherRepository().let { weatherRepository -> PollingConfig(weatherRepository, module.component.analyticsProvider.get()) }, CoroutineContexts(), analyticsProvider.get(), provideAuthLogout(), associationServiceProvider.get(), LocationMarkerFactory(), NavArgsDecoder(), provideDataStoreRepository(), module.savedStateHandle)
                    36 -> NameVehicleViewModel(provideAuthLogout(), analyticsProvider.get())
                    37 -> NotificationSettingsViewModel(provideNotificationRepository(), NotificationSettingStateUiBuilder(), associationServiceProvider.get(), module.component.provideCoderFactory().let { coderFactory -> NotificationResourceProvider(coderFactory) })
                    38 -> MimeDexViewModel(analyticsProvider.get(), createVehicleRemoteRepository(), provideAuthLogout(), MimeDexErrorMapper(), configProvider.get(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle)
                    // Built with no arguments, so this view model depends on nothing from either
                    // component.
                    39 -> OnResumeFromBackgroundViewModel()
                    40 -> PrivacySettingsViewModel(provideAnalyticsSettings(), associationServiceProvider.get())
                    41 -> ProductivityViewModel(module.component.provideChecklistRepositoryImpl().let { checklistRepository -> ChecklistRepositoryWrapper(checklistRepository) }, module.component.provideOutlierRepository().let { vehicleRepository -> VehicleModelTracker(vehicleRepository, module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper) }) }, module.component.provideChecklistRepositoryImpl().let { checklistRepository -> ChecklistRepositoryHolder(checklistRepository) }, module.component.provideOutlierRepository().let { vehicleRepository -> VehicleDetailsFetcher(vehicleRepository) }, createChargingRepository().let { chargingRepository -> CalmeLioTypeFetcher(chargingRepository) }, CylaTiaDetailsMapper(), provideAuthLogout(), analyticsProvider.get(), ErrorDialogMapper(), associationServiceProvider.get(), module.component.provideNotificationRepository().let { multiTypeHolder -> NotificationSettingsSyncer(multiTypeHolder, module.component.provideDataStoreRepository()) }, configProvider.get())
                    // Each wrapper gets the result of its own notificationProvider.get() call, so
                    // they act on one manager only if that provider returns the same instance each
                    // time. CreateImageFileUseCase is built twice here, once passed directly and
                    // once inside StreamToFileWriter, so the two share no state held by the use
                    // case. The image repository is likewise fetched separately for
                    // ImageRepositoryWrapper and ImageRepositoryHolder.
                    42 -> ReportIssueViewModel(DriverDataAdapter(25), authProvider.get(), module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesHolder(reportIssueManager) }, module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesDelegate(reportIssueManager) }, module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesBinder(reportIssueManager) }, module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesWrapper(reportIssueManager) }, module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesGateway(reportIssueManager) }, module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesConnector(reportIssueManager) }, CreateImageFileUseCase(module.component.appContextHolder.context, NotificationHelper(7), module.component.analyticsConfigProvider.get()), StreamToFileWriter(module.component.appContextHolder.context, CreateImageFileUseCase(module.component.appContextHolder.context, NotificationHelper(7), module.component.analyticsConfigProvider.get())), module.component.notificationProvider.get().let { reportIssueManager -> ReportIssueImageAdder(reportIssueManager) }, module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesRelay(reportIssueManager) }, IssueChecks(), module.component.provideImageRepository().let { imageRepository -> ImageRepositoryWrapper(imageRepository) }, module.component.provideImageRepository().let { imageRepository -> ImageRepositoryHolder(imageRepository) }, module.component.notificationProvider.get().let { reportIssueManager -> IssueReporter(reportIssueManager, module.component.analyticsProvider.get()) }, provideAuthLogout(), module.component.notificationProvider.get().let { reportIssueManager -> ReportIssuesAccessor(reportIssueManager) }, provideAuthCacheSource(), analyticsProvider.get(), ReportIssueErrorMapper(), VehicleUrls(), associationServiceProvider.get(), module.savedStateHandle, NavArgsDecoder())
                    // configProvider.get() is called three times: twice through module.component
                    // and once on appComponent. ConfigGateway, ConfigHolder and the view model see
                    // one config only if those calls return the same object. The config is placed
                    // in the DependencyHolder before ConfigGateway receives it.
                    43 -> SettingsViewModel(module.component.configProvider.get().let { configProvider -> DependencyHolder().apply { dependency = configProvider } }.let { holder -> ConfigGateway(holder) }, module.component.configProvider.get().let { configProvider -> ConfigHolder(configProvider) }, provideAuthLogout(), analyticsProvider.get(), associationServiceProvider.get(), configProvider.get(), provideDataStoreRepository())
                    44 -> SingleVehicleLocationViewModel(analyticsProvider.get(), module.component.provideGeoCoderSource().let { geoCoderSource -> ReverseGeocoderImpl(geoCoderSource) }.let { reverseGeocoder -> LocationCoordinatesFetcher(reverseGeocoder) }, module.createTimeZoneSource(), module.component.provideWeatherRepository().let { weatherRepository -> PollingConfig(weatherRepository, module.component.analyticsProvider.get()) }, CoroutineContexts(), configProvider.get(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle, module.component.provideEncryptedUserProfile().let { userProfileCache -> UserProfileCacheHolder(userProfileCache) }, SingleVehicleLocationErrorMapper())
                    // FirebaseMessaging.getInstance() needs the default Firebase app to be
                    // initialised before this branch runs, otherwise it throws an
                    // IllegalStateException. ContentPresenceChecker is built twice, each from its
                    // own provideAuthCacheSource() call: once for the view model and once inside
                    // PushRegistrationManager.
                    45 -> SplashViewModel(provideAuthLogout(), configProvider.get(), module.component.provideAuthCacheSource().let { amplitudeLogger -> TokenStorage(amplitudeLogger) }, analyticsProvider.get(), module.component.provideAuthCacheSource().let { amplitudeLogger -> ContentPresenceChecker(amplitudeLogger) }, module.component.provideTermsRepository().let { applicationContextHolder -> TermsRepositoryHolder(applicationContextHolder) }, module.createLogbookViewModel(), module.component.provideAnalyticsSettings().let { configDao -> PrivacyAnalyticsSettingsHolder(configDao) }, module.component.providePushRegistrationSource().let { preferenceDataStore -> PushRegistrationManager(preferenceDataStore, module.component.provideAuthCacheSource().let { amplitudeLogger -> ContentPresenceChecker(amplitudeLogger) }, module.component.configProvider.get(), RumEventMapper(7), PushTokenFetcher(FirebaseMessaging.getInstance(), 1)) }, provideVehicleHealthRepository(), module.component.appContextHolder.context.let { context -> ContextHolder(context) }, associationServiceProvider.get(), SessionHolder(), module.component.checklistRepositoryProvider.get().let { dataSource -> DataRepositoryHolder(dataSource) }, module.component.vehicleRepositoryProvider.get().let { authDataSource -> AuthRepositoryHolder(authDataSource) })
                    46 -> StandaloneCategoryViewModel(provideChecklistSource(), module.component.provideCoderFactory().let { coderFactory -> StandaloneCategoryResourceProvider(coderFactory) }, SectionQuestionMapper(), VehicleDetailsFetcher(module.component.provideOutlierRepository()), provideAuthLogout(), StandaloneCategoryErrorMapper(), configProvider.get(), associationServiceProvider.get(), module.savedStateHandle)
                    47 -> TermsConditionsViewModel(module.component.provideTermsRepository().let { repository -> RepositoryWrapper(repository) }, provideAuthLogout(), TermsConditionsErrorMapper(), module.savedStateHandle, associationServiceProvider.get(), configProvider.get(), NavArgsDecoder())
                    // The API interface is assigned to the DependencyHolder inside apply, so
                    // DataRepository receives a holder that is already filled.
                    48 -> TermsPrivacyViewModel(authProvider.get(), module.component.retrofitProvider.get().let { retrofitProvider -> retrofitProvider.create(TermsAndConditionsApi::class.java) }.let { termsAndConditionsApi -> DataRepository(DependencyHolder().apply { dependency = termsAndConditionsApi }, LocaleUtils()) }.let { termsConditionsRepository -> TermsPrivacyRepositoryHolder(termsConditionsRepository) }, provideAuthLogout(), configProvider.get(), associationServiceProvider.get(), module.savedStateHandle)
                    49 -> PelsaVoViewModel(analyticsProvider.get(), createVehicleRemoteRepository(), provideAuthLogout(), PlaceholderHolder(), configProvider.get(), associationServiceProvider.get(), NavArgsDecoder(), module.savedStateHandle)
                    50 -> UnitsViewModel(provideVehicleHealthRepository(), provideAuthLogout(), associationServiceProvider.get())
                    // The mapper is placed in the DependencyHolder before DataRepository receives
                    // it. The VehicleApi interface is created anew each time this branch runs.
                    51 -> VehicleHistoryViewModel(analyticsProvider.get(), createApiService(), provideContextHelper(), module.component.retrofitProvider.get().let { retrofitProvider -> retrofitProvider.create(VehicleApi::class.java) }.let { vehicleService -> VehicleHistoryRepositoryImpl(DataRepository(VehicleHistoryRemoteSource(vehicleService, 1), DependencyHolder().apply { dependency = VehicleMapper(TimeProvider(24), 1) })) }, provideAuthLogout(), createVehicleStatusProvider(), module.component.analyticsProvider.get().let { analyticsHelper -> VehicleAnalyticsReporter(analyticsHelper) }, VehicleHistoryErrorMapper(), module.savedStateHandle, associationServiceProvider.get(), configProvider.get())
                    // Built with no arguments, like OnResumeFromBackgroundViewModel.
                    52 -> VehicleIssuesViewModel()
                    // Each of the three fetchers gets its own provideAssociationDataSource() call.
                    53 -> VinDriversListViewModel(UnassociatedDriversFetcher(module.component.provideAssociationDataSource()), AssociatedDriversFetcher(module.component.provideAssociationDataSource()), AssociationFetcher(module.component.provideAssociationDataSource()), VinDriversErrorMapper(), provideAuthLogout(), configProvider.get(), associationServiceProvider.get(), analyticsProvider.get(), module.component.analyticsProvider.get().let { analyticsHelper -> VinDriversAnalytics(analyticsHelper) }, provideVehicleHealthCache(), NavArgsDecoder(), module.savedStateHandle)
                    54 -> VinLocationViewModel(associationServiceProvider.get())
                    // Ids run from 0 to 55 without gaps. Any other value reaches the else branch
                    // and throws an AssertionError carrying that id, so a new view model needs its
                    // own branch under an unused id.
                    55 -> VinScannerViewModel(createVehicleStatusProvider(), ScannerHelper(), associationServiceProvider.get(), module.savedStateHandle)
                    else -> throw AssertionError(providerId)
                }
            }
        }
    }
}
