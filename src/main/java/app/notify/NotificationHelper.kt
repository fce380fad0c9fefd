/*
 * Gives one class fixed or pass-through answers to many interfaces, plus static helpers. Bitmap
 * requests allocate a new bitmap each time and recycling frees it at once, listeners start as soon
 * as they are added, and vehicle lookups return constants. The companion filters a fleet by text,
 * parses GDPR status strings, builds an analytics identify event, maps message types to string
 * resources and formats the local time zone offset. The kind value decides whether equals and
 * hashCode work per class or per instance.
 */
package app.notify

import android.app.Fragment
import android.content.Context
import android.graphics.Bitmap
import android.view.Window
import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import animation.KeyframeSource
import app.resources.StringResources
import buffer.Path2
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.m_2
import com.datadog.android.trace.model.SpanEvent
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import components.ComponentHandler
import core.IdentifyEvent
import device.DeviceContext
import device.VehicleStatus
import features.LogsEventConsumer
import keyframe.Keyframe
import app.analytics.core.Refreshable
import rum.RumEventConsumer
import app.core.SdkCore
import media.BitmapTransformer
import app.gestures.WindowTracker
import app.core.Transformer
import upload.BatchUploader
import app.sysinfo.VehicleInfoSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

open class NotificationHelper(val kind: Int) : BitmapStore,
    KeyframeSource, ComponentHandler<Any>,
    Refreshable,
    VehicleInfoSource,
    Transformer<Any>,
    Lifecycle, m_2,
    BatchUploader, WindowTracker, mapper.GdprMapper {

    override fun trimMemory(level: Int) {}
    /**
     * Allocates a new bitmap on each call with no reuse; a null config fails at the non-null
     * assertion with a NullPointerException.
     */
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }
    override fun startTracking(context: Context, window: Window?) {}
    /**
     * Frees the pixels straight away instead of holding the bitmap for a later getBitmap call, so
     * the caller must not draw it afterwards.
     */
    override fun recycle(bitmap: Bitmap) { bitmap.recycle() }
    override fun stopTracking(context: Context, window: Window?) {}
    override fun endProgress(): Float {
        return 1f
    }
    override fun getDirtyBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config?
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config!!)
    }
    override fun getVehicleId(): String = ""
    override fun getNickname(): String = ""
    override fun getModelName(): String = ""
    override fun getSerialNumber(): String = ""
    override fun getMake(): String = ""
    override fun getColor(): String = ""
    override fun getRegion(): String = ""
    override fun getOdometerUnit(): String = ""
    override fun getFuelStatus(): VehicleStatus {
        return VehicleStatus.MOBILE
    }
    override fun startProgress(): Float {return 0f}
    override fun currentKeyframe(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }
    override fun hasChanged(progress: Float): Boolean {
        return false
    }

    override fun isCached(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * The cast only checks the type: a non-Fragment argument throws ClassCastException, and a
     * Fragment is otherwise left untouched.
     */
    fun accept(component: Any) { component as Fragment }
    /**
     * Starts the listener at once and keeps no reference, which is why removeListener has nothing
     * to undo.
     */
    override fun addListener(listener: LifecycleListener) {  listener.onStart() }
    override fun removeListener(listener: LifecycleListener) { }
    override fun refresh() { }
    /**
     * Throws ClassCastException unless the event is a SpanEvent, then hands back the same object
     * unchanged.
     */
    override fun apply(event: Any): Any { event as SpanEvent; return event }
    override fun upload(context: DeviceContext, batch: List<*>, prevBatchId: ByteArray?): Int { return 1 }
    override fun clear() {  }
    override fun handleComponent(component: Any) { component as Fragment }
    override fun isEmpty(): Boolean {
        return true
    }

    /**
     * Delegates to kind 3, so instances made this way compare by identity; a null sdkCore leaves
     * both features null and skips the block below.
     */
    constructor (telemetry: BitmapTransformer, sdkCore: SdkCore?) : this (3) {
        val rumFeature= sdkCore?.rumFeature
        val logsFeature= sdkCore?.logsFeature
        val contextProvider = NotificationHelper(8)
        // the objects below are created and not kept
        if (logsFeature != null &&  rumFeature != null) {
            val rumDataWriter = rumFeature.config
            val rumEventMapper = RumEventMapper(8)
            val rumEventConsumer = RumEventConsumer()
            LinkedHashMap<Any, Any>()
            val logsDataWriter = logsFeature.config
            val logsEventConsumer = LogsEventConsumer()
        }
    }

    companion object {
        @JvmStatic
        fun miteNex(input: String, fullFleet: List<Vehicle>): ArrayList<Vehicle> {
            val d = ArrayList<Vehicle>()
            for (vehicle in fullFleet) {
                if (input.contains(vehicle.vin, false) || input.contains(vehicle.name, false)) {
                    d.add(vehicle)
                }
            }
            return d
        }
        @JvmStatic
        fun parseGdprType(gdprStatus: String): GdprType {
            return when {
                gdprStatus.contains("ALL_DATA_ON", false) -> GdprType.ALL_DATA_ON
                gdprStatus.contains("ALL_DATA_OFF", false) -> GdprType.ALL_DATA_OFF
                gdprStatus.contains("GPS_OFF", false) -> GdprType.GPS_OFF
                else -> GdprType.UNAVAILABLE
            }
        }
        @JvmStatic
        fun createAnalyticsSession(amplitude: AmplitudeClient, segmentKey: String?): IdentifyEvent {
            val configuration = amplitude.configuration as AmplitudeConfiguration
            return IdentifyEvent(configuration.context, configuration.apiKey, configuration.storageProvider.getStorage(amplitude), segmentKey, amplitude.logger)
        }

        @JvmStatic
        fun messageTypeToStringRes(messageType: MessageType): Int {
            return when (messageType) {
                MessageType.NOT_PLUGGED_IN -> StringResources.vehicle_not_plugged_in
                MessageType.CHARGE_FAULT -> StringResources.charge_fault
                MessageType.LOW_RANGE -> StringResources.low_range
                MessageType.LOW_CHARGE -> StringResources.low_battery
                MessageType.IMPACT -> StringResources.airbag_triggered
                MessageType.TYRE_PRESSURE -> StringResources.low_tyre_pressure
                MessageType.SERVICE_RULES -> StringResources.service_rule
                MessageType.SAFETY_RECALLS -> StringResources.safety_recall
                MessageType.LOW_CHARGE_12V_BATTERY -> StringResources.low_twelve_v_battery
                MessageType.MISUSE -> StringResources.ignition_on_d
                else -> StringResources.no_data
            }
        }

        @JvmStatic
        fun currentTimeZoneOffset(helper: NotificationHelper): String {
            // A new formatter per call uses the default locale and time zone, so the offset
            // reflects the current moment, daylight saving included.
            val sdf = SimpleDateFormat("ZZZZZ", Locale.getDefault())
            return sdf.format(Date())
        }
        @JvmStatic
        fun isNotBlankText(path: Path2): Boolean {
            return !path.name().isBlank()
        }
    }

    // kind 0 instances are equal to any other kind 0 instance of this exact class
    override fun equals(other: Any?): Boolean {
        // Any kind other than 0 falls back to the inherited identity comparison.
        when(kind){
            0 -> return this === other || (NotificationHelper::class.java == other?.javaClass && (other as NotificationHelper).kind == 0)
            else -> return super.equals(other)
        }
    }
    /**
     * Kind 0 instances share the class's hash so equal instances hash alike; other kinds keep the
     * identity hash.
     */
    override fun hashCode(): Int {
        return when(kind){
            0 -> NotificationHelper::class.java.hashCode()
            else -> super.hashCode()
        }
    }
}
