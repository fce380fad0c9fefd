/*
 * Builds view models, and the object graphs behind them, by hand for one view-model scope. It
 * draws on an AppComponent that supplies shared providers such as retrofit, config, navigation,
 * analytics and the databases. Hilt's view model factory reaches the view models through the
 * class-keyed map, and each numbered ViewModelSwitchProvider field carries this factory and an
 * index for its own binding. The instance methods and the companion's static functions read values
 * from the component, cast them to the types they need and nest them into constructors. Most of
 * them build new repositories on every call instead of caching one, and viewModelStoreOwner stays
 * null until a caller assigns it.
 */
package app.di

import health.api.VehicleHealthApi as AlertSummaryApi
import app.logout.ResultFetcher as AlertRepository
import analytics3.VehicleAnalyticsReporter as AnalyticsEventLogger
import draverio.AlveRioCategoryAnalytics as AnalyticsSessionRepository
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStoreOwner
import app.theme.ContextHolder as ApplicationContextHolder
import app.vehicle.api.BraleNiaApi
import categories.CategoryMapper
import app.mapping3.CategoryResources
import app.logbook2.LogbookPdfExporter as ChargingRepository
import app.charging.CalendarHolder
import app.charging.CylaTiaDetailsMapper
import checklist.proxy.ChecklistProxyCarrier
import checklist.proxy.ChecklistProxyHolder
import checklist.proxy.ChecklistProxyWrapper
import app.injection.ReportIssueRepositoryHolder as ChecklistCommandRepository
import app.injection.ChecklistRepositoryHolder
import app.injection.ChecklistRepositoryWrapper
import checklist3.ChecklistStore
import app.checklist2.ChecklistHolder
import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.NewVehicleLocationItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.RemoteControlButtonsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleHealthItemsViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleIssuesCardViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleLocationItemViewModelImpl
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleReportIssueItemViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.ClimateBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexViewModel
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.LockUnlockBottomSheetViewModel
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.core.MultiTypeHolder as Composite
import app.config4.FeatureFlagStore
import context.ContextHolder
import app.datetime.VehicleDateFormatter as AppContextHolder
import app.analytics.identity.FleetDataCoordinator
import app.database.ExportRepository
import app.database.TaskHost as SourcePair
import app.reflect.ProvidedValues
import app.checklist.flow.DriverDataAdapter
import app.network.api.VehicleExistenceApi
import app.vehicles.VehiclesApi as FleetVehicleApi
import app.mapping.FleetFilterHolder
import app.fleet.health.ResourceHolder
import vehicle.VehicleRepository as FleetVehicleRepository
import app.messages.mapping.MessageDetailsCoordinateMapper as MessageTextMapper
import app.messages.mapping.VehicleHealthItemMapper
import app.vehiclehealth.ui.GdprUiStateMapper
import app.vehiclehealth.ui.VehicleHealthUiMappers
import cylatia.CylaTiaApi
import app.home.charging.CalmeLioEnergyFetcher
import app.home.charging.CalmeLioTypeFetcher
import app.issues.IssueImageSource
import vehicle2.VehicleRepositoryHolder as RepositoryHolder
import vehicle.issues.api.VehicleIssuesApi
import java.time.ZoneId
import java.util.Calendar
import app.location.LocationCoordinatesFetcher
import app.location.ReverseGeocoderImpl as LocationFetcher
import app.vehicles2.LocationProviderHolder
import app.location2.VehicleLocationCardFactory as LocationTimeMapper
import app.logbook3.LogbookApi
import app.logbook.status.LogbookStatusManager
import app.notify.NotificationHelper as KeyedFactory
import app.notify.TimeProvider as KeyedMapper
import app.notify.RumEventMapper as KeyedProvider
import dagger.hilt.internal.GeneratedComponent as HiltMarker
import media.MediaSourceSetter
import messages.MessageArgsMapper
import app.evtalia.MessageDetailsMapFactory
import app.remote.RemoteCommandAnalytics2 as RemoteCommandAnalytics
import app.remote.buttons.ClimateButtonsMapper
import app.remote.buttons.RemoteButtonsUiStateMapper as ClimateStartStopButtonsUiStateMapper
import app.remote.buttons.LockUnlockButtonsMapper
import app.remote.buttons.RemoteButtonsDependencies
import app.remote.switchmaps.CommandCapabilitiesFetcher
import app.remote.switchmaps.RemoteCommandPoller
import app.remote.switchmaps.RemoteCommandRunner
import remotestate.ClimateCommandHolder
import app.remote2.RemoteCommandHolder
import app.remote2.RemoteResultHolder
import app.remote2.RemoteStateHolder
import app.resources6.ResourceProviderHolder
import app.resources8.ResourceRepositoryImpl
import viewmodel.hilt.ViewModelEntryPoint as ViewModelScopedComponent
import app.telemetry.bridge.Logger2 as ServiceWrapper
import battery.filter.BatteryStatusFilter as SettingMapper
import registry.decode.EvVehicleSortingFilter as SettingsPair
import app.locale.LocaleUtils as SystemTimeSource
import app.data.MediaHandler as KeyedTransformer
import units.UnitsSource
import app.network.user.UserProfileApi as UserDetailsApi
import app.user.details.GetUserDetailsUseCase
import app.session.UserSessionInitializer
import app.session.UserPropertiesUseCase
import fleet.battery.filter.FleetVehicleListMapper as VehicleAnalyticsReporter
import vehicle.tracking.VehicleAssignmentTracker
import vehicle.tracking.RepositoryHolder as BraleNiaRepositoryImpl
import app.vehicle.VehicleChecklistSync
import app.vehicle.VehicleDetailsLoader
import app.vehicle3.VehicleDetailsMapper
import app.vehicle.images.VehicleImagesProvider
import app.di2.SplashRepositoryHolder as VehicleIssuesRepository
import app.vehicle.mapping.ErrorDialogMapper
import app.vehicle.mapping.VehicleMapper
import vehicle2.VehicleModelTracker
import app.vehicle.data.VehicleRepositoryImpl
import vehicleunits.VehicleUnitsRepository
import app.vehicle4.VehicleUrls
import app.vehicle.report.ViewDependencies
import app.analytics3.ProductAnalytics
import app.config4.BuildConfigProvider
import app.config4.ConfigProvider
import app.di.ComponentImpl as AddIssuesContinuation
import app.navigation5.AppNavigator
import app.vehicle2.VehicleRangeUiStateMapper as VehicleStatusUiStateMapper
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import dispatchers.AppDispatcherProvider
import app.issue.images.IssueImagesRepository
import fleet.checklist.ChecklistImageLoader
import app.usecase.UseCase
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

