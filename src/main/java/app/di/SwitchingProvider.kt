/*
 * A Provider hands out one of twenty-two app services (analytics, feature flags, HTTP clients and
 * Retrofit APIs, auth pieces, Room databases, checklist and notification helpers), chosen by the
 * integer it was built with. Each get() runs the construction code for that id anew, pulling
 * collaborators either from component methods or from other Provider fields on AppComponent, which
 * may themselves be SwitchingProviders for other ids. The integer therefore ties each instance to
 * one result type, and the generic T is only checked by an unchecked cast at the end.
 */
package app.di

import android.app.NotificationManager
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import analytics.AmplitudeShutdownHook
import analytics.DialogMessage
import analytics.add
import analytics3.AmplitudeAnalyticsTracker
import app.checklist.ChecklistStore
import app.config4.ConfigProvider
import app.checklist.flow.DriverDataAdapter
import app.checklist.report.ChecklistIssueReportMapper
import app.checklist.report2.ReportIssueManager
import checklist2.ReportIssueConverter
import app.coroutines.CoroutineContexts
import app.database.TaskHost
import app.datastore.ContextFileProducer
import app.experiments.ExperimentsHolder
import app.featureflags.FeatureFlags
import app.featureflags.FeatureFlagsDefaults
import app.core.MultiTypeHolder as FeatureFlagsDebugDataSource
import app.flags.StaticFeatureFlag
import app.inject.ProvisionChecks
import app.injection.ReportIssueRepositoryHolder
import app.issue.ChecklistRepositoryProvider
import app.json.JsonAdapterConfig
import app.json.JsonCodec
import app.json.JsonConfig
import app.logbook3.LogbookTripFinder
import app.messages.mapping2.NotificationChannelHelper
import app.navigation5.EventChannelHolder
import app.network.HeadersInterceptor
import app.notify.NotificationHelper
import app.notify.RumEventMapper
import app.retrofit.converter.StringOrBodyConverterFactory
import app.auth.api.AuthApi
import app.auth.api.TokenExchangeApi
import auth.interceptor.AuthInterceptor
import auth.interceptor.GzipDecompressInterceptor
import auth.interceptor.GzipResponseBody
import auth.repository.AuthRepository
import auth.repository.DataRepository
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import com.melbevan.weldevex.feature.base.viewmodels.VehicleHealthArgsViewModel
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Creates the dependency identified by [providerId] each time it is requested. */
class SwitchingProvider<T> internal constructor(
    private val component: AppComponent,
    private val providerId: Int,
) : Provider<T> {
    /**
     * Dispatches on providerId through one when expression and casts the built object to T; an id
     * outside 0 to 21 reaches the else branch and throws an AssertionError carrying that id.
     */
    override fun get(): T {
        // Under erasure the cast to T does nothing here, so an id paired with the wrong T shows up
        // later as a ClassCastException where the caller first uses the value.
        @Suppress("UNCHECKED_CAST")
        return when (providerId) {
            // Builds the analytics tracker from the app context, the analytics key read from
            // ConfigProvider and the settings supplied by the component.
            0 -> {
                val context = component.appContextHolder.context
                ProvisionChecks.checkProvided(context)
                val configProvider = (component.configProvider.get() as ConfigProvider)
                val settings = component.provideAnalyticsSettings()

                // Seven field names are collected with the add extension and passed to the
                // configuration as trackingOptions.
                val excludedFields = DialogMessage().apply {
                    add("carrier")
                    add("city")
                    add("region")
                    add("ip_address")
                    add("lat_lng")
                    add("adid")
                    add("dma")
                }

                val amplitudeClient = AmplitudeClient(
                    AmplitudeConfiguration(
                        configProvider.amplitudeAnalyticsKey,
                        context,
                        trackingOptions = excludedFields
                    )
                )

                // The hook is registered with the JVM runtime, so every request for id 0 adds one
                // more hook holding its own client.
                Runtime.getRuntime().addShutdownHook(AmplitudeShutdownHook(amplitudeClient, 0))
                AmplitudeAnalyticsTracker(amplitudeClient, settings)
            }

            // Builds FeatureFlags from one debug data source and eighteen flag objects, almost all
            // ExperimentsHolder instances that each get their own provideAmplitudeCache() result.
            1 -> {
                val featureFlagsDebugDataSource = FeatureFlagsDebugDataSource(
                    component.provideEncryptedAuthPreferences(),
                    component.analyticsConfigProvider.get()
                )
                // No two ExperimentsHolder instances here share the same second argument, so each
                // value selects a different flag.
                val fleetManagerIssueDetailsFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 8)
                val commandControlLockUnlockFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 2)
                val remoteClimateStartStopFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 15)
                val batteryStateOfChargeFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 0)
                val chargingStatusFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 1)
                val fleetBatteryLevelsFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 6)
                val singleVehicleLocationFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 16)
                // The map flag does not use the experiments, but they are still provided for it
                component.provideAmplitudeCache()
                val singleVehicleLocationMapFeatureFlag = StaticFeatureFlag(6)
                val fuelLevelFlag = ExperimentsHolder(component.provideAmplitudeCache(), 9)
                val driverInspectionFlag = ExperimentsHolder(component.provideAmplitudeCache(), 4)
                val fleetManagerInspectionFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 7)
                val mapTabFeatureFlag = ExperimentsHolder(component.provideAmplitudeCache(), 12)
                val evtaLiaFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 13)
                val calmeLioFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 10)
                val logbookFeatureFlag = ExperimentsHolder(component.provideAmplitudeCache(), 11)
                val notificationSettingsFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 14)
                val telteRexFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 3)
                val driverPrivacyModeFeatureFlag =
                    ExperimentsHolder(component.provideAmplitudeCache(), 5)
                // Arguments are positional and do not follow the declaration order above (the map
                // flag comes before the fleet battery flag), so any reordering must match the
                // FeatureFlags constructor exactly.
                FeatureFlags(
                    featureFlagsDebugDataSource,
                    fleetManagerIssueDetailsFeatureFlag,
                    commandControlLockUnlockFeatureFlag,
                    remoteClimateStartStopFeatureFlag,
                    batteryStateOfChargeFeatureFlag,
                    chargingStatusFeatureFlag,
                    singleVehicleLocationFeatureFlag,
                    singleVehicleLocationMapFeatureFlag,
                    fleetBatteryLevelsFeatureFlag,
                    fuelLevelFlag,
                    fleetManagerInspectionFlag,
                    driverInspectionFlag,
                    mapTabFeatureFlag,
                    evtaLiaFeatureFlag,
                    calmeLioFeatureFlag,
                    logbookFeatureFlag,
                    notificationSettingsFeatureFlag,
                    telteRexFeatureFlag,
                    driverPrivacyModeFeatureFlag,
                )
            }

            2 -> FeatureFlagsDefaults()

            3 -> EventChannelHolder()

            // Creates a preferences DataStore whose file comes from ContextFileProducer; that
            // library allows only one active DataStore per file in a process, so a second instance
            // from this id would fail once both are used.
            4 -> {
                val context = component.appContextHolder.context
                ProvisionChecks.checkProvided(context)
                PreferenceDataStoreFactory.create(
                    produceFile = ContextFileProducer(context, 5))
                    .also {
                        ProvisionChecks.checkProvided(it)
                    }
            }

            // Main API Retrofit instance: base URL from ConfigProvider and the shared OkHttp
            // client taken from okHttpClientProvider.
            5 -> Retrofit.Builder()
                .baseUrl((component.configProvider.get() as ConfigProvider).apiBaseUrl)
                .client(component.okHttpClientProvider.get() as OkHttpClient)
                .addConverterFactory(StringOrBodyConverterFactory())
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        JsonCodec(
                            JsonConfig(0).apply {
                                // The same JsonAdapterConfig(6) registration is repeated for the
                                // Retrofit instances of ids 10 and 12, each with its own
                                // JsonCodec.
                                register(JsonAdapterConfig(6))
                            }
                        )

                    )
                )
                .build()
                .also {
                    ProvisionChecks.checkProvided(it)
                }

            // OkHttp runs application interceptors in the order added (headers, gzip
            // decompression, then the one from mapperProvider), while the one from
            // fleetRepositoryProvider is a network interceptor and runs after all of them, closer
            // to the wire.
            6 -> OkHttpClient.Builder()
                .addInterceptor(HeadersInterceptor())
                .addInterceptor(
                    GzipDecompressInterceptor(
                        GzipResponseBody()
                    )
                )
                .readTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(component.fleetRepositoryProvider.get() as Interceptor)
                .addInterceptor(component.mapperProvider.get() as Interceptor)
                .build().also {
                    ProvisionChecks.checkProvided(it)
                }

            // Request and response bodies are logged only when ConfigProvider reports a debug
            // build; otherwise the interceptor logs nothing.
            7 -> HttpLoggingInterceptor().also {
                val configProvider = (component.configProvider.get() as ConfigProvider)
                it.level =
                    if (configProvider.isDebug)
                        HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                // Keep access tokens out of the log
                it.redactHeader("Authorization")
            }

            // Assembles the AuthInterceptor from provideAuthRepository(), ConfigProvider, the
            // AuthRepository cast from vehicleRepositoryProvider and a new RumEventMapper(5).
            8 -> {
                val authorizationRepository = component.provideAuthRepository()
                val configProvider = (component.configProvider.get() as ConfigProvider)
                val authRepository = component.vehicleRepositoryProvider.get() as AuthRepository
                // The access token repository is provided but not passed to the interceptor
                component.checklistRepositoryProvider.get()
                AuthInterceptor(
                    authorizationRepository,
                    configProvider,
                    authRepository,
                    RumEventMapper(5)
                )
            }

            // The adapter is created first and its delegate is assigned before AuthRepository
            // receives it.
            9 -> AuthRepository(
                DriverDataAdapter().apply {
                    delegate = component.userRepositoryProvider.get()
                }
            )

            // Unlike id 5, this IAM API builds a private OkHttp client with only the interceptor
            // from fleetRepositoryProvider, so the header, gzip and mapper interceptors of id 6 do
            // not apply to its calls.
            10 -> Retrofit.Builder()
                .baseUrl((component.configProvider.get() as ConfigProvider).iamServiceUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(component.fleetRepositoryProvider.get() as Interceptor)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .build()
                )
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        JsonCodec(
                            JsonConfig(0).apply {
                                register(JsonAdapterConfig(6))
                            }
                        )
                    )
                )
                .build().create(AuthApi::class.java).also {
                    ProvisionChecks.checkProvided(it)
                }

            // ConfigProvider is resolved twice, once for TaskHost and once for DataRepository;
            // TaskHost also receives the TokenExchangeApi taken from settingsRepositoryProvider.
            11 -> DataRepository(
                TaskHost(
                    (component.configProvider.get() as ConfigProvider),
                    component.settingsRepositoryProvider.get() as TokenExchangeApi
                ),
                (component.configProvider.get() as ConfigProvider)
            )

            // The token exchange client sets no read timeout, so OkHttp's ten-second default
            // applies here, against thirty seconds for ids 6 and 10.
            12 -> Retrofit.Builder()
                .baseUrl((component.configProvider.get() as ConfigProvider).azureLoginUrl)
                .client(
                    OkHttpClient.Builder()
                        .addInterceptor(component.fleetRepositoryProvider.get() as Interceptor)
                        .build()
                )
                .addConverterFactory(
                    MoshiConverterFactory.create(
                        JsonCodec(
                            JsonConfig(0).apply {
                                register(JsonAdapterConfig(6))
                            }
                        )
                    )
                )
                .build()
                .create(TokenExchangeApi::class.java).also {
                    ProvisionChecks.checkProvided(it)
                }

            13 -> CoroutineContexts()

            // Room applies the migrations from checklistDatabaseModule when they cover the version
            // change; if no path exists it drops and recreates the tables, losing stored
            // checklists.
            14 -> {
                val context = component.appContextHolder.context
                ProvisionChecks.checkProvided(context)
                val configHolder = component.checklistDatabaseModule
                Room.databaseBuilder(
                    context,
                    ChecklistDatabase::class.java, "checklist-database"
                ).addMigrations(*configHolder.migrations).fallbackToDestructiveMigration()
                    .build().also {
                        ProvisionChecks.checkProvided(it)
                    }
            }

            // Opens the vehicle health database through SQLCipher using the key from
            // ConfigProvider.
            15 -> {
                val context = component.appContextHolder.context
                ProvisionChecks.checkProvided(context)
                val configProvider = (component.configProvider.get() as ConfigProvider)
                // The native sqlcipher library is loaded before the open-helper factory is
                // created; the JVM ignores repeated loads of an already loaded library.
                System.loadLibrary("sqlcipher")
                // Kotlin's toByteArray() encodes with UTF-8, so the raw key is the UTF-8 bytes of
                // dbEncryptionKey; a changed key string cannot open a file written under the old
                // one.
                val supportOpenHelperFactory =
                    SupportOpenHelperFactory(configProvider.dbEncryptionKey.toByteArray())
                Room.databaseBuilder(
                    context,
                    FleetVehicleHealthDatabase::class.java,
                    "fleet_vehicle_health_database"
                )
                    .openHelperFactory(supportOpenHelperFactory)
                    .fallbackToDestructiveMigration()
                    .build().also {
                        ProvisionChecks.checkProvided(it)
                    }
            }

            16 -> VehicleHealthArgsViewModel()

            17 -> ChecklistStore()

            // Same SQLCipher setup as id 15 with the same key, writing to a separate database
            // file.
            18 -> {
                val context = component.appContextHolder.context
                ProvisionChecks.checkProvided(context)
                val configProvider = (component.configProvider.get() as ConfigProvider)
                System.loadLibrary("sqlcipher")
                val supportOpenHelperFactory =
                    SupportOpenHelperFactory(configProvider.dbEncryptionKey.toByteArray())
                Room.databaseBuilder(
                    context,
                    FleetVehicleDatabase::class.java, "fleet-vehicle-db"
                )
                    .openHelperFactory(supportOpenHelperFactory)
                    .fallbackToDestructiveMigration()
                    .build().also {
                        ProvisionChecks.checkProvided(it)
                    }
            }

            // The finder starts with an empty trip list rather than leaving trips unset.
            19 -> {
                LogbookTripFinder().apply {
                    trips = emptyList()
                }
            }

            // ReportIssueManager takes its ChecklistStore from preferencesProvider and gets new
            // helpers on each call; the two ChecklistRepositoryProvider arguments wrap the same
            // provideChecklistRepositoryImpl() result and differ only in their second argument, so
            // their positions must not be swapped.
            20 -> {
                ReportIssueManager(
                    component.preferencesProvider.get() as ChecklistStore,
                    TaskHost(16),
                    ChecklistIssueReportMapper(
                        ReportIssueConverter,
                        NotificationHelper(10)
                    ),
                    ChecklistRepositoryProvider(component.provideChecklistRepositoryImpl(), 1),
                    ChecklistRepositoryProvider(component.provideChecklistRepositoryImpl(), 0),
                    ReportIssueRepositoryHolder(component.provideChecklistRepository()),
                    ReportIssueConverter,
                    component.provideVehicleHealthCache()
                )
            }

            // Gets NotificationManager from the context returned by com.bumptech.glide.d.m and
            // pairs it with a new RumEventMapper(20).
            21 -> {
                val context = com.bumptech.glide.d.m(component.appContextHolder.context)
                ProvisionChecks.checkProvided(context)
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                ProvisionChecks.checkProvided(notificationManager)
                NotificationChannelHelper(
                    notificationManager,
                    RumEventMapper(20)
                )
            }

            else -> throw AssertionError(providerId)
        } as T
    }
}
