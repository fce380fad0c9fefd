/*
 * Wires the app's dependencies by hand, building repositories, data sources and use cases from
 * Retrofit services, Room databases, SharedPreferences files and mappers. Long-lived values come
 * through the Provider fields, each of which wraps a SwitchingProvider holding this component.
 * Short-lived objects come from the instance provide methods or from the companion's static
 * methods, which take the component as an argument. Provide methods call one another, so a
 * top-level result such as ChecklistStateManager or LogoutUseCase pulls in many newly built
 * objects. Only values read through a Provider field, the logbook repository and the filter store
 * are kept on the component itself.
 */
package app.di

import app.checklist.flow.DriverDataAdapter
import app.analytics3.ProductAnalytics as AppAnalytics
import app.remote.RemoteCommandAnalytics2 as RemoteCommandAnalytics
import context.ContextHolder
import association.network.AssociationApi as AssociationService
import repository.AssociationRepository
import checklist.api.ChecklistPostService
import checklist.api.ChecklistService
import app.database.ConfigDao as AnalyticsSettingsSource
import app.database.ChecklistDaoDataSource
import app.database.TaskHost as DualSource
import app.database.PropertyAndLocationStore as TripleSource
import checklistform.ChecklistFormRepository
import app.vehicle4.VehicleUrls as AnswerMapper
import checklist2.ReportIssueConverter as ChecklistItemMapper
import checklist2.ChecklistStateBuilder as ChecklistMapper
import checklist2.ChecklistStateResponseMapper as ChecklistSectionMapper
import checklist2.ChecklistPostMapper as IssueListMapper
import checklist2.IssueStateMapper as IssueMapper
import app.checklist.ChecklistStore as ChecklistPreferences
import app.checklist.images.ChecklistRepository2 as ChecklistRepository
import app.checklist.images.ImageUploadRepository as ImageRepository
import app.checklist.images.ChecklistRepositoryImpl as OfflineChecklistRepository
import checklistsources.SourceAdapter
import app.checklist3.ChecklistStateManager
import app.injection.ChecklistSourceHolder as ChecklistUseCase
import checklist.service.ChecklistRepository2 as ChecklistImageUploader
import app.issue.ChecklistRepositoryProvider as ChecklistRepositoryUseCase
import app.lambdas2.SwitchLambda as ChecklistDatabaseAction
import dagger.hilt.internal.GeneratedComponent as ComponentRoot
import app.config4.ConfigProvider
import app.config4.BuildConfigProvider as DataDogAnalytics
import app.retrofit.converter.StringOrBodyConverterFactory as BodyConverterFactory
import coroutines.CoroutineContextProvider
import databasemodule.ChecklistDatabaseModule
import app.datasource.AppDataHelper
import app.prefs2.PreferenceDataStoreRepository
import app.reflect.CommonUtils
import app.driversettings.DriverSettingsApi
import media.BitmapTransformer as GeoCoderInitializerFactory
import media.MediaSourceSetter as IndexedFactory
import fleetdata.FleetDataBuilder
import feature.dispatch.DispatchLambda as FleetDatabaseAction
import alverio.FleetModule
import app.alverio.FleetIssueRemindersRepository
import healthapi.VehicleHealthApi as FleetIssueRemindersService
import app.analytics.identity.FleetDataCoordinator as GeoCoderOption
import app.core.MultiTypeHolder
import th.FilterStore
import repository.LogbookRepositoryImpl
import com.melbevan.weldevex.feature.logbook.merge.data.api.LogbookMergeApi
import issue.mapping.IssueMapper as IssuePostMapper
import json.JsonAdapterFactory
import json.JsonConfig
import json.JsonEngine
import app.locale.LocaleUtils
import api.LocationApi as LocationDetailsApi
import logbook.api.LogbookNotDrivingService
import logbook.api.LogbookTripService
import app.logout.LogoutUseCase
import app.evtalia.DateFormatterWrapper
import app.messages.mapping.VehicleHealthItemMapper
import modules.AppModule
import app.multipart.MultipartRequestProvider
import notifications.NotificationService
import subscriptionapi.SubscriptionRemoteSource as PageFetcher
import prefs.AmplitudeExperiments
import providers.CachedProvider
import javax.inject.Provider
import providers.ScopedProvider
import app.push.registration.PushTokenFetcher as PushTokenSource
import app.push.registration.PushRegistrationManager
import app.contentcheck.ContentPresenceChecker
import app.messages.mapping2.NotificationChannelHelper
import app.messages.mapping2.UserRoleProvider
import processing.NotificationProcessor
import app.notifications.PushNotificationsApi
import app.remote.RemoteCommandService
import resources.ResourceProvider
import app.consent.ConsentApi as GdprService
import services.VehicleDetailsService
import app.notify.RumEventMapper as IndexedConverter
import app.notify.NotificationHelper as IndexedMapper
import app.notify.TimeProvider as IndexedProvider
import app.termsconditions.TermsConditionsApi as TermsConditionsService
import app.profile.UserProfileDataCache as UserProfileStore
import settings.mapping.UserSettingUseCase
import usersettings.UserSettingsRepository
import app.util.AppUtils
import app.datetime.VehicleDateFormatter
import vehicle.api.VehicleApi
import app.bralenia.BraleNiaRepositoryImpl
import app.vehicle3.VehicleDetailsMapper
import app.vehicle.health.VehicleInfoRepository
import app.vehicle.mapping.VehicleMapper
import app.service.ServiceHolder
import app.telemetry.bridge.Logger2 as DataSourceWrapper
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.melbevan.weldevex.feature.base.viewmodels.LogoutViewModelImpl
import com.melbevan.weldevex.feature.base.viewmodels.VehicleHealthArgsViewModel
import com.melbevan.weldevex.feature.message.centre.api.MessageService
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.melbevan.map.model.LanguageCodes
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class AppComponent(
	@JvmField val contextModule: ContextHolder,
	@JvmField val appModule: AppModule,
	@JvmField val checklistDatabaseModule: ChecklistDatabaseModule,
	@JvmField val fleetModule: FleetModule,
	@JvmField val alveRioDatabaseModule: IndexedMapper
) : AppComponentInjector, dagger.hilt.android.internal.managers.d, dagger.hilt.android.internal.managers.i_2,
	ComponentRoot {

	/**
	 * A second reference to this component, exposed as a field; it is the same object, not a copy.
	 */
	@JvmField
	val self: AppComponent = this

	/**
	 * Every provider field is typed Provider<Any>, so each get() below is followed by a cast. A
	 * binding of the wrong type fails with ClassCastException at that cast site, not here. Fields
	 * initialize top to bottom, and the numbers passed to SwitchingProvider do not follow field
	 * order. This field is read as DataDogAnalytics by the push data source and by the analytics
	 * settings source.
	 */
	@JvmField
	val analyticsConfigProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 2))

	/**
	 * Read as ConfigProvider for the API base URL, the map SDK key pair, the checklist repository,
	 * logout and push registration.
	 */
	@JvmField
	val configProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 1))

	/**
	 * Read as AppAnalytics and wrapped in RemoteCommandAnalytics by the vehicle details and
	 * location repositories.
	 */
	@JvmField
	val analyticsProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 0))

	/**
	 * This same Provider object is exposed again as appNavigator below, so both names share
	 * whatever this wrapper hands out.
	 */
	@JvmField
	val associationServiceProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 3))

	/**
	 * Cast to DataStore<Preferences> in providePreferenceDataStoreRepository.
	 */
	@JvmField
	val dataStoreProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 4))

	@JvmField
	val fleetRepositoryProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 7))

	@JvmField
	val userRepositoryProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 10))

	@JvmField
	val vehicleRepositoryProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 9))

	@JvmField
	val settingsRepositoryProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 12))

	@JvmField
	val checklistRepositoryProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 11))

	@JvmField
	val mapperProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 8))

	/**
	 * Only provideConfigRepository reads this client, which builds its second Retrofit on it.
	 */
	@JvmField
	val okHttpClientProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 6))

	/**
	 * The Retrofit from which nearly every remote service in this file is created; the lazy
	 * logbook repository also reads it.
	 */
	@JvmField
	val retrofitProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 5))

	/**
	 * Read as CoroutineContextProvider: the logout view model takes it whole, and the notification
	 * processor takes only its ioContext.
	 */
	@JvmField
	val authProvider: Provider<Any> = ScopedProvider.of(SwitchingProvider<Any>(this, 13))

	/**
	 * Read as ChecklistDatabase by each DAO-building method, which calls get() once per DAO
	 * instead of holding the database in a local.
	 */
	@JvmField
	val checklistDatabaseProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 14))

	/**
	 * Read as FleetVehicleHealthDatabase for the fleet issue reminder DAOs and for the fleet
	 * logout action.
	 */
	@JvmField
	val fleetDatabaseProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 15))

	/**
	 * Only the logout use case reads this, as VehicleHealthArgsViewModel.
	 */
	@JvmField
	val vehicleHealthArgsProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 16))

	/**
	 * Read as ChecklistPreferences by provideChecklistUseCase.
	 */
	@JvmField
	val preferencesProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 17))

	@JvmField
	val dataDogProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 18))

	@JvmField
	val messageServiceProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 19))

	@JvmField
	val notificationProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 20))

	/**
	 * Read as NotificationChannelHelper by provideNotificationProcessor.
	 */
	@JvmField
	val termsProvider: Provider<Any> = CachedProvider.of(SwitchingProvider<Any>(this, 21))

	/** The logbook filter that the filter screen stores and the logbook list applies, one for the app. */
	@JvmField
	val logbookFilterStore: FilterStore = FilterStore()

	/** The logbook the logbook screens share (the list loads it, the merge screen reads it), one for the app. */
	val logbookRepository: LogbookRepositoryImpl by lazy {
		// Kotlin's lazy is synchronized by default, so the first access from any thread builds the
		// repository once and later reads return that object. Retrofit is not read until that
		// first access.
		LogbookRepositoryImpl((retrofitProvider.get() as Retrofit).create(LogbookMergeApi::class.java))
	}

	companion object {
		@JvmStatic
		fun provideAssociationDataSource(component: AppComponent): AssociationRepository {
			// The result is cast to the service interface and passed to CommonUtils.checkProvided
			// before use. The same pattern repeats for every remote service in this file.
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", AssociationService::class.java, "create(...)") as AssociationService
			CommonUtils.checkProvided(apiService)
			val dataSource = DriverDataAdapter()
			dataSource.delegate = apiService
			// The repository gets the service read back from the adapter's delegate, which is the
			// apiService just assigned. Adapter and repository therefore point at the same service
			// object.
			return AssociationRepository(dataSource.delegate as AssociationService)
		}

		@JvmStatic
		fun provideChecklistUseCase(component: AppComponent): ChecklistStateManager {
			// Each provideChecklistServiceRepository() call builds a separate ChecklistRepository
			// with its own DAO sources. The three ChecklistRepositoryUseCase wrappers (built with
			// 3, 2 and 4) therefore get three different repositories, and the offline use case
			// builds a fourth. Only the ChecklistPreferences from preferencesProvider is common to
			// all of them.
			return ChecklistStateManager(component.preferencesProvider.get() as ChecklistPreferences, component.provideOfflineChecklistUseCase(), ChecklistRepositoryUseCase(component.provideChecklistServiceRepository(), 3), ChecklistMapper(AnswerMapper), ChecklistItemMapper, ChecklistSectionMapper(), ChecklistRepositoryUseCase(component.provideChecklistServiceRepository(), 2), ChecklistRepositoryUseCase(component.provideChecklistServiceRepository(), 4))
		}

		@JvmStatic
		fun provideChecklistMapper(component: AppComponent): ChecklistMapper {
			// Built from AnswerMapper alone, the same way provideChecklistUseCase builds its own
			// copy; each call returns a separate mapper.
			return ChecklistMapper(AnswerMapper)
		}

		@JvmStatic
		fun provideAlveRioRepository(component: AppComponent): FleetIssueRemindersRepository {
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", FleetIssueRemindersService::class.java, "create(...)") as FleetIssueRemindersService
			CommonUtils.checkProvided(apiService)
			val provider = IndexedProvider(29)
			val database = component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase
			// Two DAOs come from the fleet health database, each through its own get() call. They
			// are paired into one DualSource that serves as the repository's local side, next to
			// the remote service.
			val dataDao = database.adapterRegistry
			CommonUtils.checkProvided(dataDao)
			val database1 = component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase
			val issueDao = database1.batchUploader
			CommonUtils.checkProvided(issueDao)
			val local = DualSource(dataDao, issueDao)
			return FleetIssueRemindersRepository(apiService, provider, local)
		}

		@JvmStatic
		fun provideGdprRepository(component: AppComponent): MultiTypeHolder {
			// MultiTypeHolder takes the mapper in its first slot and the wrapped consent API in
			// its second.
			val mapper = IndexedMapper(23)
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", GdprService::class.java, "create(...)") as GdprService
			CommonUtils.checkProvided(apiService)
			val remote = DataSourceWrapper()
			remote.delegate = apiService
			return MultiTypeHolder(mapper, remote)
		}

		@JvmStatic
		fun provideWeatherRepository(component: AppComponent): DualSource {
			val mapper = IndexedMapper(23)
			val converter = IndexedConverter(23)
			val resourceProvider = component.provideCoderFactory()
			// The local side combines a mapper, a converter and a ResourceProvider over the app
			// context. The remote side is the PageFetcher service wrapped in a DriverDataAdapter,
			// and DualSource holds them local first, then remote.
			val local = TripleSource(mapper, converter, resourceProvider)
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", PageFetcher::class.java, "create(...)") as PageFetcher
			CommonUtils.checkProvided(apiService)
			val dataSource = DriverDataAdapter()
			dataSource.delegate = apiService
			return DualSource(local, dataSource)
		}

		@JvmStatic
		fun provideConfigRepository(component: AppComponent): MultiTypeHolder {
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", LogbookTripService::class.java, "create(...)") as LogbookTripService
			CommonUtils.checkProvided(apiService)
			val config = component.configProvider.get() as ConfigProvider
			val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
			// Each call builds a second Retrofit, apart from retrofitProvider's, on the configured
			// base URL and the shared OkHttp client. Retrofit asks converter factories in the
			// order they were added. BodyConverterFactory therefore gets the first chance at each
			// type, and Moshi handles what it declines.
			val builder = Retrofit.Builder().baseUrl(config.apiBaseUrl).client(okHttpClient)
				.addConverterFactory(BodyConverterFactory())
			val jsonConfig = JsonConfig(0)
			// The JSON config gets its adapter factory before the engine is built from it.
			// withNullSerialization makes Moshi write null properties instead of leaving them out.
			jsonConfig.add(JsonAdapterFactory(6))
			val remoteRetrofit: Retrofit = builder.addConverterFactory(MoshiConverterFactory.create(JsonEngine(jsonConfig))
				.withNullSerialization()).build()
			CommonUtils.checkProvided(remoteRetrofit)
			// Only the not-driving service comes from this Retrofit; the trip service above comes
			// from the shared one.
			val configService: LogbookNotDrivingService = remoteRetrofit.create(LogbookNotDrivingService::class.java)
			CommonUtils.checkProvided(configService)
			// Its readers take the trip service from the second slot and the not-driving service from the third.
			return MultiTypeHolder(null, apiService).also { it.third = configService }
		}

		@JvmStatic
		fun provideAuthLogout(component: AppComponent): LogoutViewModelImpl {
			// Everything here is built anew for this view model, except the values read from
			// providers: dispatchers, both databases, config and vehicle health args.
			val dispatchers = component.authProvider.get() as CoroutineContextProvider
			val authRepository = component.provideAuthRepository()
			val checklistDatabase = component.checklistDatabaseProvider.get() as ChecklistDatabase
			val checklistLogout = ChecklistDatabaseAction(checklistDatabase, 10)
			val fleetDatabase = component.fleetDatabaseProvider.get() as FleetVehicleHealthDatabase
			val fleetLogout = FleetDatabaseAction(fleetDatabase, 0)
			val userSettings = component.provideUserSettingsDataSource()
			val analyticsSettings = component.provideAnalyticsSettings()
			val pushNotifications = component.provideChecklistDataSource()
			val userProfileStore = component.provideUserProfileStore()
			val config = component.configProvider.get() as ConfigProvider
			val vehicleHealthArgs = component.vehicleHealthArgsProvider.get() as VehicleHealthArgsViewModel
			// FirebaseMessaging.getInstance() returns the instance for the default FirebaseApp, so
			// that app must already be initialized when this runs. provideNotificationProcessor
			// makes the same call.
			val firebaseMessaging = FirebaseMessaging.getInstance()
			CommonUtils.checkProvided(firebaseMessaging)
			val pushTokenSource = PushTokenSource(firebaseMessaging, 0)
			val fleetManagerCache = component.provideFleetManagerCache()
			val experiments = component.provideAmplitudeExperiments()
			val dataStoreRepository = component.providePreferenceDataStoreRepository()
			// Argument order must match LogoutUseCase's constructor. fleetManagerCache and
			// experiments are both AmplitudeExperiments, so swapping them would still compile.
			val logoutUseCase = LogoutUseCase(authRepository, checklistLogout, fleetLogout, userSettings, analyticsSettings, pushNotifications, userProfileStore, config, vehicleHealthArgs, pushTokenSource, fleetManagerCache, experiments, dataStoreRepository)
			return LogoutViewModelImpl(dispatchers, logoutUseCase)
		}

		@JvmStatic
		fun provideMessageRepository(component: AppComponent): DualSource {
			val service = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", MessageService::class.java, "create(...)") as MessageService
			CommonUtils.checkProvided(service)
			// provideCoderFactory() is called twice, so the message mapper and the item mapper get
			// separate ResourceProvider objects over the same context.
			val dateFormatter = component.provideDateFormatterWrapper()
			val mapper = IndexedMapper(13)
			val resourceProvider = component.provideCoderFactory()
			val messageMapper = AppDataHelper(dateFormatter, mapper, resourceProvider)
			val resourceProvider1 = component.provideCoderFactory()
			val itemMapper = VehicleHealthItemMapper(resourceProvider1, 0)
			// The two mappers are paired and wrapped in a DriverDataAdapter, which DualSource then
			// holds after the message service.
			val propertyMapper = DualSource(messageMapper, itemMapper)
			val dataSource = DriverDataAdapter()
			dataSource.delegate = propertyMapper
			return DualSource(service, dataSource)
		}

		@JvmStatic
		fun provideNotificationRepository(component: AppComponent): MultiTypeHolder {
			val resourceProvider = component.provideCoderFactory()
			// The item mapper is wrapped as the local side and the notification API as the remote
			// side; MultiTypeHolder keeps local first.
			val itemMapper = VehicleHealthItemMapper(resourceProvider, 2)
			val local = DataSourceWrapper()
			local.delegate = itemMapper
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", NotificationService::class.java, "create(...)") as NotificationService
			CommonUtils.checkProvided(apiService)
			val remote = DataSourceWrapper()
			remote.delegate = apiService
			return MultiTypeHolder(local, remote)
		}

		@JvmStatic
		fun provideTermsRepository(component: AppComponent): AppDataHelper {
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", TermsConditionsService::class.java, "create(...)") as TermsConditionsService
			CommonUtils.checkProvided(apiService)
			val dataSource = DataSourceWrapper()
			dataSource.delegate = apiService
			val mapper = IndexedMapper(22)
			// AppDataHelper receives the wrapped terms API, a mapper and a new LocaleUtils made on
			// each call.
			val localeUtils = LocaleUtils()
			return AppDataHelper(dataSource, mapper, localeUtils)
		}

		@JvmStatic
		fun provideOutlierRepository(component: AppComponent): BraleNiaRepositoryImpl {
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", VehicleApi::class.java, "create(...)") as VehicleApi
			CommonUtils.checkProvided(apiService)
			// The vehicle API goes into a ServiceHolder as the remote side. The checklist and
			// vehicle details DAOs give the repository its local access.
			val remoteDataSource = ServiceHolder(apiService, 0)
			val checklistDaoDataSource = component.provideChecklistDaoDataSource()
			val vehicleDetailsDao = component.provideVehicleDetailsDao()
			val vehicleMapper = VehicleMapper()
			val converter = IndexedConverter(28)
			return BraleNiaRepositoryImpl(remoteDataSource, checklistDaoDataSource, vehicleDetailsDao, vehicleMapper, converter)
		}

		@JvmStatic
		fun provideVehicleDetailsRepository(component: AppComponent): VehicleInfoRepository {
			val provider = IndexedProvider(24)
			// The repository gets five collaborators: a details mapper, an item mapper over app
			// resources, a converter wrapped as the location source, the wrapped vehicle details
			// service and analytics events.
			val detailsMapper = VehicleDetailsMapper(provider, 1)
			val resourceProvider = component.provideCoderFactory()
			val itemMapper = VehicleHealthItemMapper(resourceProvider, 1)
			val locationMapper = IndexedConverter(23)
			val locationSource = DriverDataAdapter()
			locationSource.delegate = locationMapper
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", VehicleDetailsService::class.java, "create(...)") as VehicleDetailsService
			CommonUtils.checkProvided(apiService)
			val remote = DataSourceWrapper()
			remote.delegate = apiService
			val analytics = component.analyticsProvider.get() as AppAnalytics
			// RemoteCommandAnalytics wraps the shared AppAnalytics. The location repository below
			// builds its own wrapper, with a different number, over the same provider.
			val analyticsEvents = RemoteCommandAnalytics(analytics, 1)
			return VehicleInfoRepository(detailsMapper, itemMapper, locationSource, remote, analyticsEvents)
		}

		@JvmStatic
		fun provideLocationRepository(component: AppComponent): TripleSource {
			val mapper = IndexedMapper(14)
			val apiService = a_2.i(component.retrofitProvider.get() as Retrofit, "retrofit", LocationDetailsApi::class.java, "create(...)") as LocationDetailsApi
			CommonUtils.checkProvided(apiService)
			val analytics = component.analyticsProvider.get() as AppAnalytics
			val analyticsEvents = RemoteCommandAnalytics(analytics, 2)
			// TripleSource holds the mapper, the service and the analytics events, in that order.
			return TripleSource(mapper, apiService, analyticsEvents)
		}
	}

	/**
	 * Builds the push notification source. Its remote side is a DualSource of the push API and the
	 * analytics config; its local side is an AmplitudeExperiments over the pref.push_notifications
	 * file. Logout and push registration each call this.
	 */
	fun provideChecklistDataSource(): DualSource {
		val apiService = a_2.i(retrofitProvider.get() as Retrofit, "retrofit", PushNotificationsApi::class.java, "create(...)") as PushNotificationsApi
		CommonUtils.checkProvided(apiService)
		val analytics = analyticsConfigProvider.get() as DataDogAnalytics
		val remote = DualSource(apiService, analytics)
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		// Mode 0 is Context.MODE_PRIVATE, which every preferences file in this component uses.
		// Android returns one SharedPreferences object per file name within a process, so new
		// wrappers on each call still share the stored values.
		val prefs = context.getSharedPreferences("pref.push_notifications", 0)
		CommonUtils.checkProvided(prefs)
		val baseLocalDataSource = AmplitudeExperiments(prefs, 1)
		return DualSource(remote, baseLocalDataSource)
	}

	/**
	 * Returns the remote command service wrapped in a new DriverDataAdapter, with no local source.
	 */
	fun provideRemoteCommandsRepository(): DriverDataAdapter {
		val apiService = a_2.i(retrofitProvider.get() as Retrofit, "retrofit", RemoteCommandService::class.java, "create(...)") as RemoteCommandService
		CommonUtils.checkProvided(apiService)
		val remote = DriverDataAdapter()
		remote.delegate = apiService
		return remote
	}

	/**
	 * Pairs the checklist DAOs and the vehicle details DAO with the checklist post API. The
	 * vehicle health cache is passed in the last position, and both issue mappers are built on
	 * IssueMapper.
	 */
	fun provideChecklistRepository(): ChecklistFormRepository {
		val checklistDaoDataSource = provideChecklistDaoDataSource()
		val vehicleDetailsDao = provideVehicleDetailsDao()
		// Here DataSourceWrapper takes the DAO through its constructor; elsewhere it is built
		// empty and given a delegate afterwards.
		val vehicleDetailsDataSource = DataSourceWrapper(vehicleDetailsDao)
		val apiService = a_2.i(retrofitProvider.get() as Retrofit, "retrofit", ChecklistPostService::class.java, "create(...)") as ChecklistPostService
		CommonUtils.checkProvided(apiService)
		val imageRemote = SourceAdapter(apiService)
		val issueMapper = IssueMapper
		val mapper = IssueListMapper(issueMapper, 1)
		val postIssueMapper = IssueMapper
		val postDataMapper = IssuePostMapper(postIssueMapper)
		val formatter = IndexedMapper(27)
		val analytics = provideVehicleHealthCache()
		return ChecklistFormRepository(checklistDaoDataSource, vehicleDetailsDataSource, imageRemote, mapper, postDataMapper, formatter, analytics)
	}

	/**
	 * Wraps the app context from contextModule in a new ResourceProvider on each call.
	 */
	fun provideCoderFactory(): ResourceProvider {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		return ResourceProvider(context)
	}

	/**
	 * Opens two auth files: the plain pref.auth and the encrypted encrypted.pref.auth.
	 * MasterKeys.getOrCreate returns the alias of an AES-256-GCM key in the Android Keystore and
	 * creates the key on first use. EncryptedSharedPreferences encrypts keys with AES-256-SIV and
	 * values with AES-256-GCM under that key.
	 */
	fun provideEncryptedAuthPreferences(): SharedPreferences {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.auth", 0)
		val keySpec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
		val encryptedPrefs = EncryptedSharedPreferences.create("encrypted.pref.auth", keySpec, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
		// Moves existing plain values into the encrypted store the first time it is opened
		if (encryptedPrefs.all.isEmpty() && !prefs.all.isEmpty()) {
			// Copies only when the encrypted file is empty and the plain one is not. The check
			// runs on every call, so once the encrypted file holds any entry nothing is copied
			// again.
			AppUtils.copyPreferences(prefs, encryptedPrefs)
		}
		return encryptedPrefs
	}

	/**
	 * Wraps the app context in a VehicleDateFormatter; provideDateFormatterWrapper passes it as
	 * its first argument.
	 */
	fun provideContextHelper(): VehicleDateFormatter {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		return VehicleDateFormatter(context)
	}

	/**
	 * Runs the same plain-to-encrypted copy as the auth preferences, here for the user profile
	 * file. The store is built over the encrypted file only.
	 */
	fun provideUserProfileStore(): UserProfileStore {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.userprofile_preference", 0)
		val keySpec = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
		val encryptedPrefs = EncryptedSharedPreferences.create("encrypted.pref.userprofile_preference", keySpec, context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
		// Moves existing plain values into the encrypted store the first time it is opened
		if (encryptedPrefs.all.isEmpty() && !prefs.all.isEmpty()) {
			AppUtils.copyPreferences(prefs, encryptedPrefs)
		}
		return UserProfileStore(encryptedPrefs)
	}

	/**
	 * The settings repository combines the driver settings API, the local settings source, a
	 * converter and the vehicle health and fleet manager caches. provideVehicleHealthRepository
	 * returns this same construction.
	 */
	fun provideUserSettingUseCase(): UserSettingUseCase {
		val apiService = a_2.i(retrofitProvider.get() as Retrofit, "retrofit", DriverSettingsApi::class.java, "create(...)") as DriverSettingsApi
		CommonUtils.checkProvided(apiService)
		val remote = DriverDataAdapter()
		remote.delegate = apiService
		val local = provideUserSettingsDataSource()
		val converter = IndexedConverter(10)
		val vehicleHealthCache = provideVehicleHealthCache()
		val fleetManagerCache = provideFleetManagerCache()
		val repository = UserSettingsRepository(remote, local, converter, vehicleHealthCache, fleetManagerCache)
		return UserSettingUseCase(repository)
	}

	/**
	 * Local driver settings come from the pref.user_preference file, wrapped in a
	 * DriverDataAdapter. Logout and the settings repository each get their own wrapper over that
	 * file.
	 */
	fun provideUserSettingsDataSource(): DriverDataAdapter {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.user_preference", 0)
		CommonUtils.checkProvided(prefs)
		val baseSource = AmplitudeExperiments(prefs, 5)
		val dataSource = DriverDataAdapter()
		dataSource.delegate = baseSource
		return dataSource
	}

	/**
	 * Each small preference source here is an AmplitudeExperiments over its own file. The
	 * checklist repositories and the settings repository all read this vehicle health cache.
	 */
	fun provideVehicleHealthCache(): AmplitudeExperiments {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.vehicle_health_cache_preference", 0)
		CommonUtils.checkProvided(prefs)
		return AmplitudeExperiments(prefs, 3)
	}

	/**
	 * Declared as ChecklistDaoDataSource; the value is the vehicle details DAO taken straight from
	 * the database, without a wrapper.
	 */
	fun provideVehicleDetailsDao(): ChecklistDaoDataSource {
		val database = checklistDatabaseProvider.get() as ChecklistDatabase
		val dao = database.vehicleDetailsDao()
		CommonUtils.checkProvided(dao)
		return dao
	}

	/**
	 * The experiments file that provideAmplitudeCache returns and that logout receives.
	 */
	fun provideAmplitudeExperiments(): AmplitudeExperiments {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.amplitude_experiments", 0)
		CommonUtils.checkProvided(prefs)
		return AmplitudeExperiments(prefs, 9)
	}

	/**
	 * Each call opens the encrypted auth preferences again, so the copy check in
	 * provideEncryptedAuthPreferences runs before the cache is wrapped.
	 */
	fun provideAuthRepository(): DataSourceWrapper {
		val preferences = provideEncryptedAuthPreferences()
		val cacheDataSource = AmplitudeExperiments(preferences, 7)
		val repository = DataSourceWrapper()
		repository.delegate = cacheDataSource
		return repository
	}

	/**
	 * Groups the three DAOs in the order checklist, item, issue. provideChecklistServiceRepository
	 * builds another ChecklistDaoDataSource in the order answer, issue, item, so the position of
	 * each DAO differs between the two.
	 */
	fun provideChecklistDaoDataSource(): ChecklistDaoDataSource {
		val database = checklistDatabaseProvider.get() as ChecklistDatabase
		val checklistDao = database.checklistDao()
		CommonUtils.checkProvided(checklistDao)
		val database1 = checklistDatabaseProvider.get() as ChecklistDatabase
		val itemDao = database1.checklistItemDao()
		CommonUtils.checkProvided(itemDao)
		val database2 = checklistDatabaseProvider.get() as ChecklistDatabase
		val issueDao = database2.issueDao()
		CommonUtils.checkProvided(issueDao)
		return ChecklistDaoDataSource(checklistDao, itemDao, issueDao)
	}

	/**
	 * Builds the full checklist repository: the checklist API as remote, two DAO groupings as
	 * local, and mappers for posting, listing and reporting issues. It is reached from
	 * provideChecklistUseCase, provideOfflineChecklistUseCase and provideChecklistRepositoryImpl,
	 * and every call builds all of these parts again.
	 */
	fun provideChecklistServiceRepository(): ChecklistRepository {
		val apiService = a_2.i(retrofitProvider.get() as Retrofit, "retrofit", ChecklistService::class.java, "create(...)") as ChecklistService
		CommonUtils.checkProvided(apiService)
		val remote = SourceAdapter(apiService)
		val checklistDaoDataSource = provideChecklistDaoDataSource()
		val database = checklistDatabaseProvider.get() as ChecklistDatabase
		val answerDao = database.answerDao()
		CommonUtils.checkProvided(answerDao)
		val database1 = checklistDatabaseProvider.get() as ChecklistDatabase
		val issueDao = database1.issueDao()
		CommonUtils.checkProvided(issueDao)
		val database2 = checklistDatabaseProvider.get() as ChecklistDatabase
		val itemDao = database2.checklistItemDao()
		CommonUtils.checkProvided(itemDao)
		val answerDataSource = ChecklistDaoDataSource(answerDao, issueDao, itemDao)
		val postIssueMapper = IssueMapper
		val postDataMapper = IssuePostMapper(postIssueMapper)
		val issueMapper = IssueMapper
		// The two IssueListMapper objects share IssueMapper but differ in their second argument: 0
		// for the issue list, 1 for the report list. provideChecklistRepository uses the 1 form.
		val issueListMapper = IssueListMapper(issueMapper, 0)
		val reportIssueMapper = IssueMapper
		val reportIssueListMapper = IssueListMapper(reportIssueMapper, 1)
		val factory = IndexedFactory(6)
		val mapper = IndexedMapper(27)
		val localeUtils = LocaleUtils()
		val config = configProvider.get() as ConfigProvider
		val vehicleHealthCache = provideVehicleHealthCache()
		return ChecklistRepository(remote, checklistDaoDataSource, answerDataSource, postDataMapper, issueListMapper, reportIssueListMapper, factory, mapper, localeUtils, config, vehicleHealthCache)
	}

	/**
	 * The fleet manager cache lives in its own file and is handed to the settings repository and
	 * to logout.
	 */
	fun provideFleetManagerCache(): AmplitudeExperiments {
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.fleet_manager_cache_preference", 0)
		CommonUtils.checkProvided(prefs)
		return AmplitudeExperiments(prefs, 4)
	}

	/**
	 * Fills a FleetDataBuilder and initializes the map SDK on every call, using the config's
	 * access key pair and the application from contextModule.
	 */
	fun provideGeoCoder(): DataSourceWrapper {
		val geoCoderInitializerFactory = GeoCoderInitializerFactory()
		val config = configProvider.get() as ConfigProvider
		val application: Application = com.bumptech.glide.d.m(contextModule.context)
		CommonUtils.checkProvided(application)
		val hereSDKAccessKey = config.hereSDKAccessKey
		val hereSDKSecretKey = config.hereSDKSecretKey
		val builder = FleetDataBuilder()
		builder.option = GeoCoderOption(6)
		builder.languageCode = LanguageCodes.EN_US
		builder.context = application
		builder.accessKeyId = hereSDKAccessKey
		builder.accessKeySecret = hereSDKSecretKey
		val codes = CommonUtils.languageCode()
		builder.languageCode = codes
		// initMapSdk reads its values back from the builder, so the assignments above must come
		// first. The as String casts throw if either key is null.
		AppUtils.initMapSdk(builder.context as Context, builder.accessKeyId as String, builder.accessKeySecret as String)
		val dataSource = DataSourceWrapper()
		dataSource.delegate = builder
		return dataSource
	}

	/**
	 * Each call builds its own ChecklistService for the image uploader, along with new DAO
	 * sources, a multipart provider and a time provider.
	 */
	internal fun provideImageRepository(): ImageRepository {
		val context = this.contextModule.context
		CommonUtils.checkProvided(context)
		val apiService = a_2.i(retrofitProvider.get() as Retrofit, "retrofit", ChecklistService::class.java, "create(...)") as ChecklistService
		CommonUtils.checkProvided(apiService)
		val uploader = ChecklistImageUploader(apiService)
		val issueImagesDaoDataSource = provideIssueImagesDaoDataSource()
		val vehicleDetailsDao = provideVehicleDetailsDao()
		val vehicleDetailsDataSource = DataSourceWrapper(vehicleDetailsDao)
		val geoCoderInitializerFactory = GeoCoderInitializerFactory()
		val multipartRequestProvider = MultipartRequestProvider()
		val timeProvider = IndexedProvider(27)
		return ImageRepository(context, uploader, issueImagesDaoDataSource, vehicleDetailsDataSource, geoCoderInitializerFactory, multipartRequestProvider, timeProvider)
	}

	/**
	 * Wraps the issue image DAO in a SourceAdapter. The image repository and the offline checklist
	 * repository each get their own through separate calls.
	 */
	fun provideIssueImagesDaoDataSource(): SourceAdapter {
		val database = checklistDatabaseProvider.get() as ChecklistDatabase
		val dao = database.issueImageDao()
		CommonUtils.checkProvided(dao)
		return SourceAdapter(dao)
	}

	/**
	 * Builds its own checklist DAO source, image DAO source and vehicle details source, plus a
	 * full checklist repository and an image repository. Those two build their own DAO groupings
	 * again, so none of these objects are shared.
	 */
	fun provideOfflineChecklistUseCase(): ChecklistUseCase {
		val checklistDaoDataSource = provideChecklistDaoDataSource()
		val issueImagesDaoDataSource = provideIssueImagesDaoDataSource()
		val vehicleDetailsDaoDataSource = DataSourceWrapper(provideVehicleDetailsDao())
		val checklistRepository = provideChecklistServiceRepository()
		val imageRepository = provideImageRepository()
		// The entity mapper and the time provider are two separate IndexedProvider objects built
		// with the same number.
		val checklistEntityMapper = SourceAdapter(IndexedProvider(27))
		val timeProvider = IndexedProvider(27)
		val repository = OfflineChecklistRepository(checklistDaoDataSource, vehicleDetailsDaoDataSource, issueImagesDaoDataSource, checklistRepository, imageRepository, checklistEntityMapper, timeProvider)
		return ChecklistUseCase(repository)
	}

	fun provideDateFormatterWrapper(): DateFormatterWrapper {
		// Each call builds new SimpleDateFormat instances, which are not thread-safe, so each one
		// is shared only inside this one wrapper. Locale.getDefault() is read now, and a later
		// locale change does not reach an existing wrapper. The first pattern stops at the seconds:
		// parsing ignores the rest of the text (the server's six-digit fraction and its 'Z'), since
		// SimpleDateFormat would read the microseconds as milliseconds. The zone is set to UTC
		// where the text is parsed.
		return DateFormatterWrapper(provideContextHelper(), SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()),
			SimpleDateFormat("E d MMM yyyy, HH:mm", Locale.getDefault()),
			SimpleDateFormat("HH:mm", Locale.getDefault()), provideCoderFactory())
	}

	/**
	 * The cast is unchecked because the provider field is Provider<Any>. Generic arguments are
	 * erased, so at runtime only DataStore itself is checked.
	 */
	@Suppress("UNCHECKED_CAST")
	fun providePreferenceDataStoreRepository(): PreferenceDataStoreRepository {
		return PreferenceDataStoreRepository(dataStoreProvider.get() as DataStore<Preferences>)
	}

	/**
	 * Builds the analytics settings source by assigning its fields after construction. The fields
	 * are a cache over pref.settings.analytics, the shared DataDogAnalytics wrapped in a
	 * DataSourceWrapper, and the app context; logout receives one of these.
	 */
	fun provideAnalyticsSettings(): AnalyticsSettingsSource {
		val contextModule = this.contextModule
		val context = contextModule.context
		CommonUtils.checkProvided(context)
		val prefs = context.getSharedPreferences("pref.settings.analytics", 0)
		CommonUtils.checkProvided(prefs)
		val cache = AmplitudeExperiments(prefs, 6)
		val analytics = analyticsConfigProvider.get() as DataDogAnalytics
		val dataDogAnalytics = DataSourceWrapper(analytics)
		// The context is read from the module a second time for the settings field.
		val applicationContext = contextModule.context
		CommonUtils.checkProvided(applicationContext)
		val settings = AnalyticsSettingsSource()
		settings.cache = cache
		settings.dataDogAnalytics = dataDogAnalytics
		settings.context = applicationContext
		return settings
	}

	/** The context module, read by the view model factories and the activity injector as the app context holder. */
	@JvmField
	val appContextHolder: ContextHolder = contextModule

	/** The navigator binding, which associationServiceProvider builds. */
	@JvmField
	val appNavigator: Provider<Any> = associationServiceProvider

	/**
	 * Another name for provideUserSettingUseCase; each call builds a new settings repository.
	 */
	fun provideVehicleHealthRepository(): UserSettingUseCase = provideUserSettingUseCase()

	/** The local copy of the driver's settings, which the units repository reads. */
	fun provideUnitSettings(): DriverDataAdapter = provideUserSettingsDataSource()

	/**
	 * Another name for provideChecklistServiceRepository, with the same per-call construction.
	 */
	fun provideChecklistRepositoryImpl(): ChecklistRepository = provideChecklistServiceRepository()

	/** The experiments store, which each feature flag's holder reads. */
	fun provideAmplitudeCache(): AmplitudeExperiments = provideAmplitudeExperiments()

	/** The processor the messaging service hands pushes and token refreshes to. */
	fun provideNotificationProcessor(): NotificationProcessor {
		// The registration manager combines the push source, a ContentPresenceChecker over the
		// auth cache, the config, a converter and a token source over the default
		// FirebaseMessaging. Logout builds its token source with 0, this one with 1.
		val pushRegistrationManager = PushRegistrationManager(provideChecklistDataSource(), ContentPresenceChecker(provideAuthRepository()),
			configProvider.get() as ConfigProvider, IndexedConverter(7), PushTokenSource(FirebaseMessaging.getInstance(), 1))
		// The processor gets a UserRoleProvider over the DataStore repository, the channel helper
		// from termsProvider, the context module, the I/O coroutine context and the registration
		// manager above.
		return NotificationProcessor(UserRoleProvider(providePreferenceDataStoreRepository(), IndexedConverter(20)),
			termsProvider.get() as NotificationChannelHelper, contextModule, (authProvider.get() as CoroutineContextProvider).ioContext,
			pushRegistrationManager)
	}
}
