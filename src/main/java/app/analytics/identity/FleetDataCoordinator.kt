/*
 * Provides several unrelated services from one class, and which one an instance offers depends on
 * the constructor that filled its four untyped fields: an experiments-user setup, an
 * app-requirements repository, fleet message titles and descriptions, EV battery filter chips, a
 * serialized-event writer with follow-up notifications, a reference registry, and an identity
 * holder with listeners. Each method casts the fields to the types its own constructor stored, so
 * an instance supports only the methods that match how it was built. Event writing runs from a
 * through onDataWritten to a file write or notifyEventSent. Chip building runs from filterChips
 * through getChips and getChipTypes. initializeExperiments finds or creates a client and then
 * awaits updateExperimentUser.
 */
package app.analytics.identity

import android.app.Application
import app.battery.status.ScreenContentLambda
import battery.filter.BatteryChipFilter
import app.messages.mapping.MessageDetailsCoordinateMapper
import app.messages.mapping.VehicleHealthItemMapper
import app.notify.RumEventMapper as ModelMapper
import app.notify.NotificationHelper
import app.notify.TimeProvider
import app.resources.StringResources
import app.resources3.ResourceProvider
import battery.filter.ChipSetMapper
import chipfactory.EvFilterChipsTypeFactory
import chips.EvFilterChipTypesProvider
import chips.EvFilterChipsMapper
import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.LongTaskEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ViewEvent
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.user.UserDetails
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import app.config4.ConfigProvider
import coroutines.DispatcherProvider
import dispatchers.AppDispatcherProvider
import experiments.ExperimentUserUpdate
import filters.FilterChipClickListener
import app.cache.DispatchingSupplier as LazyInitializer
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import network.result.safeApiCall
import app.model2.SelectorSupplier as InstanceProvider
import remote.AppRequirementsNetworkDataSource
import repository.AppRequirementsRepository
import requirements.AppRequirementsRequest
import settings.mapping.UserSettingUseCase
import storage.PreferencesStore
import app.dispatchers.AppDispatchers
import app.version.UnsupportedVersion
import com.melbevan.weldevex.model.AppRequirements
import transforms.AppRequirementsTransform

