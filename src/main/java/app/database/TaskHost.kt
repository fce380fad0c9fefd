/*
 * Hosts many unrelated roles in one class: the kind set by each constructor picks the role, and
 * the two untyped slots first and second hold that role's collaborators or state. Each method
 * casts first or second to the type its role expects, so a method called on a host built for
 * another kind usually fails with ClassCastException at its first cast. Network roles wrap calls
 * in ApiResponseHandler.safeApiCall and map the result with a helper that is given this host,
 * while Room roles run DAO callables through CoroutinesRoom. The Amplitude role needs
 * initAmplitudeIdentity to run first, because that call stores the opened storage in second, which
 * every migrate step reads through databaseStorage. The companion holds helpers that keep no
 * state, for JSON option names, log level mapping and event field rewriting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.database

import Wa.P_2
import Wa.Z_2
import Wa.f0_2
import Wa.r_2
import Wa.s_2
import Wa.t_2
import android.app.Application
import android.util.Log
import androidx.compose.ui.node.LayoutNode
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.telemetry.bridge.Logger2 as ChecklistConverters
import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.feature.message.centre.api.MessageService
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.IssueReminderDetails
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.lyft.kronos.Clock
import com.melbevan.weldevex.lib.model.map
import app.config4.BuildConfigProvider
import app.config4.ConfigProvider
import app.config.AnchorsFactory
import app.inspection.InitializableContext
import app.sysinfo.SystemInfoProvider
import app.telemetry.DataUploadTask
import app.room.dao.IssueListQuery as DaoQueryCallable
import app.room.dao.BatchUploader as FleetVehicleHealthIssuesDao
import app.room.dao.AdapterRegistry as FleetVehicleHealthSummaryDao
import app.room.dao.DatabaseWriteTask
import app.checklist.flow.DriverDataAdapter as LocationDataSource
import alverio.FleetVehicleHealthIssueEntity
import notifications.SubscriptionIdExtractor
import io.reactivex.subjects.BehaviorSubject
import app.data.MediaHandler as VehicleIssuesMapper
import app.location.details.LocationDetailsMapper
import app.location.details.LocationRepository
import sessionflow.LocationHistoryRepository
import app.notify.TimeProvider as LocationHistoryMapper
import evtalia.EvtaLiaRepository
import executors.scheduleSafely
import app.message.centre.NotificationMapperLambda as ResultContinuation
import app.datasource.AppDataHelper as GeneralMessageMapper
import network.result.ApiResponseHandler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.ByteString
import okio.Options
import org.json.JSONException
import org.json.JSONObject
import app.auth.api.TokenExchangeApi as ApiService
import app.cache2.RoomWorkCallable as DaoTransactionCallable
import app.notifications.PushNotificationsApi as PushNotificationsService
import resources.ResourceProvider
import rum.RumContextHolder
import app.messages.mapping.VehicleHealthItemMapper as ServiceRulesMessageDescriptionMapper
import settings.mapping.UserSettingUseCase
import storage.HealthComposables
import vehicle.issues.api.VehicleIssuesApi as VehicleIssuesService
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Properties
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlin.reflect.KType
import com.amplitude.core.utilities.toBaseEvent
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.history.model.TripDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import app.battery.status.SwitchLambda

class TaskHost : I0.a_2, LocationRepository, LocationHistoryRepository, EvtaLiaRepository, Callback {
    // Selects which of the merged roles this instance plays.
    val kind: Int
    /**
     * The first collaborator or piece of state of the current role; its type depends on kind. The
     * LayoutNode constructor sets it only once the reflective lookup succeeds.
     */
    @JvmField
    var first: Any? = null
    /**
     * The second collaborator or piece of state. For the Amplitude role it stays null until
     * initAmplitudeIdentity stores the opened storage here, and databaseStorage throws until then.
     */
    @JvmField
    var second: Any? = null

    companion object {
        // Writes every name as a quoted JSON string and collects the resulting byte strings as options.
        @JvmStatic
        fun jsonStringArray(vararg strings: String): TaskHost {
            // All names share one Buffer, and each one is drained completely before the next is
            // written. The host it returns is kind 7 and holds a copy of the names next to the
            // Options built from their bytes. An IOException from the buffer is rethrown as
            // AssertionError.
            return try {
                val length = strings.size
                val byteStringArr = arrayOfNulls<ByteString>(length)
                val buffer = Buffer()
                for (i in 0 until length) {
                    val str = strings[i]
                    // The table is indexed by character code. A character below 128 is replaced
                    // only when its entry is non-null; other characters are copied through as part
                    // of unchanged runs.
                    val htmlEscapes: Array<String?> = F.a_2.e
                    buffer.writeByte(34)
                    var i2 = 0
                    val length2 = str.length
                    for (i3 in 0 until length2) {
                        val charAt = str[i3]
                        val replacement: String
                        // Characters at or above 128 pass through unchanged, except U+2028 and
                        // U+2029, which are written as their six-character escapes.
                        if (charAt.code < 128) {
                            replacement = htmlEscapes[charAt.code] ?: continue
                        } else if (charAt == '\u2028') {
                            replacement = "\\u2028"
                        } else if (charAt == '\u2029') {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Text left unescaped since the last replacement is flushed as one run
                        // before the replacement, and i2 marks where that run starts. For a"b,
                        // with a table entry for the quote, "a" is flushed, the replacement is
                        // written, i2 becomes 2, and "b" is written after the loop.
                        if (i2 < i3) {
                            buffer.writeUtf8(str, i2, i3)
                        }
                        buffer.writeUtf8(replacement)
                        i2 = i3 + 1
                    }
                    if (i2 < length2) {
                        buffer.writeUtf8(str, i2, length2)
                    }
                    buffer.writeByte(34)
                    // This reads the opening quote back out, so each option holds the escaped name
                    // followed only by the closing quote; for id the stored bytes are id". Reading
                    // buffer.size bytes then empties the buffer for the next name.
                    buffer.readByte()
                    byteStringArr[i] = buffer.readByteString(buffer.size)
                }
                // Cloning the array means that later writes by the caller into its vararg array do
                // not reach the host.
                val bValue = strings.clone()
                TaskHost(7, bValue, Options.of(*(byteStringArr as Array<ByteString>)))
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        /**
         * Maps each of the five A1.e levels onto the android.util.Log priority of the same name,
         * for example WARN to Log.WARN, which is 5.
         */
        @JvmStatic
        fun toSdkLogLevel(level: A1.e): Int = when (level) {
            A1.e.VERBOSE -> Log.VERBOSE
            A1.e.DEBUG -> Log.DEBUG
            A1.e.INFO -> Log.INFO
            A1.e.WARN -> Log.WARN
            A1.e.ERROR -> Log.ERROR
        }

        /**
         * Rewrites a stored event in place into the keys read by toBaseEvent and returns its row
         * id, which migrateEvent passes to its callback. A missing $rowId throws JSONException,
         * and so does a library object without a name or a version.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun migrateEventProperties(eventObject: JSONObject): Long {
            // The row id is copied to event_id and returned. For example, $rowId 42 adds event_id
            // 42, and 42 is returned.
            val id = eventObject.getLong("\$rowId")
            eventObject.put("event_id", id)
            val library = eventObject.optJSONObject("library")
            if (library != null) {
                val name = library.getString("name")
                val version = library.getString("version")
                // The library object is replaced by a single "name/version" string: name lib and
                // version 1.0 become "lib/1.0". optJSONObject returns null for a value that is not
                // an object, so such a value is left as it is.
                eventObject.put("library", "$name/$version")
            }
            val timeStamp = eventObject.opt("timestamp")
            if (timeStamp != null) {
                eventObject.put("time", timeStamp)
            }
            val uuid = eventObject.opt("uuid")
            if (uuid != null) {
                eventObject.put("insert_id", uuid)
            }
            // Values nested under api_properties, and under its location object, are lifted to the
            // top level under new keys. A key that is missing leaves the matching top-level key
            // untouched.
            val apiProperties = eventObject.optJSONObject("api_properties")
            if (apiProperties != null) {
                val adid = apiProperties.opt("androidADID")
                if (adid != null) {
                    eventObject.put("adid", adid)
                }
                val appSetId = apiProperties.opt("android_app_set_id")
                if (appSetId != null) {
                    eventObject.put("android_app_set_id", appSetId)
                }
                val productId = apiProperties.opt("productId")
                if (productId != null) {
                    eventObject.put("productId", productId)
                }
                val quantity = apiProperties.opt("quantity")
                if (quantity != null) {
                    eventObject.put("quantity", quantity)
                }
                val price = apiProperties.opt("price")
                if (price != null) {
                    eventObject.put("price", price)
                }
                val location = apiProperties.optJSONObject("location")
                if (location != null) {
                    val lat = location.opt("lat")
                    if (lat != null) {
                        eventObject.put("location_lat", lat)
                    }
                    val lng = location.opt("lng")
                    if (lng != null) {
                        eventObject.put("location_lng", lng)
                    }
                }
            }
            // These $-prefixed keys are copied after api_properties, so when both sources hold
            // productId, quantity or price, the $ value wins. None of the source keys are removed.
            val productIdProperty = eventObject.opt("\$productId")
            if (productIdProperty != null) {
                eventObject.put("productId", productIdProperty)
            }
            val quantityProperty = eventObject.opt("\$quantity")
            if (quantityProperty != null) {
                eventObject.put("quantity", quantityProperty)
            }
            val priceProperty = eventObject.opt("\$price")
            if (priceProperty != null) {
                eventObject.put("price", priceProperty)
            }
            val revenueType = eventObject.opt("\$revenueType")
            if (revenueType != null) {
                eventObject.put("revenueType", revenueType)
            }
            return id
        }
    }

    /**
     * Builds the roles that need only fresh state. Kind 9 gets a lock object and a bounded queue,
     * 16 an empty report state and a BehaviorSubject with no initial value, 18 an ordered set and
     * an ordered map, 25 nothing, and 27 a lock object and an ordered map. Every other kind takes
     * both slots from the C1.e factories, and the first result must be a C1.c_2, which log uses
     * for target 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
                first = Any()
                // The queue holds at most 512 elements; once it is full, offer returns false and
                // put blocks.
                second = ArrayBlockingQueue<Any?>(512)
            }
            16 -> {
                first = ReportIssueState(false, emptyList())
                val subject = BehaviorSubject.create<ReportIssueState>()
                second = subject
            }
            18 -> {
                first = LinkedHashSet<Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            25 -> {
            }
            27 -> {
                first = Any()
                second = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                val devLogHandlerFactory = C1.e.b
                val sdkLogHandlerFactory = C1.e.c
                first = devLogHandlerFactory.invoke() as C1.c_2
                second = sdkLogHandlerFactory.invoke()
            }
        }
    }

    /**
     * Stores both values without checking them, as jsonStringArray does for kind 7. The caller
     * must pass the types that the methods of that kind cast to.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 13 keeps the data source in first and the mapper in second.
     */
    constructor(locationHistoryDataSource: LocationDataSource, mapper: LocationHistoryMapper) {
        kind = 13
        first = locationHistoryDataSource
        second = mapper
    }

    internal constructor(generalMessageMapper: GeneralMessageMapper, serviceRulesMessageDescriptionMapper: ServiceRulesMessageDescriptionMapper) {
        kind = 24
        first = generalMessageMapper
        second = serviceRulesMessageDescriptionMapper
    }

    constructor(configProvider: ConfigProvider, service: ApiService) {
        kind = 6
        first = configProvider
        second = service
    }

    constructor(locationDetailsMapper: PropertyAndLocationStore, locationDetailsDataSource: LocationDataSource) {
        kind = 8
        first = locationDetailsMapper
        second = locationDetailsDataSource
    }

    /**
     * Kind 14: fetchIssueSummary reads the first field of the nested host as the push service, so
     * that host must hold one there, as the kind 11 constructor does. saveDeviceToken reads second
     * as the Ba.b whose a editor gets the token.
     */
    constructor(pushNotificationNetworkDataSource: TaskHost, pushNotificationCacheDataSource: Ba.b) {
        kind = 14
        first = pushNotificationNetworkDataSource
        second = pushNotificationCacheDataSource
    }

    constructor(vehicleIssuesService: VehicleIssuesService, vehicleIssuesMapper: VehicleIssuesMapper) {
        kind = 2
        first = vehicleIssuesService
        second = vehicleIssuesMapper
    }

    constructor(pushNotificationsService: PushNotificationsService, buildConfigProvider: BuildConfigProvider) {
        kind = 11
        first = pushNotificationsService
        second = buildConfigProvider
    }

    /**
     * Kind 28: the flag starts false, and second captures the default uncaught exception handler
     * installed when this runs, so a handler installed later is not seen here.
     */
    constructor(sdkCore: app.core.SdkCore) {
        kind = 28
        first = AtomicBoolean(false)
        second = Thread.getDefaultUncaughtExceptionHandler()
    }

    constructor(fleetVehicleHealthSummaryDao: FleetVehicleHealthSummaryDao, fleetVehicleHealthIssuesDao: FleetVehicleHealthIssuesDao) {
        kind = 1
        first = fleetVehicleHealthSummaryDao
        second = fleetVehicleHealthIssuesDao
    }

    /**
     * Kind 4: cacheKronosTime writes its three values through the editor of the cache held in
     * first.
     */
    constructor(syncResponseCache: Ba.b, deviceClock: Clock) {
        kind = 4
        first = syncResponseCache
        second = deviceClock
    }

    /**
     * Kind 15: only the client is stored, and second stays null until initAmplitudeIdentity opens
     * the storage.
     */
    constructor(amplitude: J.e) {
        kind = 15
        first = amplitude
    }

    constructor(networkInfoProvider: InitializableContext, appContext: Application) {
        kind = 10
        first = networkInfoProvider
        // A WeakReference does not keep the Application reachable from this host, so users must
        // expect get() to return null once the context has been collected.
        second = WeakReference(appContext)
    }

    constructor(
        contextProvider: RumContextHolder,
        uploadFrequency: AnchorsFactory,
        storage: HealthComposables,
        networkInfoProvider: InitializableContext,
        systemInfoProvider: SystemInfoProvider,
        scheduledThreadPoolExecutor: ScheduledThreadPoolExecutor,
        dataUploader: FleetVehicleHealthIssuesDao
    ) {
        // The same executor is kept in first and also handed to DataUploadTask, and u() schedules
        // that task on it.
        kind = 5
        first = scheduledThreadPoolExecutor
        second = DataUploadTask(contextProvider, uploadFrequency, storage, networkInfoProvider, systemInfoProvider, scheduledThreadPoolExecutor, dataUploader)
    }

    constructor(messageService: MessageService, evtaLiaMapper: LocationDataSource) {
        kind = 26
        first = messageService
        second = evtaLiaMapper
    }

    constructor(logger: R.a_2) {
        kind = 12
        first = null
        second = logger
        try {
            // The field is looked up by name on LayoutNode. Any exception is reported through
            // logger.c, and a failed lookup leaves first null, so readers of first must check for
            // null.
            val declaredField = LayoutNode::class.java.getDeclaredField("layoutDelegate")
            first = declaredField
            declaredField.isAccessible = true
        } catch (e: Exception) {
            logger.c("Could not find LayoutNode.layoutDelegate field")
        }
    }

    constructor(userSettingUseCase: UserSettingUseCase, resourceProvider: ResourceProvider) {
        kind = 17
        first = userSettingUseCase
        second = resourceProvider
    }

    /**
     * Kind 0 keeps the database in first and a ChecklistConverters(20) in second.
     */
    constructor(database: ChecklistDatabase) {
        kind = 0
        second = ChecklistConverters(20)
        first = database
    }

    /**
     * Kind 22 caches by Java class in a ConcurrentHashMap, which is the branch getServiceInstance
     * reads for every kind except 20. Any other kind gets a t_2, which only the kind 20 branch
     * reads.
     */
    constructor(compute: Function1<KClass<*>, *>, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                first = compute
                second = ConcurrentHashMap<Class<*>, Any>()
            }
            else -> {
                first = compute
                second = t_2<Any?>()
            }
        }
    }

    /**
     * Kind 23 pairs with the ConcurrentHashMap branch of getServiceInstanceWithTypes. Any other
     * kind gets a t_2, which only its kind 21 branch reads.
     */
    constructor(compute: Function2<KClass<*>, List<KType>, *>, kind: Int) {
        this.kind = kind
        when (kind) {
            23 -> {
                first = compute
                second = ConcurrentHashMap<Class<*>, Any>()
            }
            else -> {
                first = compute
                second = t_2<Any?>()
            }
        }
    }

    override fun u() {
        // The delay is read from the task at the moment u() runs.
        val uploadRunnable = second as DataUploadTask
        val delay = uploadRunnable.delay
        // The upload runnable is scheduled once, after its own delay in milliseconds.
        (first as ScheduledThreadPoolExecutor).scheduleSafely("Data upload", delay, TimeUnit.MILLISECONDS, uploadRunnable)
    }

    /**
     * Stores fields a, b and c of the response under the cached current time, elapsed time and
     * offset keys. Locking on this host keeps two callers from interleaving their three writes,
     * but each value goes through its own editor and apply.
     */
    fun cacheKronosTime(response: Ca.d) {
        synchronized(this) {
            val cacheValue1 = first as Ba.b
            cacheValue1.a.edit().putLong("com.lyft.kronos.cached_current_time", response.a).apply()
            val cacheValue2 = first as Ba.b
            cacheValue2.a.edit().putLong("com.lyft.kronos.cached_elapsed_time", response.b).apply()
            val cacheValue3 = first as Ba.b
            cacheValue3.a.edit().putLong("com.lyft.kronos.cached_offset", response.c).apply()
        }
    }

    /**
     * After each add, elements are removed from the front of the set until at most 10 remain. With
     * an insertion-ordered set such as LinkedHashSet, adding an 11th entry drops the oldest.
     * Adding a string that is already present changes nothing, so the size does not grow.
     */
    fun addRecentLog(log: String) {
        val cacheHandle = second as MutableSet<String>
        cacheHandle.add(log)
        while (cacheHandle.size > 10) {
            cacheHandle.remove(cacheHandle.first())
        }
    }

    /**
     * The summary table is cleared before the issue table, and each clear runs in its own write
     * transaction. If the second call fails, the summary has already been cleared, because the two
     * are not rolled back together.
     */
    suspend fun clearVehicleHealth() {
        val vehicleHealthDao = first as FleetVehicleHealthSummaryDao
        CoroutinesRoom.execute(vehicleHealthDao.adapters as RoomDatabase, true, DaoTransactionCallable(vehicleHealthDao, 6))
        val vehicleHealthIssuesDao = second as FleetVehicleHealthIssuesDao
        CoroutinesRoom.execute(vehicleHealthIssuesDao.database as RoomDatabase, true, DaoTransactionCallable(vehicleHealthIssuesDao, 5))
    }

    // Kind 1: the summary DAO is in first and the issue DAO in second.
    val vehicleStatusUpdateChannel: FleetVehicleHealthSummaryDao
        get() = first as FleetVehicleHealthSummaryDao

    val localBatchUploader: FleetVehicleHealthIssuesDao
        get() = second as FleetVehicleHealthIssuesDao

    /**
     * Opens the storage for this client, stores it in second and then migrates its data into the
     * client. Session data always migrates, intercepted identifies and identifies migrate only
     * when needed, and events migrate last. Each step catches and logs its own failures, so a step
     * that fails does not stop the ones after it.
     */
    suspend fun initAmplitudeIdentity() {
        var needsMigration = true
        val amplitudeClient = first as J.e
        val config1 = amplitudeClient.a as J.g
        // The API key is lowercased with the default locale to build the storage name: key ABC
        // gives com.amplitude.api_abc. A null or empty key, or $default_instance, gives
        // com.amplitude.api.
        val apiKeyLower = config1.f_2?.lowercase(Locale.getDefault())

        val filename: String
        if (apiKeyLower.isNullOrEmpty() || apiKeyLower == "\$default_instance") {
            filename = "com.amplitude.api"
        } else {
            filename = "com.amplitude.api_$apiKeyLower"
        }

        // Storages are shared through O.d.a by file name, so hosts with the same key reuse one
        // storage object instead of opening it again.
        val instanceStore = O.d.a
        var storage = instanceStore[filename] as O.c_2?
        if (storage == null) {
            val logger = config1.i.a(amplitudeClient)
            val context = config1.c
            val newStorage = O.c_2(context, filename, logger)
            instanceStore[filename] = newStorage
            storage = newStorage
        }
        second = storage
        val keyValueStorage = amplitudeClient.e()
        // A last event time that parses as a long shows the client already has state, so both
        // identify migrations are skipped. Session data and events still run.
        val lastEventTimeValue = keyValueStorage.a(U.e.LAST_EVENT_TIME)
        val lastEventTimeLong = lastEventTimeValue?.toLongOrNull()
        if (lastEventTimeLong != null) {
            needsMigration = false
        }
        try {
            // The device and user ids are copied only into a client identity store that lacks
            // them; values that already exist are never overwritten.
            val deviceId = databaseStorage.O("device_id")
            val userId = databaseStorage.O("user_id")
            if (deviceId != null || userId != null) {
                val identityStorage = amplitudeClient.k
                val identity = identityStorage.c as PropertyAndLocationStore
                val existingUserId = (identity.first as Properties).getProperty("user_id", null)
                val existingDeviceId = (identity.first as Properties).getProperty("device_id", null)
                if (existingDeviceId == null && deviceId != null) {
                    val mutableStorage = amplitudeClient.k
                    (mutableStorage.c as PropertyAndLocationStore).putString("device_id", deviceId)
                }
                if (existingUserId == null && userId != null) {
                    val mutableStorage = amplitudeClient.k
                    (mutableStorage.c as PropertyAndLocationStore).putString("user_id", userId)
                }
            }
        } catch (e: Exception) {
            val errorMessage = "device/user id migration failed: " + e.message
            if (y.a_2.a(2, 4) <= 0) {
                Log.e("Amplitude", errorMessage)
            }
        }
        migrateSessionData()
        if (needsMigration) {
            migrateInterceptedIdentifies()
            migrateIdentifies()
        }
        migrateEvents()
    }

    /**
     * Returns the cached service for the class, creating it on first use. Kind 20 reads a t_2 of
     * weak holders, and every other kind reads the ConcurrentHashMap built by the kind 22
     * constructor.
     */
    fun getServiceInstance(kClass: KClass<*>): Sa.a_2<*>? {
        when (kind) {
            20 -> {
                val module = second as t_2<*>
                val moduleJavaClass = kClass.java
                val handle = module.get(moduleJavaClass)
                val weakRef = handle as Z_2<Any?>
                // If the weak referent has been collected, the holder builds a new instance
                // through r_2 with this host and the class, so the instance is created again on a
                // later call.
                val currentInstance = weakRef.reference.get()
                if (currentInstance != null) {
                    return (currentInstance as Wa.k_2<*>).a
                } else {
                    val newInstance = weakRef.a(r_2(this, kClass))
                    return (newInstance as Wa.k_2<*>).a
                }
            }
            else -> {
                val concurrentMap = second as ConcurrentHashMap<Class<*>, Any>
                val classKey = kClass.java
                var instance1 = concurrentMap.get(classKey)
                if (instance1 == null) {
                    // The result is wrapped in Wa.k_2 and read back through its a field, so even a
                    // null service can be stored, although ConcurrentHashMap cannot hold null
                    // values.
                    instance1 = Wa.k_2<Any?>((first as Function1<KClass<*>, Any?>).invoke(kClass) as Sa.a_2<*>?)
                    // Two threads can both run compute, but putIfAbsent keeps only the first
                    // stored wrapper, and the losing thread returns that same wrapper.
                    val existingValue = concurrentMap.putIfAbsent(classKey, instance1)
                    if (existingValue != null) {
                        instance1 = existingValue
                    }
                }
                return (instance1 as Wa.k_2<*>).a
            }
        }
    }

    /**
     * Caches one result per class and list of type arguments. Kind 21 keeps its per-class caches
     * in a t_2, and every other kind keeps them in the ConcurrentHashMap built by the kind 23
     * constructor.
     */
    fun getServiceInstanceWithTypes(kClass: KClass<*>, kTypes: ArrayList<KType>): Result<Sa.a_2<*>?> {
        when (kind) {
            21 -> {
                val weakReference = second as t_2<*>
                val javaClass = kClass.java
                val instance = weakReference.get(javaClass)
                val wrapper = instance as Z_2<Any?>
                val reference = wrapper.reference
                val generatorInstance = reference.get()
                val cache: f0_2<Any?>
                if (generatorInstance != null) {
                    cache = generatorInstance as f0_2<Any?>
                } else {
                    val newCache = s_2()
                    val newInstance = wrapper.a(newCache)
                    cache = newInstance as f0_2<Any?>
                }
                // The key is a list with one P_2 per type argument, in order, so [String, Int] and
                // [Int, String] are different entries. Lookup goes through List.equals, which
                // compares elements pairwise.
                val keys = ArrayList<P_2>(kTypes.size)
                for (type in kTypes) {
                    keys.add(P_2(type))
                }
                val map = cache.cache as ConcurrentHashMap<List<P_2>, Result<Sa.a_2<*>?>>
                val entry = map.get(keys)
                val resultBox: Result<Sa.a_2<*>?>
                if (entry != null) {
                    resultBox = entry
                } else {
                    // runCatching caches a failure as a Result just like a success, so a factory
                    // that throws is not called again for the same key.
                    val resultOrThrow = runCatching {
                        val callback = first as Function2<KClass<*>, List<KType>, Any?>
                        callback.invoke(kClass, kTypes) as Sa.a_2<*>?
                    }
                    val existingEntry = map.putIfAbsent(keys, resultOrThrow)
                    resultBox = existingEntry ?: resultOrThrow
                }
                return resultBox
            }
            else -> {
                val concurrentMap = second as ConcurrentHashMap<Class<*>, Any>
                val jClass = kClass.java
                // The per-class cache is created lazily, and putIfAbsent ensures that concurrent
                // first calls end up sharing one f0_2.
                var cacheObj = concurrentMap.get(jClass)
                if (cacheObj == null) {
                    cacheObj = f0_2<Any?>()
                    val previous = concurrentMap.putIfAbsent(jClass, cacheObj)
                    if (previous != null) {
                        cacheObj = previous
                    }
                }
                val cache = cacheObj as f0_2<Any?>
                val keys = ArrayList<P_2>(kTypes.size)
                for (type in kTypes) {
                    keys.add(P_2(type))
                }
                val map = cache.cache as ConcurrentHashMap<List<P_2>, Result<Sa.a_2<*>?>>
                val entry = map.get(keys)
                var resultBox: Result<Sa.a_2<*>?>
                if (entry != null) {
                    resultBox = entry
                } else {
                    val resultOrThrow = runCatching {
                        val callback = first as Function2<KClass<*>, List<KType>, Any?>
                        callback.invoke(kClass, kTypes) as Sa.a_2<*>?
                    }
                    val existingEntry = map.putIfAbsent(keys, resultOrThrow)
                    resultBox = existingEntry ?: resultOrThrow
                }
                return resultBox
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until initAmplitudeIdentity has stored the
     * storage in second, so every migrate step depends on that call having run first.
     */
    val databaseStorage: O.c_2
        get() {
            val cachedStorage = second as O.c_2?
            if (cachedStorage != null) {
                return cachedStorage
            } else {
                throw UninitializedPropertyAccessException("lateinit property databaseStorage has not been initialized")
            }
        }

    /**
     * Kind 1: collects the reminders of every service-rule issue on the vehicles whose summary
     * matches this uuid and segment. No matching rows gives an empty list.
     */
    suspend fun getIssuesForSegment(uuid: String, segmentId: String): List<IssueReminderDetails> {
        val actionList = ArrayList<IssueReminderDetails>()
        val issueSource = IssueSource.SERVICE_RULE
        val healthIssuesDao = second as FleetVehicleHealthIssuesDao
        val sql = "SELECT * FROM FleetVehicleHealthIssue INNER JOIN FleetVehicleHealthSummary ON FleetVehicleHealthIssue.vin = FleetVehicleHealthSummary.vin WHERE FleetVehicleHealthSummary.uuid = ? AND FleetVehicleHealthSummary.segmentId = ? AND FleetVehicleHealthIssue.issueSource = ?"
        // Three arguments are acquired, and they are bound in placeholder order: uuid, segment id,
        // then the issue source name.
        val roomSql = RoomSQLiteQuery.acquire(sql, 3)
        roomSql.bindString(1, uuid)
        roomSql.bindString(2, segmentId)
        val sourceName = issueSource.name
        roomSql.bindString(3, sourceName)
        val cancellationSignal = createCancellationSignal()
        val queryCallable = DaoQueryCallable(healthIssuesDao, roomSql, 1)
        // The read runs outside a transaction and can be cancelled through the signal if the
        // calling coroutine is cancelled.
        val issueList = CoroutinesRoom.execute(healthIssuesDao.database as RoomDatabase, false, cancellationSignal, queryCallable) as Iterable<*>
        val issueIterator = issueList.iterator()
        // Each issue entity contributes its whole reminder list in row order, so reminders from
        // different issues are simply concatenated.
        while (issueIterator.hasNext()) {
            val issueEntity = issueIterator.next() as FleetVehicleHealthIssueEntity
            actionList.addAll(issueEntity.issueReminderDetails as List<IssueReminderDetails>)
        }
        return actionList
    }

    // Kind 1: the reminders of one issue are written over the stored ones in one transaction.
    suspend fun updateIssueReminderByIssue(issue: String, issueReminders: List<IssueReminderDetails>) {
        val healthIssuesDao = second as FleetVehicleHealthIssuesDao
        CoroutinesRoom.execute(healthIssuesDao.database as RoomDatabase, true, DatabaseWriteTask(0, issue, healthIssuesDao, issueReminders))
    }

    /**
     * Calls the same data source as fetchLocationsByArea but passes null for both filters. The two
     * methods differ only in that and in the mapper mode, 0 here and 1 there.
     */
    override suspend fun fetchLocationHistory(): ResultType<LocationDetails> {
        val locationDataSource = second as LocationDataSource
        val fetchResult = ApiResponseHandler.safeApiCall {
            locationDataSource.fetchLocations(null, null)
        }
        val historyMapper = LocationDetailsMapper(this, 0)
        val mappedResult = fetchResult.map(historyMapper)
        return mappedResult as ResultType<LocationDetails>
    }

    /**
     * The storage and account arguments are passed to the data source in swapped positions
     * relative to this method's own parameter order.
     */
    override suspend fun fetchLocationDetails(id: String?, storage: String?, account: String?, version: String?): ResultType<List<TripDetails>> {
        val locationDataSource = first as LocationDataSource
        val fetchResult = ApiResponseHandler.safeApiCall {
            locationDataSource.fetchLocationDetails(id, account, storage, version)
        }
        val detailMapper = SwitchLambda(this, 11)
        val mappedResult = fetchResult.map(detailMapper)
        return mappedResult as ResultType<List<TripDetails>>
    }

    /**
     * Errors are wrapped by safeApiCall, and ResultContinuation mode 0 maps the message list,
     * while mode 1 in fetchTimeAt maps a single message.
     */
    override suspend fun fetchRemoteVariants(): ResultType<*> {
        val fetchResult = ApiResponseHandler.safeApiCall {
            (first as MessageService).getMessages()
        }
        val migrationTransformer = ResultContinuation(this, 0)
        val mappedResult = fetchResult.map(migrationTransformer)
        return mappedResult
    }

    override suspend fun fetchTimeAt(location: Long): ResultType<MessageDetails> {
        val fetchResult = ApiResponseHandler.safeApiCall {
            (first as MessageService).getMessage(location)
        }
        val timeTransformer = ResultContinuation(this, 1)
        val mappedResult = fetchResult.map(timeTransformer)
        return mappedResult as ResultType<MessageDetails>
    }

    /**
     * This call is not wrapped by safeApiCall, so thrown exceptions reach the caller, and HTTP
     * errors come back inside the Response.
     */
    override suspend fun markMessageAsRead(messageId: Long): retrofit2.Response<Unit> =
        (first as MessageService).putMessageStatusRead(messageId)

    override suspend fun fetchLocationsByArea(query: String, health: String): ResultType<LocationDetails> {
        val locationDataSource = second as LocationDataSource
        val fetchResult = ApiResponseHandler.safeApiCall {
            locationDataSource.fetchLocations(query, health)
        }
        val areaMapper = LocationDetailsMapper(this, 1)
        val mappedResult = fetchResult.map(areaMapper)
        return mappedResult as ResultType<LocationDetails>
    }

    /**
     * Kind 2: fetches through the issues service for the given package name and maps the result
     * through SwitchLambda mode 2.
     */
    suspend fun fetchSettings(packageName: String): ResultType<*> {
        val fetchResult = ApiResponseHandler.safeApiCall {
            (first as VehicleIssuesService).fetchVehicleIssues(packageName)
        }
        val settingsTransformer = SwitchLambda(this, 2)
        val mappedResult = fetchResult.map(settingsTransformer)
        return mappedResult
    }

    /**
     * A null first slot counts as empty. The result is true when either the list in first or the
     * set in second has any element.
     */
    fun hasPendingData(): Boolean {
        val pendingBuffer = first as List<*>?
        if (pendingBuffer != null) {
            if (pendingBuffer.isNotEmpty()) {
                return true
            }
        }
        val hasLogs = (second as Set<*>).isNotEmpty()
        return hasLogs
    }

    /**
     * Every IOException from the call is passed on to the b method of the callback held in second.
     */
    override fun onFailure(call: Call, e: IOException) {
        val callback = second as e0.a_2
        callback.b(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val callFuture = second as e0.a_2
        try {
            val message = "Received fetch variants response: " + response
            val log = d0.e.c
            if (log != null) {
                log.d(message)
            }
            // A response that is not successful is closed, and an e0.e holding its code is thrown,
            // which the catch below routes to the same b method as any other failure.
            if (!response.isSuccessful) {
                val code = response.code
                val responseMessage = "fetch error response: " + response
                response.close()
                throw e0.e(code, responseMessage)
            }
            // The response is parsed by b0.c_2.b with the b0.c_2 held in first. If parsing throws,
            // the catch routes the exception to callFuture.b, so the callback sees exactly one
            // outcome, through a or b.
            val result = b0.c_2.b(first as b0.c_2, response)
            callFuture.a(result)
        } catch (e: Exception) {
            callFuture.b(e)
        }
    }

    /**
     * Routes by target ordinal: 0 goes to the handler in first, 1 to the handler in second when
     * one exists, and 2 to the reporter in g1.a_2.c. Ordinals above 2 log nothing.
     */
    fun log(level: A1.e, target: A1.f, message: String, error: Throwable?) {
        when (target.ordinal) {
            0 -> {
                val consoleLogger1 = first as C1.c_2
                val sdkLevel1 = toSdkLogLevel(level)
                consoleLogger1.a(sdkLevel1, message, error)
            }
            1 -> {
                // second is null where no SDK log handler was given, so this target logs nothing
                // there.
                val consoleLogger = second as C1.c_2?
                if (consoleLogger != null) {
                    val sdkLevel = toSdkLogLevel(level)
                    consoleLogger.a(sdkLevel, message, error)
                }
            }
            2 -> {
                // Only messages that are neither WARN nor ERROR and carry no throwable go to k;
                // everything else goes to q with the throwable. When the reporter is not an
                // o1.a_2, a new o1.c_2 is used instead.
                if (level != A1.e.ERROR && level != A1.e.WARN && error == null) {
                    val reporter = g1.a_2.c
                    val impl = reporter as? o1.a_2
                    val sink = impl ?: o1.c_2()
                    sink.k(message)
                } else {
                    val reporter = g1.a_2.c
                    val impl = reporter as? o1.a_2
                    val sink = impl ?: o1.c_2()
                    sink.q(message, error)
                }
            }
        }
    }

    /**
     * Logs once for each target, in list order, so a target that is listed twice logs twice, and
     * an empty list logs nothing.
     */
    fun logToTargets(level: A1.e, targets: List<A1.f>, messageString: String, throwable: Throwable?) {
        val target1 = targets.iterator()
        while (target1.hasNext()) {
            val record = target1.next()
            log(level, record, messageString, throwable)
        }
    }

    /**
     * The event is rewritten in place before conversion, so toBaseEvent sees the migrated keys.
     * The callback receives the row id only after g has accepted the event, and a failure skips
     * only this event, not the rest of the list.
     */
    suspend fun migrateEvent(event: JSONObject, client: Q.e, awaitIdentity: Function1<Long, Any?>) {
        try {
            val id = migrateEventProperties(event)
            val eventModel = event.toBaseEvent()
            client.g(eventModel)
            awaitIdentity.invoke(id)
        } catch (e: Exception) {
            val errorMessage = "event migration failed: " + e.message
            if (y.a_2.a(2, 4) <= 0) {
                Log.e("Amplitude", errorMessage)
            }
        }
    }

    suspend fun migrateEvents() {
        try {
            val eventsList: List<*>
            val oldStorage = databaseStorage
            // Only the read of the list is locked on the storage; the events are sent to the
            // client after the lock has been released.
            synchronized(oldStorage) {
                eventsList = oldStorage.R("events")
            }
            val eventsIterator = eventsList.iterator()
            while (eventsIterator.hasNext()) {
                val event = eventsIterator.next() as JSONObject
                val amplitudeClient = first as J.e
                val storeHandle = amplitudeClient.e()
                // The client is read from first again for each event. The A7.j_2 callback gets
                // databaseStorage and mode 10, while identifies use 11 and intercepted identifies
                // use 12.
                migrateEvent(event, storeHandle, A7.j_2(databaseStorage, 10))
            }
        } catch (e: Exception) {
            val errorMessage = "events migration failed: " + e.message
            if (y.a_2.a(2, 4) <= 0) {
                Log.e("Amplitude", errorMessage)
            }
        }
    }

    suspend fun migrateIdentifies() {
        try {
            val identifiesList: List<*>
            val oldStorage = databaseStorage
            synchronized(oldStorage) {
                // A failure while reading the list is caught by the outer handler, so no identify
                // is migrated, but initAmplitudeIdentity still goes on to migrate events.
                identifiesList = oldStorage.R("identifys")
            }
            val identifiesIterator = identifiesList.iterator()
            while (identifiesIterator.hasNext()) {
                val identify = identifiesIterator.next() as JSONObject
                val storeHandle = (first as J.e).e()
                migrateEvent(identify, storeHandle, A7.j_2(databaseStorage, 11))
            }
        } catch (e: Exception) {
            val errorMessage = "identifies migration failed: " + e.message
            if (y.a_2.a(2, 4) <= 0) {
                Log.e("Amplitude", errorMessage)
            }
        }
    }

    suspend fun migrateInterceptedIdentifies() {
        try {
            val interceptedList: List<*>
            val oldStorage = databaseStorage
            synchronized(oldStorage) {
                // When the storage's d value is below 4, the identify_interceptor list is not read
                // and nothing is migrated.
                if (oldStorage.d < 4) {
                    interceptedList = emptyList<Any?>()
                } else {
                    interceptedList = oldStorage.R("identify_interceptor")
                }
            }
            val interceptedIterator = interceptedList.iterator()
            while (interceptedIterator.hasNext()) {
                val intercepted = interceptedIterator.next() as JSONObject
                val amplitudeClient = first as J.e
                val interceptStorage = amplitudeClient.j
                // Intercepted identifies go to the client's j store, while events and identifies
                // go to the store returned by e().
                migrateEvent(intercepted, interceptStorage, A7.j_2(databaseStorage, 12))
            }
        } catch (e: Exception) {
            val errorMessage = "intercepted identifies migration failed: " + e.message
            if (y.a_2.a(2, 4) <= 0) {
                Log.e("Amplitude", errorMessage)
            }
        }
    }

    /**
     * Moves the previous session id, last event time and last event id from the storage into the
     * client. Each value is handled on its own, and a failure stops the remaining values.
     */
    suspend fun migrateSessionData() {
        val amplitudeClient = first as J.e
        try {
            val previousSessionIdOld = amplitudeClient.e().a(U.e.PREVIOUS_SESSION_ID)?.toLongOrNull()
            val lastEventTimeOld = amplitudeClient.e().a(U.e.LAST_EVENT_TIME)?.toLongOrNull()
            val lastEventIdOld = amplitudeClient.e().a(U.e.LAST_EVENT_ID)?.toLongOrNull()
            val previousSessionIdNew = databaseStorage.N("previous_session_id")
            val lastEventTimeNew = databaseStorage.N("last_event_time")
            val lastEventIdNew = databaseStorage.N("last_event_id")
            // A value is copied only when the client has no value that parses as a long and the
            // storage has one, and it is then removed from the storage. Previous session id 12345
            // with nothing in the client is written as "12345" and deleted.
            if (previousSessionIdOld == null && previousSessionIdNew != null) {
                val encodedValue = previousSessionIdNew.toString()
                amplitudeClient.e().f(U.e.PREVIOUS_SESSION_ID, encodedValue)
                databaseStorage.T("previous_session_id")
            }
            if (lastEventTimeOld == null && lastEventTimeNew != null) {
                val encodedValue = lastEventTimeNew.toString()
                amplitudeClient.e().f(U.e.LAST_EVENT_TIME, encodedValue)
                databaseStorage.T("last_event_time")
            }
            if (lastEventIdOld == null && lastEventIdNew != null) {
                val encodedValue = lastEventIdNew.toString()
                amplitudeClient.e().f(U.e.LAST_EVENT_ID, encodedValue)
                databaseStorage.T("last_event_id")
            }
        } catch (e: Exception) {
            val errorMessage = "session data migration failed: " + e.message
            if (y.a_2.a(2, 4) <= 0) {
                Log.e("Amplitude", errorMessage)
            }
        }
    }

    /**
     * Kind 14: registers the device through the push service held by the nested host, then maps
     * the response through SubscriptionIdExtractor.
     */
    suspend fun fetchIssueSummary(uuid: String, segment: String): ResultType<String> {
        val pushNotificationNetworkDataSource = first as TaskHost
        val fetchResult = ApiResponseHandler.safeApiCall {
            val pushNotificationsService = pushNotificationNetworkDataSource.first as PushNotificationsService
            pushNotificationsService.registerDevice(uuid, segment)
        }
        val mappedResult = fetchResult.map(SubscriptionIdExtractor.instance)
        return mappedResult
    }

    // Kind 11: deletes the push subscription with this id on the server.
    suspend fun unRegisterPushNotification(subscriptionId: String): retrofit2.Response<Unit> =
        (first as PushNotificationsService).deletePushNotifications(subscriptionId)

    /**
     * Stores the token in the cache held in second, using commit where cacheKronosTime uses apply.
     * The result of commit is not checked.
     */
    fun saveDeviceToken(deviceToken: String) {
        val prefs = second as Ba.b
        val editor = prefs.a.edit()
        editor.putString("push_notification_device_token", deviceToken)
        editor.commit()
    }
}
