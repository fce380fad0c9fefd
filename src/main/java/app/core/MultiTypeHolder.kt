package app.core

import app.classification.ClassificationType
import app.classification.TripsPageLambda
import app.consent2.SubmitGdprTypeLambda
import app.consent2.SubmitPairLambda
import app.telemetry.bridge.Logger2
import app.vehicle.health.GdprRepository
import app.messages.NotificationSettingsRepository
import app.messages.mapping.VehicleHealthItemMapper
import app.notifications2.NotificationSettingsApi
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.network.post.NotificationSettingListRequest
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.logbook.LogbookPage
import com.melbevan.weldevex.lib.model.logbook.TripsResponse
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.network.response.AlertSummaryResponse
import com.melbevan.weldevex.lib.network.response.GdprResponse
import health.api.VehicleHealthApi
import mapper.GdprMapper
import network.result.ApiResponseHandler
import network.result.safeApiCall
import retrofit2.Response

/**
 * Two collaborators held together for the class that reads them back: the components a view
 * model factory is built from, the states a map gesture listener updates, a repository's data
 * sources. kind tells which job the instance was built for.
 */
class MultiTypeHolder(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : GdprRepository, NotificationSettingsRepository {
    constructor(primary: Any?, secondary: Any?) : this(0, primary, secondary)

    constructor(primary: Any?) : this(0, primary, null)

    /** The first collaborator, under the name some readers use. */
    val primaryField: Any? get() = primary

    /** The second collaborator, under the name some readers use. */
    val second: Any? get() = secondary

    /** A third collaborator, where the holder has one: the logbook holder's not-driving service. */
    @JvmField
    var third: Any? = null

    /** The first collaborator where it is a key-value store's preferences. */
    val preferences: Any? get() = primary

    /** The second collaborator where it is the build's environment config, flag name to value. */
    fun loadEnvironmentConfig(): Map<*, *> = secondary as Map<*, *>

    /** The alert summary, where the holder is the alert repository and the second collaborator the health status API. */
    suspend fun fetchData(): ResultType<AlertSummaryResponse> = safeApiCall { (secondary as VehicleHealthApi).getVehicleHealthStatus() }

    /** A page of the user's trips, where primary is the trips API; a null page token asks for the first page. */
    suspend fun requestRum(page: String?, filter: ClassificationType?): Response<TripsResponse> =
        TripsPageLambda(this, page ?: LogbookPage.PageInfo.INITIAL, requireNotNull(filter)).invoke()

    /** The second collaborator as the type the caller expects; another type throws. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSecondary(): T = secondary as T

    /**
     * The GDPR repository's read, where primary is the GDPR mapper and secondary the wrapper of the
     * consent API. A missing segment is sent as an empty one.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun sendRequest(vehicleId: String, segmentId: String?): ResultType<GdprType> =
        ApiResponseHandler.safeApiCall {
            SubmitPairLambda(secondary as Logger2, vehicleId, segmentId.orEmpty()) as Response<GdprResponse>
        }.map { (primary as GdprMapper).toGdprType(it.gdprType) }

    /** Sends the consent setting of the vehicle in its segment; nothing is sent while either id is unknown. */
    override suspend fun saveGdprType(vehicleId: String?, segmentId: String?, gdprType: GdprType) {
        if (vehicleId == null || segmentId == null) return
        ApiResponseHandler.safeApiCallUnit {
            SubmitGdprTypeLambda(secondary as Logger2, segmentId, gdprType.name, vehicleId) as Response<*>
        }
    }

    /**
     * The notification settings, where the holder is the notification repository: primary wraps
     * the settings mapper, secondary the settings API.
     */
    override suspend fun loadData(): ResultType<List<NotificationSetting>> =
        ApiResponseHandler.safeApiCall { ((secondary as Logger2).delegate as NotificationSettingsApi).getNotificationSettings() }
            .map { ((primary as Logger2).delegate as VehicleHealthItemMapper).toNotificationSettings(it) }

    /** Sends the whole list; a type missing from the list is sent as null. */
    override suspend fun updateNotificationSettings(allNotificationSettingsList: List<NotificationSetting>): ResultType<*> {
        val byType = allNotificationSettingsList.associateBy { it.type }
        fun details(type: MessageType) = byType[type]?.let { Logger2.toSettingsDetails(it) }
        val request = NotificationSettingListRequest(
            chargeFault = details(MessageType.CHARGE_FAULT),
            lowRange = details(MessageType.LOW_RANGE),
            misuse = details(MessageType.MISUSE),
            impact = details(MessageType.IMPACT),
            serviceRules = details(MessageType.SERVICE_RULES),
            tirePressure = details(MessageType.TYRE_PRESSURE),
            lowCharge = details(MessageType.LOW_CHARGE),
            safetyRecalls = details(MessageType.SAFETY_RECALLS),
            lowCharge12vBattery = details(MessageType.LOW_CHARGE_12V_BATTERY)
        )
        return ApiResponseHandler.safeApiCallUnit {
            ((secondary as Logger2).delegate as NotificationSettingsApi).postNotificationSettings(request)
        }
    }
}