class FleetDataCoordinator :
    AppRequirementsRepository,
    G1.g<Any>,
    EvFilterChipsMapper,
    EvFilterChipTypesProvider,
    BatteryChipFilter {

    @JvmField
    val first: Any?

    @JvmField
    var second: Any?

    @JvmField
    val third: Any?

    @JvmField
    var fourth: Any? = null

    /**
     * Stores the four strings without checks, keeping nulls as null; none of the methods here read
     * these fields as strings.
     */
    constructor(first: String?, second: String?, third: String?, fourth: String?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * In this role, initializeExperiments reads first as the Application and second for the
     * experiments key, and updateExperimentUser takes its coroutine context from fourth.
     */
    constructor(
        application: Application,
        configProvider: ConfigProvider,
        experimentsSharedPreferences: PreferencesStore,
        coroutineDispatcher: AppDispatcherProvider,
    ) {
        first = application
        second = configProvider
        third = experimentsSharedPreferences
        fourth = coroutineDispatcher
    }

    /**
     * In this role, getAppRequirements makes its network request through second, and sharedPrefs
     * returns first cast back to PreferencesStore.
     */
    constructor(
        appRequirementsCacheDataSource: PreferencesStore,
        appRequirementsNetworkDataSource: AppRequirementsNetworkDataSource,
        appRequirementsMapper: ModelMapper,
        timeProvider: TimeProvider,
    ) {
        first = appRequirementsCacheDataSource
        second = appRequirementsNetworkDataSource
        third = appRequirementsMapper
        fourth = timeProvider
    }

    /**
     * getMessageTitle and getMessageDescription read only first, as the ResourceProvider;
     * getMessageTitle calls NotificationHelper through its class name rather than through third.
     */
    internal constructor(
        resourceProvider: ResourceProvider,
        serviceRulesMessageDescriptionMapper: VehicleHealthItemMapper,
        notificationTitleMapper: NotificationHelper,
        messageDetailsCoordinateMapper: MessageDetailsCoordinateMapper,
    ) {
        first = resourceProvider
        second = serviceRulesMessageDescriptionMapper
        third = notificationTitleMapper
        fourth = messageDetailsCoordinateMapper
    }

    /**
     * getChips reads first for strings, second for the user's threshold settings and third for the
     * battery-levels flag, while getChipTypes casts fourth to ChipSetMapper.
     */
    constructor(
        resourceProvider: ResourceProvider,
        userSettingUseCase: UserSettingUseCase,
        configProvider: ConfigProvider,
        evFilterChipsTypeFactory: EvFilterChipsTypeFactory,
    ) {
        first = resourceProvider
        second = userSettingUseCase
        third = configProvider
        fourth = evFilterChipsTypeFactory
    }

    /**
     * In this role, a serializes with first and logs through third, and onDataWritten writes view
     * events to the file in fourth through second.
     */
    constructor(
        serializer: N0.c_2<Any>,
        fileWriter: p9.h,
        internalLogger: p9.j_2,
        lastViewEventFile: File,
    ) {
        first = serializer
        second = fileWriter
        third = internalLogger
        fourth = lastViewEventFile
    }

    /*
     * 5 starts a cleanup thread over tracked references, 6 sets up dispatchers with lazy helpers,
     * any other value sets up the identity store.
     */
    constructor(variant: Int) {
        when (variant) {
            5 -> {
                // The single worker thread comes from the l0.a_2 factory. The map in second and
                // the queue in third are assigned before execute, so the submitted task, which
                // receives this instance, never sees them unset; fourth stays null in this
                // variant.
                val executor = Executors.newSingleThreadExecutor(l0.a_2())
                second = HashMap<j0.f, l0.b>()
                third = ReferenceQueue<Any>()
                first = executor
                executor.execute(Ca.g(this, 3))
            }

            6 -> {
                val dispatchers = AppDispatchers
                val addressConverter = ModelMapper(29)
                first = dispatchers
                second = addressConverter
                // Both suppliers are wrapped in lazy, so neither runs until its value is first
                // read.
                third = lazy(LazyInitializer(null, 4))
                fourth = lazy(InstanceProvider(8))
            }

            else -> {
                // The fair lock (true) grants waiting threads access roughly in arrival order and
                // guards the Identity in second. The plain object in third is the monitor for the
                // listener set in fourth, so taking a listener snapshot never contends with the
                // identity lock.
                first = ReentrantReadWriteLock(true)
                second = Identity()
                third = Any()
                fourth = LinkedHashSet<(Identity) -> Unit>()
            }
        }
    }

    /**
     * Serializes element with the serializer in first, logging through third, and returns false
     * without touching writer when that gives null. The write and onDataWritten share one
     * synchronized(this) block, so with concurrent callers each file update or notification
     * follows its own write before the next write starts. onDataWritten runs only when writer.a
     * reports true, and that same flag is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a(writer: A1.a_2, element: Any): Boolean {
        val bytes = com.bumptech.glide.d.s(first as N0.c_2<Any>, element, third as p9.j_2) ?: return false
        return synchronized(this) {
            val written = writer.a(bytes)
            if (written) {
                onDataWritten(bytes, element)
            }
            written
        }
    }

    // The chip click handler is the battery screen's callback; the chips are those of getChips.
    @Suppress("UNCHECKED_CAST")
    override fun filterChips(screenContent: ScreenContentLambda, selectedChips: HashSet<*>, chipList: List<*>): Set<*>? =
        getChips(screenContent as FilterChipClickListener, selectedChips as HashSet<EvFilterChipType>, chipList)

    /**
     * Supplies the types that getChips turns into chips, one chip per type. The unchecked cast to
     * Set<EvFilterChipType> means wrong element types only fail later, when getChips switches on
     * each element.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getChipTypes(vehicleDetailsArgs: List<*>): Set<EvFilterChipType> {
        // Delegates to fourth, which must implement ChipSetMapper. The chip constructor stores the
        // factory there.
        return (fourth as ChipSetMapper).toChipSet(vehicleDetailsArgs) as Set<EvFilterChipType>
    }

    /**
     * Puts a new reference for key, built with the queue from third, in place of any reference
     * already held. The displaced reference gets c set to null and is cleared; because
     * cleanupActiveReference returns when c is null, that older entry is never released through
     * fourth.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun activate(key: j0.f, resource: l0.y_2) {
        val reference = l0.b(key, resource, third as ReferenceQueue<Any>)
        val previous = (second as HashMap<j0.f, l0.b>).put(key, reference)
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    /**
     * Under the monitor, removes the map entry for reference.a, then stops if flag b is false or c
     * is null. Since synchronized is inline, those returns leave the whole method, and the entry
     * is already removed when they do. Building the l0.y_2 and calling e on fourth happen only
     * after the monitor is released, so that callback never runs while this object's monitor is
     * held.
     */
    @Suppress("UNCHECKED_CAST")
    fun cleanupActiveReference(reference: l0.b) {
        val resource =
            synchronized(this) {
                (second as HashMap<j0.f, l0.b>).remove(reference.a)
                if (!reference.b) {
                    return
                }
                reference.c ?: return
            }
        // fourth is cast both to l0.x_2 and to l0.r_2, so the object stored there must be both.
        val released = l0.y_2(resource, true, false, reference.a, fourth as l0.x_2)
        (fourth as l0.r_2).e(reference.a, released)
    }

    override fun getChips(
        onFilterChipClicked: FilterChipClickListener,
        selectedFilters: HashSet<EvFilterChipType>,
        vehicleDetailsArgs: List<*>,
    ): Set<ChipData>? {
        // Returns null rather than an empty set when the battery-levels flag in third is off.
        if (!(third as ConfigProvider).isFleetManagerBatteryLevelsEnabled) {
            return null
        }
        return getChipTypes(vehicleDetailsArgs).map { type ->
            val isSelected = selectedFilters.contains(type)
            // The threshold settings and both unit strings are read again for every chip type, so
            // all chips in one call use the values current at that moment.
            val userSettingUseCase = second as UserSettingUseCase
            val thresholdType = userSettingUseCase.getEvThresholdType()
            val threshold = userSettingUseCase.getEvThresholdValue(null)
            val unit = userSettingUseCase.getDistanceUnit()
            val resources = first as ResourceProvider
            val miles = resources.getString(StringResources.miles)
            val km = resources.getString(StringResources.km)
            val label =
                when (type) {
                    // Example with a threshold of 20. LEVEL gives "0% - 20%" for BELOW and "21% -
                    // 100%" for ABOVE. RANGE in miles gives "0 - 20 " plus the miles string for
                    // BELOW and "20+ " plus the miles string for ABOVE. Only the level form adds
                    // one to the upper band's start, and any other threshold type or unit leaves
                    // the label empty.
                    EvFilterChipType.BELOW ->
                        when {
                            thresholdType == EvThresholdType.LEVEL -> "0% - $threshold%"
                            thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.MILES ->
                                "0 - $threshold $miles"
                            thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.KM ->
                                "0 - $threshold $km"
                            else -> ""
                        }

                    EvFilterChipType.ABOVE ->
                        when {
                            thresholdType == EvThresholdType.LEVEL -> "${threshold + 1}% - 100%"
                            thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.MILES ->
                                "$threshold+ $miles"
                            thresholdType == EvThresholdType.RANGE && unit == DistanceUnit.KM ->
                                "$threshold+ $km"
                            else -> ""
                        }

                    // NO_DATA ignores the threshold and unit and always shows the same resource
                    // string.
                    EvFilterChipType.NO_DATA -> resources.getString(StringResources.no_data)
                }
            // isSelected is plain membership in selectedFilters, and every chip shares the one
            // click listener passed in.
            ChipData(type, isSelected, label, onClick = onFilterChipClicked)
        }.toSet()
    }

    /**
     * With details, the four company and user fields go in as a map in the sixteenth of eighteen
     * b0.l_2 arguments, and all the others are null. Without details, every argument is null. The
     * update itself runs as ExperimentUserUpdate in the context read from lazyContext.value on
     * fourth, and this call suspends until that block finishes.
     */
    suspend fun updateExperimentUser(client: b0.g, details: UserDetails?) {
        val user =
            if (details != null) {
                val properties =
                    mapOf(
                        "companyId" to details.companyId,
                        "companyName" to details.companyName,
                        "companyCountry" to details.countryCode,
                        "userType" to details.userRole.toString(),
                    )
                b0.l_2(
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    properties.toMutableMap(),
                    null, null,
                )
            } else {
                b0.l_2(
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null,
                )
            }
        withContext(
            (fourth as AppDispatcherProvider).lazyContext.value,
            ExperimentUserUpdate(client, user, this, null),
        )
    }

    /* Reuses the experiment client cached for this key or creates one, then applies the user. */
    suspend fun initializeExperiments(details: UserDetails?) {
        // These default settings are built on every call but are used only when no client exists
        // yet for the key.
        val defaultConfig =
            b0.j_2(
                false,
                "\$default_instance",
                b0.i_2.a,
                null,
                b0.i_2.b,
                b0.i_2.c,
                "https://api.lab.amplitude.com/",
                "https://flag.lab.amplitude.com/",
                b0.i_2.d,
                10000L,
                true,
                true,
                true,
                true,
                true,
                null,
            )
        val application = first as Application
        val amplitudeExperimentsKey = (second as ConfigProvider).amplitudeExperimentsKey
        // b0.f.c is shared by every call. Locking on it means concurrent calls for the same key
        // create at most one client. The key joins the default instance name and the configured
        // key with a dot.
        val instances = b0.f.c
        val client =
            synchronized(instances) {
                val instanceKey = "\$default_instance.$amplitudeExperimentsKey"
                var existing = instances[instanceKey] as b0.g?
                if (existing == null) {
                    // This global assignment happens only when a client is created, not on later
                    // calls that reuse one.
                    d0.e.c = coil.util.k_2(false)
                    // The client settings copy the first fifteen default values through the
                    // builder and replace only the sixteenth with a user provider built from the
                    // application.
                    val builder = defaultConfig.a()
                    val userProvider = b0.d(application)
                    val clientConfig =
                        b0.j_2(
                            builder.a,
                            builder.b,
                            builder.c,
                            builder.d,
                            builder.e,
                            builder.f,
                            builder.g,
                            builder.h,
                            builder.i,
                            builder.j,
                            builder.k,
                            builder.l,
                            builder.m,
                            builder.n,
                            builder.o,
                            userProvider,
                        )
                    existing =
                        b0.c_2(
                            amplitudeExperimentsKey,
                            clientConfig,
                            b0.f.b,
                            Ka.a_2(application, 3),
                            b0.f.a,
                        )
                    instances[instanceKey] = existing
                }
                existing
            }
        // Failures other than cancellation while applying the user are printed and swallowed, so
        // initializeExperiments does not throw for them.
        try {
            updateExperimentUser(client, details)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request carries the network source from second. safeApiCall wraps the call, and map
     * applies a transform that also receives this instance.
     */
    suspend fun getAppRequirements(): ResultType<*> {
        val networkDataSource = second as AppRequirementsNetworkDataSource
        val response = safeApiCall(AppRequirementsRequest(networkDataSource, null))
        return response.map(AppRequirementsTransform(this, 19))
    }

    /** The requirements' cache, as the requirements constructor stores it. */
    val sharedPrefs: PreferencesStore
        get() = first as PreferencesStore

    /**
     * Fetches the requirements; a lowest supported version above this app's version (157, as
     * UnsupportedVersion holds it) is returned. A failed fetch gives null.
     */
    override suspend fun getUnsupportedVersion(): UnsupportedVersion? {
        // Example: a minVersionCode of 158 yields UnsupportedVersion(158), while 157 or lower
        // yields null because the test is strictly greater; data must be an AppRequirements or the
        // cast throws.
        val result = getAppRequirements() as? ResultType.Success<*> ?: return null
        val minVersion = (result.data as AppRequirements).minVersionCode
        return if (minVersion > 157) UnsupportedVersion(minVersion) else null
    }

    /**
     * Each listed type fills its string resource with the message's date, display name or battery
     * voltage as format arguments, in the order shown. SAFETY_RECALLS and SERVICE_RULES take no
     * arguments, and any type not listed gives an empty description.
     */
    fun getMessageDescription(messageDetails: MessageDetails): String {
        val resources = first as ResourceProvider
        return messageDetails.displayType.run {
            when (this) {
                MessageType.IMPACT ->
                    resources.getString(
                        StringResources.airbag_was_triggered_desc,
                        messageDetails.messageDetailsDescriptionDate,
                        messageDetails.displayName,
                    )

                MessageType.TYRE_PRESSURE ->
                    resources.getString(
                        StringResources.vehicle_has_low_tyre_pressure,
                        messageDetails.displayName,
                    )

                MessageType.SAFETY_RECALLS ->
                    resources.getString(StringResources.vehicle_recalled_by_manufacturer)

                MessageType.SERVICE_RULES ->
                    resources.getString(StringResources.vehicles_reached_service_rule_limit)

                MessageType.LOW_CHARGE_12V_BATTERY ->
                    resources.getString(
                        StringResources.vehicle_has_low_twelve_v_battery,
                        messageDetails.messagePayload.batteryVoltage,
                    )

                MessageType.IGNITION_LINE ->
                    resources.getString(
                        StringResources.ignition_was_switched_on,
                        messageDetails.messageDetailsDescriptionDate,
                        messageDetails.displayName,
                    )

                MessageType.LOW_CHARGE ->
                    resources.getString(
                        StringResources.vehicle_has_low_battery,
                        messageDetails.displayName,
                    )

                MessageType.LOW_RANGE ->
                    resources.getString(
                        StringResources.vehicle_has_low_range,
                        messageDetails.displayName,
                    )

                MessageType.CHARGE_FAULT ->
                    resources.getString(
                        StringResources.charge_fault_desc,
                        messageDetails.messageDetailsDescriptionDate,
                        messageDetails.displayName,
                    )

                MessageType.NOT_PLUGGED_IN ->
                    resources.getString(
                        StringResources.vehicle_not_plugged_in_desc,
                        messageDetails.messageDetailsDescriptionDate,
                        messageDetails.displayName,
                    )

                else -> ""
            }
        }
    }

    /**
     * Only the eight listed types look up a resource. SERVICE_RULES, IGNITION_LINE and every other
     * type fall back to displayTitle, as does a listed type for which messageTypeToStringRes
     * returns null.
     */
    fun getMessageTitle(messageDetails: MessageDetails): String {
        val resources = first as ResourceProvider
        val stringRes =
            when (messageDetails.displayType) {
                MessageType.NOT_PLUGGED_IN,
                MessageType.CHARGE_FAULT,
                MessageType.LOW_RANGE,
                MessageType.LOW_CHARGE,
                MessageType.IMPACT,
                MessageType.TYRE_PRESSURE,
                MessageType.SAFETY_RECALLS,
                MessageType.LOW_CHARGE_12V_BATTERY,
                -> NotificationHelper.messageTypeToStringRes(messageDetails.displayType)

                else -> null
            }

        return if (stringRes != null) {
            resources.getString(stringRes)
        } else {
            messageDetails.displayTitle
        }
    }

    /**
     * Dispatches on the RUM event type of data. View events save rawData, the bytes just written,
     * to the file in fourth. Action, resource, error and long-task events report their view id to
     * notifyEventSent with a marker for each kind. Any other type does nothing.
     */
    fun onDataWritten(rawData: ByteArray, data: Any) {
        if (data is ViewEvent) {
            val lastViewEventFile = fourth as File
            val parentFile = lastViewEventFile.parentFile
            // When the file has no parent, or the check on the parent directory fails, nothing is
            // written; instead an INFO message for maintainers naming the parent path is logged
            // through third. Locale.US keeps that formatting independent of the device locale.
            if (parentFile == null || !a.a_2.P(parentFile)) {
                val message =
                    "Directory structure %s for writing last view event doesn't exist."
                        .format(Locale.US, lastViewEventFile.parent)
                a.b.m(third as p9.j_2, A1.e.INFO, A1.f.MAINTAINER, message)
            } else {
                (second as O0.f).c(lastViewEventFile, false, rawData)
            }
        } else if (data is ActionEvent) {
            // A missing frustration or type list counts as zero, so an action without frustration
            // still notifies, with o1.d(0).
            val frustrationCount = data.action.frustration?.type?.size ?: 0
            notifyEventSent(data.view.id, o1.d(frustrationCount))
        } else if (data is ResourceEvent) {
            notifyEventSent(data.view.id, o1.h.b)
        } else if (data is ErrorEvent) {
            // Crash errors send no notification, and an isCrash of null counts as not a crash.
            if (data.error.isCrash != true) {
                notifyEventSent(data.view.id, o1.e.b)
            }
        } else if (data is LongTaskEvent) {
            // A null isFrozenFrame is treated like false and takes the non-frozen branch.
            if (data.longTask.isFrozenFrame == true) {
                notifyEventSent(data.view.id, o1.f.b)
            } else {
                notifyEventSent(data.view.id, o1.g.b)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateIdentity(identity: Identity) {
        val lock = first as ReentrantReadWriteLock
        val previous = lock.write { (second as Identity).also { second = identity } }
        if (identity != previous) {
            // The listener set is copied under the third monitor, and the copy is iterated after
            // the monitor is released. A listener may therefore add or remove listeners without a
            // ConcurrentModificationException, and all listeners run in insertion order with
            // neither the lock nor the monitor held.
            val listeners =
                synchronized(third as Any) {
                    (fourth as LinkedHashSet<(Identity) -> Unit>).toSet()
                }
            for (listener in listeners) {
                listener(identity)
            }
        }
    }

    companion object {
        @JvmStatic
        fun notifyEventSent(viewId: String, eventType: com.bumptech.glide.d) {
            val monitor = g1.a_2.c
            if (monitor is o1.a_2) {
                monitor.c(viewId, eventType)
            }
        }
    }
}
