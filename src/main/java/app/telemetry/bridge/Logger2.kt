/*
 * Adapts one stored delegate object to several unrelated interfaces: log-event mapping,
 * byte-stream reading, view timing, map-marker creation, place search, gesture state and cache
 * access. Each constructor chooses what the delegate is, and each method casts the delegate to the
 * type it needs, so only the methods that match the constructor used will work. initializeDatadog
 * builds the SDK configuration, starts the SDK once and registers one RUM monitor process-wide.
 * The companion object sends flush, warn, close, error, reset and forward calls to every tree in
 * LoggerRegistry.trees, and also holds small conversion helpers.
 */
package app.telemetry.bridge

import app.analytics.AmplitudeExperiments
import app.animation.mapping.CoordinatesMapper
import app.auth.AuthorizationRepository
import app.bitmaps.BitmapProvider
import app.config4.BuildConfigProvider
import app.config.AddVehicleClickHandler
import app.config.ConfigurationBuilder
import app.config.LongTasksLambda
import app.config.Configuration2 as SdkConfiguration
import app.config.Credentials as SdkCredentials
import app.core.MultiTypeHolder
import app.core.Transformer
import app.data.VehicleDetailsDao
import app.datadog.DatadogState
import app.features.FeatureComponent
import app.graphics.LogicalType
import app.json.JsonMapper
import app.json.JsonMapperBuilder
import app.json.JsonTypes
import app.config.DispatchLambda
import app.logbook3.EnabledCheckLambda
import app.logbook3.IsEnabledMapper
import app.logging.DatadogSdkInstance
import app.logging2.TelemetryErrorEventHandler
import app.logs.InternalLoggerHolder
import fleetdata.FleetDataBuilder
import app.memory.CacheKey
import app.memory.CacheValue
import app.memory.ImageTarget
import app.memory.StrongCache
import network.result.safeApiCall
import app.notify.RateSampler
import app.analytics.identity.FleetDataCoordinator as PlaceSearchDataSource
import app.rum.monitor.TelemetryRumMonitor
import app.rum.tracking.TouchTargetExtraAttributesProvider
import app.rum.tracking.ViewTimingState
import search.AddressSearchErrorHandler
import search.AddressSearchProducer
import services.VehicleDetailsService
import app.storage2.CacheEntry
import app.storage2.CacheEntryKey
import app.storage2.CachedResource
import app.storage2.ResourceCache
import app.support.ByteReader
import media.EndOfStreamException
import app.support.InteractionPredicates
import app.telemetry2.NoOpTelemetryRecorder
import app.telemetry2.TelemetrySink as TelemetryRecorder
import app.telemetry2.TelemetryRegistry
import tracing.PropagationStyle
import app.tracking.GesturesTrackerFactory
import app.tracking.UriParser
import app.tracking.ViewTrackingStrategy
import app.trees.LoggerRegistry
import app.upload.LogCategory
import app.upload.LogLevel
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.bumptech.glide.manager.p_2
import com.datadog.android.log.model.LogEvent
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.network.response.NotificationSettingsDetails
import com.melbevan.map.model.LanguageCodes
import com.melbevan.map.model.v2.BitmapFordMarkerIcon
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.FordMarkerIcon
import com.google.firebase.messaging.RemoteMessage
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.Metadata
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureState
import com.here.sdk.gestures.PanListener
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.search.SearchOptions
import java.io.IOException
import java.io.InputStream
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class Logger2 : Transformer<LogEvent>, AuthorizationRepository, PanListener, ByteReader, FeatureComponent, StrongCache {

    /**
     * Each method casts this to its own type, so calling a method that does not match the
     * constructor used throws ClassCastException; it is null only after the no-argument
     * constructor.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(vehicleDetailsDao: VehicleDetailsDao) {
        delegate = vehicleDetailsDao
    }

    constructor(uriParser: UriParser) {
        delegate = uriParser
    }

    /**
     * Kind 20 stores a JSON adapter for List<ImageInfo>, kind 24 stores the WeakHashMap the
     * view-timing methods need, and any other value stores a ThreadLocal.
     */
    constructor(kind: Int) {
        delegate = when (kind) {
            20 -> {
                val type = JsonTypes.newParameterizedType(List::class.java, ImageInfo::class.java)
                val builder = JsonMapperBuilder(0)
                JsonMapper(builder).adapter(type)
            }
            // Weak keys let an entry disappear once its view is garbage collected, so timing state
            // does not keep views alive.
            24 -> WeakHashMap<Any, Any>()
            else -> ThreadLocal<Any?>()
        }
    }

    constructor(buildConfigProvider: BuildConfigProvider) {
        delegate = buildConfigProvider
    }

    constructor()

    /**
     * Keeps an event only if the delegate mapper returns the same instance it was given; a null
     * result or a different object drops the event with a warning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(event: LogEvent): LogEvent? {
        val mapped = (delegate as Transformer<LogEvent>).apply(event)
        if (mapped == null) {
            InternalLoggerHolder.logger.log(
                LogLevel.WARN,
                LogCategory.USER,
                String.format(
                    Locale.US,
                    "LogEventMapper: the returned mapped object was null. This event will be dropped: %s",
                    event
                ),
                null
            )
        } else {
            // Checks identity, not equality: a mapper that returns an equal copy still has its
            // event dropped.
            if (mapped === event) {
                return mapped
            }
            InternalLoggerHolder.logger.log(
                LogLevel.WARN,
                LogCategory.USER,
                String.format(
                    Locale.US,
                    "LogEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s",
                    event
                ),
                null
            )
        }
        // Both warning branches end here, so the caller gets null and discards the event.
        return null
    }

    /**
     * Runs in a fixed order: build the configuration, initialise the SDK at most once, build a RUM
     * monitor from the SDK core, then register that monitor at most once.
     */
    fun initializeDatadog(context: Context) {

        val tracingConfig =
            URI("https://api.service.example/mobile-experience-api/") // API endpoint used for network calls

        val builder = ConfigurationBuilder()

        val uris = listOf(tracingConfig.host)

        // Only the host part of the endpoint is kept, because first-party detection matches on
        // host names.
        val resolvedUrls = UriParser.sanitizeHosts("Network requests", uris)

        // Marks each sanitised host as first party, so outgoing requests to it carry Datadog-style
        // tracing headers.
        builder.coreConfig = builder.coreConfig.copy(
            firstPartyHostsWithHeaderTypes = resolvedUrls.associateWith { setOf(PropagationStyle.DATADOG) }
        )

        val touchTargetProviders = arrayOf<TouchTargetExtraAttributesProvider>()
        val interactionPredicate = InteractionPredicates(3)
        val gesturesTracker = GesturesTrackerFactory.create(
            SdkConfiguration.Companion,
            touchTargetProviders,
            interactionPredicate
        )
        // Options are registered on the builder before coreConfig and the other configs are read
        // below, so every option can change the builder first.
        builder.addOption("trackInteractions", DispatchLambda(4, builder, gesturesTracker))
        builder.addOption("trackLongTasks", LongTasksLambda(100L, builder))
        builder.addOption("trackBackgroundRumEvents", AddVehicleClickHandler(builder))
        builder.addOption("useViewTrackingStrategy", DispatchLambda(5, builder, ViewTrackingStrategy()))

        val coreConfig = builder.coreConfig
        val config = SdkConfiguration(
            coreConfig,
            builder.logsConfig,
            builder.tracesConfig,
            builder.crashReportConfig,
            builder.rumConfig,
            builder.additionalConfig
        )

        val flavor = "consumer"
        val environment = if (flavor == "consumer") "Prod" else "PreProd"

        val credentials = SdkCredentials(environment)

        // Initialize the Datadog library:
        val initialized = DatadogState.initialized
        // A second call logs a warning and skips initialisation, but still goes on to build and
        // register a monitor from the existing core.
        if (initialized.get()) {
            InternalLoggerHolder.logger.log(
                LogLevel.WARN,
                LogCategory.USER,
                "The Datadog library has already been initialized.",
                null
            )
        } else {
            // The instance ID is the lowercase hex SHA-256 of this string, so it is always 64
            // characters long and the same for the same site.
            val input = "DATADOG_CLIENT_TOKEN" + coreConfig.site.siteName
            val sdkInstanceId: String? = try {
                val digest = MessageDigest.getInstance("SHA-256")
                digest.update(input.toByteArray(Charsets.UTF_8))
                val hashBytes = digest.digest()
                hashBytes.joinToString("") { "%02x".format(it) }
            } catch (e: NoSuchAlgorithmException) {
                InternalLoggerHolder.logger.log(
                    LogLevel.ERROR,
                    LogCategory.USER,
                    "Cannot generate SHA-256 hash.",
                    e
                )
                null
            }
            // A null ID means hashing failed; initialisation stops and the SDK core stays unset,
            // so the code below falls back to a no-op monitor.
            if (sdkInstanceId == null) {
                InternalLoggerHolder.logger.log(
                    LogLevel.ERROR,
                    LogCategory.USER,
                    "Cannot create SDK instance ID, stopping SDK initialization.",
                    null
                )
            } else {
                val instance = DatadogSdkInstance(context, credentials, config, sdkInstanceId)
                DatadogState.sdkCore = instance
                instance.initialize()
                // The flag is set only after initialize returns.
                initialized.set(true)
            }
        }

        // A core of any other type, or none, leaves all four values null and leads to the no-op
        // branch.
        val sdkCore = DatadogState.sdkCore as? DatadogSdkInstance
        val coreFeature = sdkCore?.getCoreFeature()
        val contextProvider = sdkCore?.getContextProvider()
        val rumFeature = sdkCore?.rumFeature

        val rumApplicationId = coreFeature?.rumApplicationId
        val monitor: TelemetryRecorder

        if (sdkCore != null && rumFeature != null && coreFeature != null && contextProvider != null) {
            if (!rumApplicationId.isNullOrBlank()) {
                val handler = Handler(Looper.getMainLooper())
                // Sample rates are percentages and RateSampler takes a fraction: a
                // telemetrySampleRate of 20 becomes 0.2.
                val telemetryHandler = TelemetryErrorEventHandler(
                    sdkCore,
                    RateSampler(rumFeature.telemetrySampleRate / 100.0),
                    RateSampler(rumFeature.telemetryConfigurationSampleRate / 100.0)
                )
                monitor = TelemetryRumMonitor(
                    rumApplicationId,
                    sdkCore,
                    rumFeature.samplingRate,
                    rumFeature.backgroundEventTracking,
                    rumFeature.trackFrustrations,
                    rumFeature.dataWriter,
                    handler,
                    telemetryHandler,
                    coreFeature.firstPartyHostDetector,
                    rumFeature.cpuVitalMonitor,
                    rumFeature.memoryVitalMonitor,
                    rumFeature.frameRateVitalMonitor,
                    contextProvider
                )
            } else {
                InternalLoggerHolder.logger.log(
                    LogLevel.ERROR,
                    LogCategory.USER,
                    "You're trying to create a RumMonitor instance, but the RUM " +
                        "application id was null or empty. No RUM data will be sent.",
                    null
                )
                // A blank or null application ID still yields a recorder, so registration below
                // always has a value.
                monitor = NoOpTelemetryRecorder()
            }
        } else {
            InternalLoggerHolder.logger.log(
                LogLevel.ERROR,
                LogCategory.USER,
                "You're trying to create a RumMonitor instance, but the SDK was not " +
                    "initialized or RUM feature was disabled in your Configuration. No RUM data will be sent.\n" +
                    "Please add the following code in your application's onCreate() method:\n" +
                    "val credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\n" +
                    "Datadog.initialize(context, credentials, configuration, trackingConsent);",
                null
            )
            monitor = NoOpTelemetryRecorder()
        }

        // Register the monitor only once
        val provider = Callable { monitor }
        val isRegistered = TelemetryRegistry.enabled
        // The first get gives a fast warning; compareAndSet then makes sure only one caller stores
        // a reporter if two calls race past that check.
        if (isRegistered.get()) {
            InternalLoggerHolder.logger.log(
                LogLevel.WARN,
                LogCategory.USER,
                "RumMonitor has already been registered",
                null
            )
        } else if (isRegistered.compareAndSet(false, true)) {
            // The reporter is written only by the caller that won the compare-and-set.
            TelemetryRegistry.reporter = provider.call()
        } else {
            InternalLoggerHolder.logger.log(
                LogLevel.WARN,
                LogCategory.USER,
                "Unable to register the RumMonitor",
                null
            )
        }
    }

    /**
     * Wraps the enabled-state check in safeApiCall and maps its result with IsEnabledMapper.
     */
    suspend fun fetchState() = safeApiCall(EnabledCheckLambda(this)).map(IsEnabledMapper)

    /** The terms and conditions API, where the delegate is one. */
    val termsAndConditionsApi: app.terms.TermsAndConditionsApi
        get() = delegate as app.terms.TermsAndConditionsApi

    /**
     * The three fetch methods need a constructor that passed a VehicleDetailsService as the
     * delegate.
     */
    suspend fun fetchDriverInfo(vin: String) = (delegate as VehicleDetailsService).fetchDriverInfo(vin)

    suspend fun fetchVehicleHealth(vin: String) = (delegate as VehicleDetailsService).fetchVehicleHealth(vin)

    suspend fun fetchVehicleImage(vin: String) = (delegate as VehicleDetailsService).fetchVehicleImage(vin)

    /**
     * Returns the first stored vehicle's ID, or an empty string when the DAO returns no details.
     */
    suspend fun fetchFirstValue(): String? {
        val details = (delegate as VehicleDetailsDao).getVehicleDetails()
        return if (details.isNotEmpty()) details[0].vehicleId else ""
    }

    companion object {

        /**
         * Each broadcast method below loops over every registered tree; with no trees registered,
         * it does nothing.
         */
        @JvmStatic
        fun flushAll() {
            for (tree in LoggerRegistry.trees) {
                tree.flushAll()
            }
        }

        @JvmStatic
        fun warnAll(vararg args: Any?) {
            for (tree in LoggerRegistry.trees) {
                tree.warnAll(*args)
            }
        }

        @JvmStatic
        fun closeAll() {
            for (tree in LoggerRegistry.trees) {
                tree.closeAll()
            }
        }

        @JvmStatic
        fun errorAll(vararg args: Any?) {
            for (tree in LoggerRegistry.trees) {
                tree.errorAll(*args)
            }
        }

        @JvmStatic
        fun resetAll() {
            for (tree in LoggerRegistry.trees) {
                tree.resetAll()
            }
        }

        @JvmStatic
        fun forwardAll(vararg args: Any?) {
            for (tree in LoggerRegistry.trees) {
                tree.forwardAll(*args)
            }
        }

        @JvmStatic
        fun getDeeplink(remoteMessage: RemoteMessage): String {
            // A message without a deeplink entry gives an empty string, never null.
            return remoteMessage.data["deeplink"] ?: ""
        }

        // Converts a NotificationSetting to NotificationSettingsDetails
        @JvmStatic
        fun toSettingsDetails(setting: NotificationSetting) =
            NotificationSettingsDetails(
                setting.smsEnabled,
                setting.inAppEnabled,
                setting.emailEnabled,
                setting.pushNotificationEnabled,
                setting.lowRangeThreshold,
                setting.lowRangeThresholdUnit?.name
            )
    }

    override fun onProgressChanged(id: Int) {}

    /**
     * Always reports that no decoder exists, for any key.
     */
    override fun createDecoder(key: CacheKey?): CacheValue? = null

    /**
     * Overwrites any earlier state for the view, so a restart discards the previous duration and
     * flags.
     */
    fun startViewTiming(view: Any) {
        (delegate as WeakHashMap<Any, ViewTimingState>)[view] = ViewTimingState(System.nanoTime())
    }

    fun stopViewTiming(view: Any) {
        val state = (delegate as WeakHashMap<Any, ViewTimingState>)[view]
        if (state != null) {
            val start = state.startNanos
            // Duration runs from startNanos to now; with no start time it is 0. For example, start
            // 1,000 and now 5,000 gives 4,000 ns.
            state.durationNanos = if (start != null) System.nanoTime() - start else 0L
            // Recording stops only when endOnStop is set; otherwise stopping only records a
            // duration.
            if (state.endOnStop) {
                state.isRecording = false
            }
        }
    }

    fun getViewDuration(view: Any): Long? =
        (delegate as WeakHashMap<Any, ViewTimingState>)[view]?.durationNanos

    /**
     * Clears the state but keeps its map entry, and sets endOnStop back to true.
     */
    fun resetViewTiming(view: Any) {
        val state = (delegate as WeakHashMap<Any, ViewTimingState>)[view]
        if (state != null) {
            state.durationNanos = 0L
            state.startNanos = null
            state.isRecording = false
            state.endOnStop = true
        }
    }

    /**
     * Stops on the first mark, so repeated marks keep the earliest start time.
     */
    fun markViewStart(view: Any) {
        val map = delegate as WeakHashMap<Any, ViewTimingState?>
        val state: ViewTimingState?
        if (map.containsKey(view)) {
            // The map may hold a null value for a key, and then nothing is started.
            state = map[view]
        } else {
            state = ViewTimingState(System.nanoTime())
            map[view] = state
        }
        if (state != null && state.startNanos == null) {
            state.startNanos = System.nanoTime()
        }
    }

    /**
     * Views with no state count as not recording.
     */
    fun isViewRecording(view: Any): Boolean =
        (delegate as WeakHashMap<Any, ViewTimingState>)[view]?.isRecording ?: false

    fun createMapMarker(resources: Resources, fordMapMarker: FordMapMarker, isSelected: Boolean): MapMarker {

        val geoCoordinates = CoordinatesMapper.toGeoCoordinates(fordMapMarker.coordinates)

        // When selected, the selected icon is used if present, otherwise the normal icon.
        val icon: FordMarkerIcon? =
            if (isSelected) fordMapMarker.iconSelected ?: fordMapMarker.icon else fordMapMarker.icon

        // A null icon or any other icon subtype throws IllegalArgumentException.
        val bitmap = when (icon) {
            is BitmapFordMarkerIcon -> icon.value
            is DrawableResFordMarkerIcon -> BitmapProvider.bitmapFromResource(
                resources,
                icon.value
            )
            else -> throw IllegalArgumentException("Unknown FordMarkerIcon type")
        }

        val mapImage = MapImageFactory.fromBitmap(bitmap)
        // Normalised anchor: horizontally centred, bottom edge, so the image's bottom-centre point
        // sits on the coordinate.
        val anchor = Anchor2D(0.5, 1.0)
        val mapMarker = MapMarker(
            geoCoordinates,
            mapImage,
            anchor
        )

        val metadata = Metadata()
        // A marker without metadata gets an empty id instead of no entry.
        metadata.setString("id", fordMapMarker.metadata ?: "")
        mapMarker.metadata = metadata

        return mapMarker
    }

    fun searchLocation(locationName: String): Flow<*> {

        // The delegate must be a FleetDataBuilder whose option is a place-search source and whose
        // languageCode is a LanguageCodes value.
        val searchConfig = delegate as FleetDataBuilder
        val searchDataSource = searchConfig.option as PlaceSearchDataSource
        val languageCodes = searchConfig.languageCode as LanguageCodes
        // Maps by enum constant name; a name with no matching constant throws
        // IllegalArgumentException before any flow is built.
        val hereLanguageCode = LanguageCode.valueOf(languageCodes.name)

        val options = SearchOptions().apply {
            languageCode = hereLanguageCode
            // Caps results at five items per search.
            maxItems = 5
        }

        // The producer emits into the callback channel, errors from upstream are passed to
        // AddressSearchErrorHandler, and all upstream work runs on the IO dispatcher.
        return callbackFlow { AddressSearchProducer(searchDataSource, locationName, options).produce(this) }
            .catch { AddressSearchErrorHandler(this, it).handle() }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns null when the preferences hold no access token.
     */
    override fun getAccessToken(): String? {
        return (delegate as AmplitudeExperiments).preferences.getString("access_token", null)
    }

    override fun putBitmap(
        key: CacheKey?,
        bitmap: Bitmap?,
        request: Map<String?, String?>?
    ) {
        // The byte count is worked out here and passed on with the bitmap, so the target gets the
        // size together with the image.
        val byteCount = LogicalType.allocationByteCount(bitmap)
        (delegate as ImageTarget).putBitmap(key, bitmap, request, byteCount)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPan(state: GestureState, startPont: Point2D, endPoint: Point2D, t: Double) {
        // BEGIN and END or CANCEL set the two holders to opposite values; UPDATE changes nothing.
        // A null delegate makes every state a no-op.
        when (state) {
            GestureState.BEGIN -> {
                // Gesture started
                (delegate as MultiTypeHolder?)?.let {
                    (it.primary as MutableState<Boolean?>).value = true
                    (it.secondary as MutableStateFlow<Boolean?>).value = false
                }
            }

            GestureState.UPDATE -> {
                // Gesture updated
                // Do nothing
            }

            GestureState.END, GestureState.CANCEL -> {
                // Gesture ended or cancelled
                (delegate as MultiTypeHolder?)?.let {
                    (it.primary as MutableState<Boolean?>).value = false
                    (it.secondary as MutableStateFlow<Boolean?>).value = true
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        // read returns 0 to 255, or -1 at end of stream, so any value that passes the check fits
        // in a Short.
        val next = (delegate as InputStream).read()
        if (next == -1) {
            throw EndOfStreamException()
        }

        return next.toShort()
    }

    /**
     * Loops because one read may return fewer bytes than asked for. With byteCount 10 and reads of
     * 4 then 6, it returns 10.
     */
    @Throws(IOException::class)
    override fun readFully(byteCount: Int, buffer: ByteArray?): Int {
        var total = 0
        var reader = 0
        while (total < byteCount) {
            reader = (delegate as InputStream).read(buffer, total, byteCount - total)
            if (reader == -1) {
                break
            }
            total += reader
        }
        // Ending early after some bytes returns the short count; only an end of stream with
        // nothing read throws.
        if (total == 0 && reader == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        val short = readUnsignedByte()
        val short1 = readUnsignedByte()

        // Big-endian: bytes 0x12 then 0x34 give 0x1234, which is 4660.
        return (short.toInt().and(0xff).shl(8)) or short1.toInt().and(0xff)
    }

    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        // A negative count skips nothing and returns 0 without touching the stream.
        if (byteCount < 0L) return 0L

        var toSkip = byteCount
        while (toSkip > 0L) {
            val stream = delegate as InputStream
            // InputStream.skip may skip fewer bytes than asked for, or none, so the loop keeps
            // asking until the count is met.
            val read = stream.skip(toSkip)
            if (read > 0L) {
                toSkip -= read
                continue
            }
            // Fall back to reading a single byte when skip makes no progress
            if (stream.read() == -1) {
                // End of stream stops the loop early, so the result can be less than byteCount.
                break
            }
            toSkip -= 1L
        }

        // Bytes actually skipped: asking for 100 and stopping with 40 left returns 60.
        return byteCount - toSkip
    }

    fun createCacheFileFromUrl(): CachedResource? {
        val holder = delegate as p_2
        val resourceCache = holder.d_2 as ResourceCache
        val result: CacheEntry?

        synchronized(resourceCache) {
            // Both calls run under the cache's lock, so other code synchronising on the same cache
            // cannot run between them.
            holder.b(true)
            result = resourceCache.get((holder.b as CacheEntryKey).key)
        }

        // A missing entry returns null instead of an empty CachedResource.
        return if (result != null) CachedResource(result) else null
    }
}