class ViewModelFactory(
    @JvmField val component: AppComponent,
    issuesContinuation: AddIssuesContinuation,
    @JvmField val savedStateHandle: SavedStateHandle
) : ViewModelScopedComponent, HiltMarker, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The fragment or activity the view model is made for, as the creation extras name it; a
     * screen's view model finds its navigation controller through it.
     */
    @JvmField var viewModelStoreOwner: ViewModelStoreOwner? = null

    /** The view models' suppliers by class, as Hilt's own factory (hiltViewModel() in a nav destination) asks for them. */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        (viewmodel.hilt.HiltViewModelFactory.suppliers(this) as Map<String, app.inject.ViewModelSupplier>).entries
            .associate { (name, supplier) -> Class.forName(name) to Provider { supplier.get() as ViewModel } }

    /**
     * Returns a new empty map on each call, so Hilt's factory finds no assisted view models
     * through this entry point. Every class it resolves comes from getHiltViewModelMap.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * The 77 providers below differ only in the last argument, 0 through 76; driverMiteNexViewModel
     * gets 7, vinScannerViewModel gets 55, mainViewModelImpl 56, splashViewModelImpl 57 and the
     * fragments' *Impl view models 58 through 76.
     * component and savedStateHandle are primary-constructor properties, so both are set before
     * these initialisers run, even though this is handed out before the constructor returns.
     */
    @JvmField val accessibilityViewModel = ViewModelSwitchProvider(component, this, 0)
    /**
     * This field and its Impl sit next to each other but pass 1 and 66. The number each field
     * passes, not where its line stands, is what reaches its provider.
     */
    @JvmField val jalreRelDetailsViewModel = ViewModelSwitchProvider(component, this, 1)
    @JvmField val jalreRelDetailsViewModelImpl = ViewModelSwitchProvider(component, this, 66)
    @JvmField val badgesViewModel = ViewModelSwitchProvider(component, this, 2)
    @JvmField val browseVehiclesViewModelImpl = ViewModelSwitchProvider(component, this, 62)
    @JvmField val checklistViewModel = ViewModelSwitchProvider(component, this, 3)
    @JvmField val consentIntroductionViewModel = ViewModelSwitchProvider(component, this, 4)
    @JvmField val consentIntroductionViewModelImpl = ViewModelSwitchProvider(component, this, 59)
    @JvmField val consentOptionsViewModel = ViewModelSwitchProvider(component, this, 5)
    @JvmField val debugSettingsViewModel = ViewModelSwitchProvider(component, this, 6)
    @JvmField val debugSettingsViewModelImpl = ViewModelSwitchProvider(component, this, 73)
    @JvmField val driverMiteNexViewModel = ViewModelSwitchProvider(component, this, 7)
    @JvmField val driverCylaTiaViewModel = ViewModelSwitchProvider(component, this, 8)
    @JvmField val driverPrivacyModeViewModel = ViewModelSwitchProvider(component, this, 9)
    @JvmField val driverVehicleDetailsViewModelImpl = ViewModelSwitchProvider(component, this, 10)
    @JvmField val driverVehicleSearchViewModel = ViewModelSwitchProvider(component, this, 11)
    @JvmField val enlargedImagesViewModel = ViewModelSwitchProvider(component, this, 12)
    @JvmField val enterVinViewModel = ViewModelSwitchProvider(component, this, 13)
    @JvmField val evmeTecViewModel = ViewModelSwitchProvider(component, this, 14)
    @JvmField val fleetChargersViewModel = ViewModelSwitchProvider(component, this, 15)
    @JvmField val alveRioCategoryViewModel = ViewModelSwitchProvider(component, this, 16)
    @JvmField val fleetManagerBatteryLevelsViewModel = ViewModelSwitchProvider(component, this, 17)
    @JvmField val fleetManagerIssueDetailsViewModel = ViewModelSwitchProvider(component, this, 18)
    @JvmField val fleetManagerIssuesViewModel = ViewModelSwitchProvider(component, this, 19)
    @JvmField val fleetManagerOverviewViewModel = ViewModelSwitchProvider(component, this, 20)
    @JvmField val fleetManagerViewModelImpl = ViewModelSwitchProvider(component, this, 63)
    @JvmField val fleetModeVehicleDetailsViewModel = ViewModelSwitchProvider(component, this, 21)
    @JvmField val locationHistoryViewModel = ViewModelSwitchProvider(component, this, 22)
    @JvmField val locationSearchViewModel = ViewModelSwitchProvider(component, this, 23)
    @JvmField val logbookAddressFinderViewModel = ViewModelSwitchProvider(component, this, 24)
    @JvmField val logbookCategorizeDialogViewModelImpl = ViewModelSwitchProvider(component, this, 64)
    @JvmField val logbookDetailsViewModel = ViewModelSwitchProvider(component, this, 25)
    @JvmField val logbookEditDetailsViewModel = ViewModelSwitchProvider(component, this, 26)
    @JvmField val logbookExportViewModel = ViewModelSwitchProvider(component, this, 27)
    @JvmField val logbookViewModel = ViewModelSwitchProvider(component, this, 28)
    @JvmField val logbookViewModelImpl = ViewModelSwitchProvider(component, this, 74)
    @JvmField val logbookMergeViewModelImpl = ViewModelSwitchProvider(component, this, 85)
    @JvmField val logbookFilterViewModelImpl = ViewModelSwitchProvider(component, this, 86)
    @JvmField val exportLogbookViewModelImpl = ViewModelSwitchProvider(component, this, 91)
    @JvmField val mainViewModel = ViewModelSwitchProvider(component, this, 29)
    @JvmField val mainViewModelImpl = ViewModelSwitchProvider(component, this, 56)
    @JvmField val managerBrowseVehiclesViewModel = ViewModelSwitchProvider(component, this, 30)
    @JvmField val managerMiteNexViewModel = ViewModelSwitchProvider(component, this, 31)
    @JvmField val evtaLiaViewModel = ViewModelSwitchProvider(component, this, 32)
    @JvmField val messageDetailsMapViewModel = ViewModelSwitchProvider(component, this, 33)
    @JvmField val messageDetailsViewModel = ViewModelSwitchProvider(component, this, 34)
    @JvmField val multipleVehicleLocationViewModel = ViewModelSwitchProvider(component, this, 35)
    @JvmField val nameVehicleViewModel = ViewModelSwitchProvider(component, this, 36)
    @JvmField val notificationSettingsViewModel = ViewModelSwitchProvider(component, this, 37)
    @JvmField val mimeDexViewModel = ViewModelSwitchProvider(component, this, 38)
    @JvmField val mimeDexViewModelImpl = ViewModelSwitchProvider(component, this, 67)
    @JvmField val onResumeFromBackgroundViewModel = ViewModelSwitchProvider(component, this, 39)
    @JvmField val privacySettingsViewModel = ViewModelSwitchProvider(component, this, 40)
    @JvmField val privacySettingsViewModelImpl = ViewModelSwitchProvider(component, this, 69)
    @JvmField val productivityViewModel = ViewModelSwitchProvider(component, this, 41)
    @JvmField val productivityViewModelImpl = ViewModelSwitchProvider(component, this, 76)
    @JvmField val notificationsViewModelImpl = ViewModelSwitchProvider(component, this, 90)
    @JvmField val reportIssueViewModel = ViewModelSwitchProvider(component, this, 42)
    @JvmField val settingsViewModel = ViewModelSwitchProvider(component, this, 43)
    @JvmField val singleVehicleLocationViewModel = ViewModelSwitchProvider(component, this, 44)
    @JvmField val splashViewModel = ViewModelSwitchProvider(component, this, 45)
    @JvmField val splashViewModelImpl = ViewModelSwitchProvider(component, this, 57)
    @JvmField val standaloneCategoryViewModel = ViewModelSwitchProvider(component, this, 46)
    @JvmField val standaloneCategoryViewModelImpl = ViewModelSwitchProvider(component, this, 68)
    @JvmField val termsConditionsViewModel = ViewModelSwitchProvider(component, this, 47)
    @JvmField val termsConditionsViewModelImpl = ViewModelSwitchProvider(component, this, 58)
    @JvmField val termsPrivacyViewModel = ViewModelSwitchProvider(component, this, 48)
    @JvmField val termsPrivacyViewModelImpl = ViewModelSwitchProvider(component, this, 70)
    @JvmField val pelsaVoViewModel = ViewModelSwitchProvider(component, this, 49)
    @JvmField val pelsaVoViewModelImpl = ViewModelSwitchProvider(component, this, 65)
    @JvmField val unitsViewModel = ViewModelSwitchProvider(component, this, 50)
    @JvmField val unitsViewModelImpl = ViewModelSwitchProvider(component, this, 72)
    @JvmField val vehicleHistoryViewModel = ViewModelSwitchProvider(component, this, 51)
    @JvmField val vehicleHistoryViewModelImpl = ViewModelSwitchProvider(component, this, 61)
    @JvmField val vehicleIssuesViewModel = ViewModelSwitchProvider(component, this, 52)
    @JvmField val vehicleSearchViewModelImpl = ViewModelSwitchProvider(component, this, 60)
    @JvmField val vinDriversListViewModel = ViewModelSwitchProvider(component, this, 53)
    @JvmField val vinLocationViewModel = ViewModelSwitchProvider(component, this, 54)
    @JvmField val vinScannerViewModel = ViewModelSwitchProvider(component, this, 55)
    @JvmField val vinScannerViewModelImpl = ViewModelSwitchProvider(component, this, 75)
    @JvmField val wallboxWebViewViewModelImpl = ViewModelSwitchProvider(component, this, 71)

    /**
     * Builds a new repository on every call. The retrofit value and the interface class go into
     * a_2.i, and the result is cast to FleetVehicleApi. A result of any other type throws
     * ClassCastException here, before any repository exists.
     */
    fun createFleetVehicleRepository(): FleetVehicleRepository {
        val api = a_2.i(
            component.retrofitProvider.get(),
            "retrofit", FleetVehicleApi::class.java, "create(...)"
        ) as FleetVehicleApi
        ProvidedValues.requireProvided(api)
        val dataAdapter = DriverDataAdapter()
        // The delegate is assigned before the adapter is handed to the repository, so in this
        // method the repository never receives an adapter without its API.
        dataAdapter.delegate = api
        val keyedMapper = KeyedMapper(24)
        // The mapper is built over KeyedMapper(24) with 0 here. createApiService builds the same
        // two types with 24 and 1, so the two graphs differ in that last argument.
        val detailsMapper = VehicleDetailsMapper(keyedMapper, 0)
        // dataDogProvider is binding 18 of SwitchingProvider, which builds the fleet vehicle database.
        val database = component.dataDogProvider.get() as FleetVehicleDatabase
        // The DAO is taken from whatever database instance the provider returns. Whether repeated
        // calls share one database depends on how dataDogProvider is scoped.
        val fleetVehicleDao = database.vehicleDao()
        ProvidedValues.requireProvided(fleetVehicleDao)
        return FleetVehicleRepository(dataAdapter, detailsMapper, fleetVehicleDao)
    }

    /**
     * Reads fleetDatabaseProvider twice, once per DAO. If the provider is unscoped, the health and
     * alert DAOs may come from two database objects; if it is scoped, both come from one.
     */
    fun createFleetVehicleHealthRepository(): SourcePair {
        val database = component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase
        val healthDao = database.adapterRegistry
        ProvidedValues.requireProvided(healthDao)
        val alertDatabase = component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase
        val alertDao = alertDatabase.batchUploader
        ProvidedValues.requireProvided(alertDao)
        // SourcePair is positional: health DAO first, alert DAO second.
        // createVehicleIssuesRepository puts an API and a transformer into the same type, so what
        // a SourcePair holds depends entirely on its call site.
        return SourcePair(healthDao, alertDao)
    }

    /**
     * The image details of one fleet health issue: the issue row from the fleet health DAOs, the
     * images through the checklist image loader, built as the issue details view model builds it.
     */
    fun createIssueImagesRepository(): IssueImagesRepository {
        // The auth repository is fetched from the component on each call. The health SourcePair is
        // also built fresh, so two image repositories never share one pair object.
        val imageLoader = ChecklistImageLoader(component.configProvider.get() as ConfigProvider, component.provideAuthRepository())
        return IssueImagesRepository(imageLoader, createFleetVehicleHealthRepository())
    }

    fun createVehicleIssuesRepository(): VehicleIssuesRepository {
        // This is the same retrofit path as the other API factories here: the retrofit value and
        // VehicleIssuesApi go into a_2.i, and the result is cast and checked before use.
        val api = a_2.i(
            component.retrofitProvider.get(),
            "retrofit", VehicleIssuesApi::class.java, "create(...)"
        ) as VehicleIssuesApi
        ProvidedValues.requireProvided(api)
        // A new KeyedTransformer(9) is created per call, and the number is passed through
        // unchanged.
        val transformer = KeyedTransformer(9)
        val sourcePair = SourcePair(api, transformer)
        // The repository receives only the pair, with the API in the first slot and the
        // transformer in the second.
        return VehicleIssuesRepository(sourcePair)
    }

    /**
     * Each call yields a separate ChargingRepository with its own SystemTimeSource and context
     * holder. createCalmeLioViewModel calls this three times.
     */
    fun createChargingRepository(): ChargingRepository {
        val api = a_2.i(
            component.retrofitProvider.get(),
            "retrofit", CylaTiaApi::class.java, "create(...)"
        ) as CylaTiaApi
        ProvidedValues.requireProvided(api)
        val timeSource = SystemTimeSource()
        // The context is read from appContextHolder at call time and wrapped with 6.
        // createLogbookViewModel wraps the same context with 1 and 4.
        val context = component.appContextHolder.context
        ProvidedValues.requireProvided(context)
        val contextHolder = AppContextHolder(context, 6)
        // provideCoderFactory supplies the resource provider here, as it does in most factories of
        // this class.
        val resourceProvider = component.provideCoderFactory()
        return ChargingRepository(api, timeSource, contextHolder, resourceProvider)
    }

    /**
     * Called by createLogbookViewModel and createVehicleRemoteRepository. Each call builds its own
     * use case, API proxy and KeyedProvider(9).
     */
    fun createGetUserDetailsUseCase(): GetUserDetailsUseCase {
        val api = a_2.i(
            component.retrofitProvider.get(),
            "retrofit", UserDetailsApi::class.java, "create(...)"
        ) as UserDetailsApi
        ProvidedValues.requireProvided(api)
        val keyedProvider = KeyedProvider(9)
        // Constructor order is API, keyed provider, then the user profile store.
        val userProfile = component.provideUserProfileStore()
        return GetUserDetailsUseCase(api, keyedProvider, userProfile)
    }

    /**
     * createNewVehicleLocationItemViewModel passes this result as its third constructor argument.
     */
    fun createVehicleRepository(): LocationTimeMapper {
        val resourceProvider = component.provideCoderFactory()
        val timeSource = SystemTimeSource()
        // ZoneId.systemDefault() is read once, so this mapper keeps the zone in effect when it was
        // created. A later change of the JVM default zone does not alter the ZoneId object it
        // holds.
        val zoneId = ZoneId.systemDefault()
        ProvidedValues.requireProvided(zoneId)
        return LocationTimeMapper(resourceProvider, timeSource, zoneId)
    }

    companion object {
        @JvmStatic
        fun createVehicleHealthItemsViewModel(viewModelFactory: ViewModelFactory): VehicleHealthItemsViewModel {
            // The arguments are gathered in constructor order: details repository, the three
            // health item mappers, config, navigator, a nested location item view model, view
            // dependencies, the GDPR mapper and the GDPR repository.
            val component = viewModelFactory.component
            val detailsRepository = AppComponent.provideVehicleDetailsRepository(component)
            // configProvider.get() and provideCoderFactory() are called again for each consumer
            // below instead of reusing one value. Whether consumers share an instance depends on
            // the component's scoping, not on this function.
            // The three item mappers differ only in their second argument: 6, 4 and 5.
            // VehicleHealthUiMappers takes them by position, so swapping two lines changes which
            // mapper fills which slot.
            val firstItemMapper = VehicleHealthItemMapper(component.provideCoderFactory(), 6)
            val secondItemMapper = VehicleHealthItemMapper(component.provideCoderFactory(), 4)
            val thirdItemMapper = VehicleHealthItemMapper(component.provideCoderFactory(), 5)
            val healthUiMappers = VehicleHealthUiMappers(firstItemMapper, secondItemMapper, thirdItemMapper)
            val loggerConfigProvider = component.configProvider.get() as ConfigProvider
            // loggerConfigProvider and appNavigator belong to the health items view model itself.
            // The location item below fetches its own config, navigator and analytics.
            val appNavigator = component.appNavigator.get() as AppNavigator
            val locationConfigProvider = component.configProvider.get() as ConfigProvider
            val locationNavigator = component.appNavigator.get() as AppNavigator
            val locationAnalytics = component.analyticsProvider.get() as ProductAnalytics
            // The geocoder goes through LocationFetcher into LocationProviderHolder, and the
            // holder is what the location item view model receives.
            val locationService = component.provideGeoCoder()
            val locationFetcher = LocationFetcher(locationService)
            val locationProviderHolder = LocationProviderHolder(locationFetcher)
            val locationTextMapper = component.provideCoderFactory()
            // The location item view model is built inside this function rather than through a
            // provider field. Each health items view model therefore owns its own location item
            // instance.
            val locationItemViewModel = VehicleLocationItemViewModelImpl(
                locationConfigProvider,
                locationNavigator,
                locationAnalytics,
                locationProviderHolder,
                locationTextMapper
            )
            val viewResourceProvider = component.provideCoderFactory()
            val viewConfigProvider = component.configProvider.get() as ConfigProvider
            val viewNavigator = component.appNavigator.get() as AppNavigator
            // ViewDependencies takes resources, config and navigator in that order, each fetched
            // from the component just above.
            val viewDependencies = ViewDependencies(viewResourceProvider, viewConfigProvider, viewNavigator)
            val gdprMapperResourceProvider = component.provideCoderFactory()
            val gdprNavigator = component.appNavigator.get() as AppNavigator
            // The GDPR UI mapper gets its own resource provider and navigator. The GDPR repository
            // from AppComponent follows it as the last argument.
            val gdprUiStateMapper = GdprUiStateMapper(gdprMapperResourceProvider, gdprNavigator)
            val navigationComposite = AppComponent.provideGdprRepository(component)
            return VehicleHealthItemsViewModel(
                detailsRepository,
                healthUiMappers,
                loggerConfigProvider,
                appNavigator,
                locationItemViewModel,
                viewDependencies,
                gdprUiStateMapper,
                navigationComposite
            )
        }

        @JvmStatic
        fun createVehicleInspectionItemViewModel(viewModelFactory: ViewModelFactory): VehicleInspectionItemViewModel {
            val component = viewModelFactory.component
            // VehicleChecklistSync joins the checklist DAO source, the vehicle details DAO and a
            // new VehicleMapper. provideChecklistRepositoryImpl is called twice, once for
            // ChecklistRepositoryWrapper and once for ChecklistRepositoryHolder. Whether both wrap
            // one repository depends on the component's scoping.
            return VehicleInspectionItemViewModel(
                VehicleChecklistSync(
                    component.provideChecklistDaoDataSource(),
                    component.provideVehicleDetailsDao(),
                    VehicleMapper()
                ),
                ChecklistRepositoryWrapper(component.provideChecklistRepositoryImpl()),
                ChecklistRepositoryHolder(component.provideChecklistRepositoryImpl()),
                ResourceProviderHolder(component.provideCoderFactory()),
                component.configProvider.get() as ConfigProvider,
                component.appNavigator.get() as AppNavigator
            )
        }

        @JvmStatic
        fun createVehicleIssuesCardViewModel(viewModelFactory: ViewModelFactory): VehicleIssuesCardViewModel {
            // This uses the instance method, so each card view model gets a new issues repository
            // with its own API proxy and transformer.
            val issuesRepository = viewModelFactory.createVehicleIssuesRepository()
            val component = viewModelFactory.component
            // CategoryResources pairs the resource provider with a new CategoryMapper.
            return VehicleIssuesCardViewModel(
                issuesRepository,
                CategoryResources(component.provideCoderFactory(), CategoryMapper()),
                component.appNavigator.get() as AppNavigator
            )
        }

        @JvmStatic
        fun createVehicleReportIssueItemViewModel(viewModelFactory: ViewModelFactory): VehicleReportIssueItemViewModel {
            val component = viewModelFactory.component
            // Builds a ChecklistRepositoryWrapper the same way as
            // createVehicleInspectionItemViewModel but does not share that instance. Resources go
            // through ResourceRepositoryImpl here instead of ResourceProviderHolder.
            return VehicleReportIssueItemViewModel(
                ChecklistRepositoryWrapper(component.provideChecklistRepositoryImpl()),
                ResourceRepositoryImpl(component.provideCoderFactory()),
                component.configProvider.get() as ConfigProvider,
                component.appNavigator.get() as AppNavigator
            )
        }

        @JvmStatic
        fun provideContextHelper(viewModelFactory: ViewModelFactory): ContextHolder {
            // The context is read at call time. provideApplicationContext reads the same field but
            // wraps it in ApplicationContextHolder instead.
            val context = viewModelFactory.component.appContextHolder.context
            ProvidedValues.requireProvided(context)
            return ContextHolder(context)
        }

        @JvmStatic
        fun createApiService(viewModelFactory: ViewModelFactory): BraleNiaRepositoryImpl {
            val component = viewModelFactory.component
            // Mirrors createFleetVehicleRepository's API and adapter steps. In place of the
            // database DAO, it adds the checklist and vehicle-details DAO sources, a VehicleMapper
            // and KeyedFactory(27), and the details mapper gets 1.
            val api = a_2.i(
                component.retrofitProvider.get(),
                "retrofit", BraleNiaApi::class.java, "create(...)"
            ) as BraleNiaApi
            ProvidedValues.requireProvided(api)
            val dataAdapter = DriverDataAdapter()
            dataAdapter.delegate = api
            val checklistLocalSource = component.provideChecklistDaoDataSource()
            val checklistDaoSource = component.provideVehicleDetailsDao()
            val vehicleMapper = VehicleMapper()
            val keyedMapper = KeyedMapper(24)
            val detailsMapper = VehicleDetailsMapper(keyedMapper, 1)
            val keyedFactory = KeyedFactory(27)
            // VehicleRepositoryImpl arguments are positional: adapter, checklist local source,
            // vehicle-details DAO, mapper, details mapper, keyed factory.
            val vehicleRepository = VehicleRepositoryImpl(
                dataAdapter,
                checklistLocalSource,
                checklistDaoSource,
                vehicleMapper,
                detailsMapper,
                keyedFactory
            )
            // The repository is wrapped once more before it is returned, so callers see only the
            // wrapper type.
            return BraleNiaRepositoryImpl(vehicleRepository)
        }

        @JvmStatic
        fun createRetrofitUploadService(viewModelFactory: ViewModelFactory): RepositoryHolder {
            val api = a_2.i(
                viewModelFactory.component.retrofitProvider.get(),
                "retrofit", VehicleExistenceApi::class.java, "create(...)"
            ) as VehicleExistenceApi
            ProvidedValues.requireProvided(api)
            // The existence API feeds IssueImageSource. Composite pairs it with
            // MediaSourceSetter(8), image source first, and the holder receives only the
            // composite.
            val imageSource = IssueImageSource(api)
            val mediaSourceSetter = MediaSourceSetter(8)
            val composite = Composite(imageSource, mediaSourceSetter)
            return RepositoryHolder(composite)
        }

        @JvmStatic
        fun createGarsaNexViewModel(viewModelFactory: ViewModelFactory): GarsaNexViewModel {
            // Builds two bottom sheets from a shared recipe, plus a top-level capabilities
            // fetcher. provideRemoteCommandsRepository is called six times in all, once per
            // consumer, so sharing between them depends on the component's scoping.
            val component = viewModelFactory.component
            // Lock sheet: a new RemoteResultHolder feeds the button mapper. The command runner
            // pairs an adapter over one repository with a poller over another.
            val lockResultHolder = RemoteResultHolder()
            val lockUnlockButtonsMapper = LockUnlockButtonsMapper(lockResultHolder)
            val lockKeyedProvider = KeyedProvider(12)
            val lockRepository = component.provideRemoteCommandsRepository()
            val lockDataAdapter = DriverDataAdapter(lockRepository)
            val lockPollRepository = component.provideRemoteCommandsRepository()
            val lockPoller = RemoteCommandPoller(lockPollRepository)
            val lockRunner = RemoteCommandRunner(lockDataAdapter, lockPoller)
            val lockAnalyticsTracker = component.analyticsProvider.get() as ProductAnalytics
            // Both sheets build their command analytics with 0 as the second argument, and the
            // number is passed through unchanged.
            val lockAnalytics = RemoteCommandAnalytics(lockAnalyticsTracker, 0)
            val lockUnlockViewModel = LockUnlockBottomSheetViewModel(
                lockUnlockButtonsMapper,
                lockKeyedProvider,
                lockRunner,
                lockAnalytics
            )
            // Climate sheet: same shape as the lock sheet, but it uses a RemoteStateHolder and
            // adds its own CommandCapabilitiesFetcher built with KeyedFactory(12).
            val climateStateHolder = RemoteStateHolder()
            val climateButtonsMapper = ClimateButtonsMapper(climateStateHolder)
            val climateKeyedProvider = KeyedProvider(12)
            val climateCapabilitiesRepository = component.provideRemoteCommandsRepository()
            val climateKeyedFactory = KeyedFactory(12)
            val climateCapabilities = CommandCapabilitiesFetcher(climateCapabilitiesRepository, climateKeyedFactory)
            val climateRepository = component.provideRemoteCommandsRepository()
            val climateDataAdapter = DriverDataAdapter(climateRepository)
            val climatePollRepository = component.provideRemoteCommandsRepository()
            val climatePoller = RemoteCommandPoller(climatePollRepository)
            val climateRunner = RemoteCommandRunner(climateDataAdapter, climatePoller)
            val climateAnalyticsTracker = component.analyticsProvider.get() as ProductAnalytics
            val climateAnalytics = RemoteCommandAnalytics(climateAnalyticsTracker, 0)
            // The climate sheet's argument order differs from the lock sheet's: the capabilities
            // fetcher sits between the keyed provider and the runner.
            val climateViewModel = ClimateBottomSheetViewModel(
                climateButtonsMapper,
                climateKeyedProvider,
                climateCapabilities,
                climateRunner,
                climateAnalytics
            )
            // Lock sheet goes first and climate sheet second. The two sheets share no holder,
            // runner or analytics object.
            val bottomSheetViewModel = GarsaNexBottomSheetViewModelImpl(lockUnlockViewModel, climateViewModel)
            // viewModelFactory.component is the same object as component. This second
            // CommandCapabilitiesFetcher serves the top-level view model and is separate from the
            // climate sheet's.
            val capabilitiesRepository = viewModelFactory.component.provideRemoteCommandsRepository()
            val capabilitiesKeyedFactory = KeyedFactory(12)
            val commandCapabilities = CommandCapabilitiesFetcher(capabilitiesRepository, capabilitiesKeyedFactory)
            val buttonsConfigProvider = component.configProvider.get() as ConfigProvider
            val buttonsResourceProvider = component.provideCoderFactory()
            val remoteButtonsDependencies = RemoteButtonsDependencies(buttonsConfigProvider, buttonsResourceProvider)
            // configProvider is read again here, so RemoteButtonsDependencies keeps the value from
            // its own call.
            val configProvider = component.configProvider.get() as ConfigProvider
            return GarsaNexViewModel(
                bottomSheetViewModel,
                commandCapabilities,
                remoteButtonsDependencies,
                configProvider
            )
        }

        @JvmStatic
        fun createLogoutViewModelDependency(viewModelFactory: ViewModelFactory): FleetFilterHolder {
            // Nothing is read from the factory or its component. Each call returns a new holder
            // over KeyedFactory(19).
            return FleetFilterHolder(KeyedFactory(19))
        }

        @JvmStatic
        fun createBrowseAnalytics(viewModelFactory: ViewModelFactory): VehicleImagesProvider {
            // VehicleUrls is passed as an expression without parentheses, so it is a Kotlin object
            // or companion: one instance for every caller.
            return VehicleImagesProvider(viewModelFactory.component.provideCoderFactory(), VehicleUrls)
        }

        @JvmStatic
        fun createAlertItemViewModel(viewModelFactory: ViewModelFactory): MessageDetailsMapFactory {
            val component = viewModelFactory.component
            // FleetDataCoordinator is built here from resources, a VehicleHealthItemMapper with 0,
            // KeyedFactory(13) and a MessageTextMapper. createStatusRepository and
            // createLogbookViewModel pass it other argument types. The outer factory adds
            // MessageArgsMapper, config and KeyedProvider(14), in that order.
            return MessageDetailsMapFactory(
                FleetDataCoordinator(
                    component.provideCoderFactory(),
                    VehicleHealthItemMapper(component.provideCoderFactory(), 0),
                    KeyedFactory(13),
                    MessageTextMapper()
                ),
                MessageArgsMapper(),
                component.configProvider.get() as ConfigProvider,
                KeyedProvider(14)
            )
        }

        @JvmStatic
        fun createPreferencesRepository(viewModelFactory: ViewModelFactory): FeatureFlagStore {
            val component = viewModelFactory.component
            // The encrypted preferences and the build config provider go into one Composite,
            // preferences first. FeatureFlagStore receives that composite along with the runtime
            // config.
            val preferences = component.provideEncryptedAuthPreferences()
            // analyticsConfigProvider yields a BuildConfigProvider here and in
            // createCalmeLioViewModel. A value of any other type fails this cast.
            val buildConfigProvider = component.analyticsConfigProvider.get() as BuildConfigProvider
            val preferenceComposite = Composite(preferences, buildConfigProvider)
            val configProvider = component.configProvider.get() as ConfigProvider
            return FeatureFlagStore(preferenceComposite, configProvider)
        }

        @JvmStatic
        fun createSessionRepository(viewModelFactory: ViewModelFactory): AnalyticsSessionRepository {
            // Only the analytics tracker goes in. As everywhere in this class, the cast to
            // ProductAnalytics throws ClassCastException if analyticsProvider yields another type.
            return AnalyticsSessionRepository(viewModelFactory.component.analyticsProvider.get() as ProductAnalytics)
        }

        @JvmStatic
        fun createCapabilityRepository(viewModelFactory: ViewModelFactory): ResourceHolder {
            // Wraps only the resource provider; the factory is used just to reach the component.
            return ResourceHolder(viewModelFactory.component.provideCoderFactory())
        }

        @JvmStatic
        fun createStatusRepository(viewModelFactory: ViewModelFactory): VehicleAnalyticsReporter {
            // provideVehicleHealthRepository is called seven times and provideCoderFactory three
            // times, each consumer taking its own call. The status UI mapper takes repository,
            // config and resources. The coordinator below takes resources, repository, config and
            // a SettingsPair.
            val component = viewModelFactory.component
            val resourceProvider = component.provideCoderFactory()
            val userSettingUseCase = component.provideVehicleHealthRepository()
            val statusResourceProvider = component.provideCoderFactory()
            val statusConfigProvider = component.configProvider.get() as ConfigProvider
            val statusSettingUseCase = component.provideVehicleHealthRepository()
            val statusUiStateMapper = VehicleStatusUiStateMapper(
                statusSettingUseCase,
                statusConfigProvider,
                statusResourceProvider
            )
            // SettingMapper is built three times, with 3, 0 and 3. The first two go straight to
            // the reporter; the third is used only inside SettingsPair.
            val firstSettingMapper = SettingMapper(component.provideVehicleHealthRepository(), 3)
            val secondSettingMapper = SettingMapper(component.provideVehicleHealthRepository(), 0)
            val coordinatorResourceProvider = component.provideCoderFactory()
            val coordinatorSettingUseCase = component.provideVehicleHealthRepository()
            val coordinatorConfigProvider = component.configProvider.get() as ConfigProvider
            val pairSettingUseCase = component.provideVehicleHealthRepository()
            val pairSettingMapper = SettingMapper(component.provideVehicleHealthRepository(), 3)
            val settingsPair = SettingsPair(pairSettingUseCase, pairSettingMapper)
            val coordinator = FleetDataCoordinator(
                coordinatorResourceProvider,
                coordinatorSettingUseCase,
                coordinatorConfigProvider,
                settingsPair
            )
            // Reporter order: resources, repository, status mapper, the SettingMapper built with
            // 3, the one built with 0, then the coordinator.
            return VehicleAnalyticsReporter(
                resourceProvider,
                userSettingUseCase,
                statusUiStateMapper,
                firstSettingMapper,
                secondSettingMapper,
                coordinator
            )
        }

        @JvmStatic
        fun createAlertRepository(viewModelFactory: ViewModelFactory): AlertRepository {
            // KeyedMapper(23) is created before the API, but nothing depends on that order. It
            // joins the wrapped API in a Composite, mapper first.
            val keyedMapper = KeyedMapper(23)
            val component = viewModelFactory.component
            val alertSummaryApi = a_2.i(
                component.retrofitProvider.get(),
                "retrofit", AlertSummaryApi::class.java, "create(...)"
            ) as AlertSummaryApi
            ProvidedValues.requireProvided(alertSummaryApi)
            // The alert API reaches the repository only as ServiceWrapper's delegate, which is set
            // before the wrapper goes into the composite.
            val serviceWrapper = ServiceWrapper()
            serviceWrapper.delegate = alertSummaryApi
            val composite = Composite(keyedMapper, serviceWrapper)
            val configProvider = component.configProvider.get() as ConfigProvider
            return AlertRepository(composite, configProvider)
        }

        @JvmStatic
        fun createUnitsRepository(viewModelFactory: ViewModelFactory): VehicleUnitsRepository {
            val component = viewModelFactory.component
            // UnitsSource pairs runtime config with unit settings. The health SourcePair from
            // createFleetVehicleHealthRepository is built new on each call.
            return VehicleUnitsRepository(
                UnitsSource(component.configProvider.get() as ConfigProvider, component.provideUnitSettings()),
                viewModelFactory.createFleetVehicleHealthRepository()
            )
        }

        @JvmStatic
        fun provideApplicationContext(viewModelFactory: ViewModelFactory): ApplicationContextHolder {
            val context = viewModelFactory.component.appContextHolder.context
            ProvidedValues.requireProvided(context)
            return ApplicationContextHolder(context)
        }

        @JvmStatic
        fun createCalmeLioViewModel(viewModelFactory: ViewModelFactory): CalmeLioViewModel {
            // typeRepository and energyRepository each feed one fetcher. The third repository,
            // built below, goes to the view model directly, so the view model and its fetchers
            // hold three distinct repository objects.
            val typeRepository = viewModelFactory.createChargingRepository()
            val typeFetcher = CalmeLioTypeFetcher(typeRepository)
            val detailsMapper = CylaTiaDetailsMapper()
            val energyRepository = viewModelFactory.createChargingRepository()
            val energyFetcher = CalmeLioEnergyFetcher(energyRepository)
            // ErrorDialogMapper is referenced without construction, so every view model built here
            // shares the one object.
            val dateMapper = ErrorDialogMapper
            // Calendar.getInstance() is read once, so the holder starts from the time and zone in
            // effect when this view model is built.
            val calendar = Calendar.getInstance()
            ProvidedValues.requireProvided(calendar)
            val calendarHolder = CalendarHolder(calendar)
            val component = viewModelFactory.component
            // Like the other AppComponent.provide calls in this class, provideAuthLogout is a
            // static function that takes the component.
            val logoutViewModel = AppComponent.provideAuthLogout(component)
            val analyticsTracker = component.analyticsProvider.get() as ProductAnalytics
            val chargingRepository = viewModelFactory.createChargingRepository()
            val buildConfigProvider = component.analyticsConfigProvider.get() as BuildConfigProvider
            // Constructor order: type fetcher, details mapper, energy fetcher, date mapper,
            // calendar holder, logout, analytics, third repository, build config.
            return CalmeLioViewModel(
                typeFetcher,
                detailsMapper,
                energyFetcher,
                dateMapper,
                calendarHolder,
                logoutViewModel,
                analyticsTracker,
                chargingRepository,
                buildConfigProvider
            )
        }

        @JvmStatic
        fun createVehicleSummaryProvider(viewModelFactory: ViewModelFactory): ChecklistHolder {
            // This function and the three ChecklistProxy factories below each wrap a separate
            // provideChecklistUseCase result in a different holder type.
            return ChecklistHolder(AppComponent.provideChecklistUseCase(viewModelFactory.component))
        }

        @JvmStatic
        fun createNewVehicleLocationItemViewModel(viewModelFactory: ViewModelFactory): NewVehicleLocationItemViewModel {
            val component = viewModelFactory.component
            // The geocoder goes through LocationFetcher into LocationCoordinatesFetcher here,
            // unlike the LocationProviderHolder in createVehicleHealthItemsViewModel. The third
            // argument is a new LocationTimeMapper from createVehicleRepository.
            return NewVehicleLocationItemViewModel(
                AppComponent.provideWeatherRepository(component),
                LocationCoordinatesFetcher(LocationFetcher(viewModelFactory.component.provideGeoCoder())),
                viewModelFactory.createVehicleRepository(),
                component.configProvider.get() as ConfigProvider,
                component.analyticsProvider.get() as ProductAnalytics,
                component.appNavigator.get() as AppNavigator,
                component.provideCoderFactory()
            )
        }

        @JvmStatic
        fun createVehicleLocationProvider(viewModelFactory: ViewModelFactory): ChecklistProxyHolder {
            return ChecklistProxyHolder(AppComponent.provideChecklistUseCase(viewModelFactory.component))
        }

        @JvmStatic
        fun createRemoteControlButtonsViewModel(viewModelFactory: ViewModelFactory): RemoteControlButtonsViewModel {
            val component = viewModelFactory.component
            // Follows the same remote command recipe as the sheets in createGarsaNexViewModel,
            // flattened into one view model. It makes three provideRemoteCommandsRepository calls,
            // uses KeyedFactory(12) and KeyedProvider(12), builds analytics with 0, and adds a
            // climate start/stop mapper over new command holders.
            return RemoteControlButtonsViewModel(
                RemoteCommandRunner(
                    DriverDataAdapter(component.provideRemoteCommandsRepository()),
                    RemoteCommandPoller(component.provideRemoteCommandsRepository())
                ),
                CommandCapabilitiesFetcher(viewModelFactory.component.provideRemoteCommandsRepository(), KeyedFactory(12)),
                KeyedProvider(12),
                RemoteCommandAnalytics(component.analyticsProvider.get() as ProductAnalytics, 0),
                ClimateStartStopButtonsUiStateMapper(RemoteCommandHolder(), ClimateCommandHolder()),
                component.configProvider.get() as ConfigProvider
            )
        }

        @JvmStatic
        fun createGarsaNexStore(viewModelFactory: ViewModelFactory): ChecklistCommandRepository {
            // Wraps provideChecklistRepository, not the provideChecklistRepositoryImpl that
            // createVehicleDetailsProvider wraps.
            return ChecklistCommandRepository(viewModelFactory.component.provideChecklistRepository())
        }

        @JvmStatic
        fun createVehicleStatusProvider(viewModelFactory: ViewModelFactory): VehicleAssignmentTracker {
            // KeyedMapper gets 27 here, while the fleet repositories use 24 and the alert
            // repository uses 23.
            return VehicleAssignmentTracker(viewModelFactory.component.analyticsProvider.get() as ProductAnalytics, KeyedMapper(27))
        }

        @JvmStatic
        fun createVehicleSettingsProvider(viewModelFactory: ViewModelFactory): ChecklistProxyWrapper {
            return ChecklistProxyWrapper(AppComponent.provideChecklistUseCase(viewModelFactory.component))
        }

        @JvmStatic
        fun createVehicleDetailsProvider(viewModelFactory: ViewModelFactory): ChecklistStore {
            // Wraps the checklist repository implementation directly, with no use case in between.
            return ChecklistStore(viewModelFactory.component.provideChecklistRepositoryImpl())
        }

        @JvmStatic
        fun createVehicleCommandProvider(viewModelFactory: ViewModelFactory): ChecklistProxyCarrier {
            return ChecklistProxyCarrier(AppComponent.provideChecklistUseCase(viewModelFactory.component))
        }

        @JvmStatic
        fun createLogbookViewModel(viewModelFactory: ViewModelFactory): UserSessionInitializer {
            // Assembles the session initializer from eight parts, in constructor order: model
            // tracker, user details adapter, config, logbook status manager, user properties,
            // location repository, data coordinator and preference store.
            val component = viewModelFactory.component
            val informationRepository = AppComponent.provideOutlierRepository(component)
            val eventLogger = AnalyticsEventLogger(component.analyticsProvider.get() as ProductAnalytics)
            val modelTracker = VehicleModelTracker(informationRepository, eventLogger)
            // Builds a new user details use case with its own API proxy, wrapped in
            // DriverDataAdapter.
            val userDetailsUseCase = viewModelFactory.createGetUserDetailsUseCase()
            val userDetailsAdapter = DriverDataAdapter(userDetailsUseCase)
            val configProvider = component.configProvider.get() as ConfigProvider
            val statusConfigProvider = component.configProvider.get() as ConfigProvider
            val statusAnalyticsTracker = component.analyticsProvider.get() as ProductAnalytics
            // providePreferenceDataStoreRepository is called here for the status manager and again
            // at the end for the initializer's last argument.
            val logbookSettings = component.providePreferenceDataStoreRepository()
            val logbookApi = a_2.i(
                component.retrofitProvider.get(),
                "retrofit", LogbookApi::class.java, "create(...)"
            ) as LogbookApi
            ProvidedValues.requireProvided(logbookApi)
            // The logbook API reaches the status manager only through ServiceWrapper's delegate,
            // which is assigned before the manager is built.
            val logbookServiceWrapper = ServiceWrapper()
            logbookServiceWrapper.delegate = logbookApi
            val statusManager = LogbookStatusManager(
                statusConfigProvider,
                statusAnalyticsTracker,
                logbookSettings,
                logbookServiceWrapper
            )
            val appContextHolder = component.appContextHolder
            // The same context is read twice from appContextHolder. The two AppContextHolder
            // objects differ only in their second argument, 1 and 4, and UserPropertiesUseCase takes
            // them in that order.
            val context = appContextHolder.context
            ProvidedValues.requireProvided(context)
            val firstContextHolder = AppContextHolder(context, 1)
            val applicationContext = appContextHolder.context
            ProvidedValues.requireProvided(applicationContext)
            val secondContextHolder = AppContextHolder(applicationContext, 4)
            val exportAnalyticsTracker = component.analyticsProvider.get() as ProductAnalytics
            // exportRepository holds a UserPropertiesUseCase built from the two context holders
            // and its own analytics tracker.
            val exportRepository = UserPropertiesUseCase(firstContextHolder, secondContextHolder, exportAnalyticsTracker)
            val analyticsSettings = AppComponent.provideLocationRepository(component)
            // The value read as applicationContext goes through com.bumptech.glide.d.m. Its result
            // is checked and then passed as the first argument of FleetDataCoordinator.
            val application = com.bumptech.glide.d.m(applicationContext)
            ProvidedValues.requireProvided(application)
            val experimentsConfigProvider = component.configProvider.get() as ConfigProvider
            val amplitudeExperiments = component.provideAmplitudeExperiments()
            // authProvider's value is cast to AppDispatcherProvider; a provider yielding another
            // type fails here with ClassCastException.
            val coroutineContextProvider = component.authProvider.get() as AppDispatcherProvider
            // This coordinator takes the value from com.bumptech.glide.d.m, config, the
            // experiments client and the dispatcher provider, in that order.
            val dataCoordinator = FleetDataCoordinator(
                application,
                experimentsConfigProvider,
                amplitudeExperiments,
                coroutineContextProvider
            )
            val settings = component.providePreferenceDataStoreRepository()
            return UserSessionInitializer(
                modelTracker,
                userDetailsAdapter,
                configProvider,
                statusManager,
                exportRepository,
                analyticsSettings,
                dataCoordinator,
                settings
            )
        }

        @JvmStatic
        fun createVehicleRemoteRepository(viewModelFactory: ViewModelFactory): VehicleDetailsLoader {
            // provideVehicleDetailsRepository is called twice. One result is wrapped in UseCase as
            // the first argument, and the other is passed unwrapped as the third. The user details
            // use case, also wrapped in UseCase, sits between them.
            val component = viewModelFactory.component
            val detailsRepository = AppComponent.provideVehicleDetailsRepository(component)
            val detailsAdapter = UseCase(detailsRepository)
            val userDetailsUseCase = viewModelFactory.createGetUserDetailsUseCase()
            val userDetailsAdapter = UseCase(userDetailsUseCase)
            val vehicleDetailsRepository = AppComponent.provideVehicleDetailsRepository(component)
            return VehicleDetailsLoader(detailsAdapter, userDetailsAdapter, vehicleDetailsRepository)
        }
    }
}
