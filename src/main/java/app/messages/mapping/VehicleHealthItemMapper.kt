/*
 * Turns vehicle health readings into list rows, and notification setting responses into
 * NotificationSetting models. The constructor's type picks the branch of toIndicatorItem: oil
 * life, diesel exhaust fluid or tyre pressure. For tyres, the list's size chooses a TyreSensors
 * state, which pelsaVoItem turns into a row through buildPressureItem. Every row's text is
 * resolved through resourceProvider. A row gets a caret and a click callback only when its reading
 * can be used, so rows without data are still shown but cannot be opened. toNotificationSettings
 * does not depend on type.
 */
package app.messages.mapping

import app.listitem.ListItemStandardData
import app.resources.Drawables
import app.resources.StringResources
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRelIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo
import com.melbevan.weldevex.lib.model.vehiclehealth.TyreSensors
import resources.ResourceProvider
import app.notify.NotificationHelper
import app.notify.RumEventMapper
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.notificationSetting.NotificationSetting
import com.melbevan.weldevex.lib.network.response.NotificationSettingListResponse
import com.melbevan.weldevex.lib.network.response.NotificationSettingsDetails

/**
 * Maps vehicle health data into [ListItemStandardData] items shown in the UI list.
 *
 * @param resourceProvider resolves the string resources of each item
 * @param type selects the item: 4 for JalreRel, 5 for oil life, any other value for tyre pressure
 */
class VehicleHealthItemMapper(private val resourceProvider: ResourceProvider, private val type: Int) {

    /**
     * Kind 2, the notification settings repository's mapper: one setting per type the server
     * sent, in the order of the response. Titles are the message type names of the message
     * centre; a missing switch is off.
     */
    fun toNotificationSettings(response: NotificationSettingListResponse): List<NotificationSetting> =
        listOfNotNull(
            response.chargeFault?.let { toNotificationSetting(MessageType.CHARGE_FAULT, StringResources.notify_fault_while_charging, it) },
            response.lowRange?.let { toNotificationSetting(MessageType.LOW_RANGE, StringResources.notify_ev_battery_range_reaches, it) },
            response.misuse?.let { toNotificationSetting(MessageType.MISUSE, StringResources.notify_if_vehicle_moving, it) },
            response.impact?.let { toNotificationSetting(MessageType.IMPACT, StringResources.notify_when_impact_detected, it) },
            response.serviceRules?.let { toNotificationSetting(MessageType.SERVICE_RULES, StringResources.notify_when_service_required, it) },
            response.tirePressure?.let { toNotificationSetting(MessageType.TYRE_PRESSURE, StringResources.notify_when_low_tyre_pressure, it) },
            response.lowCharge?.let { toNotificationSetting(MessageType.LOW_CHARGE, StringResources.notify_ev_battery_low_charge, it) },
            response.safetyRecalls?.let { toNotificationSetting(MessageType.SAFETY_RECALLS, StringResources.notify_when_safety_recall, it) },
            response.lowCharge12vBattery?.let { toNotificationSetting(MessageType.LOW_CHARGE_12V_BATTERY, StringResources.notify_low_charge_twelve_v, it) }
        )

    /**
     * Each channel switch is on only when the server sent true, so null and false both give off.
     * The threshold is passed through as it is, and its unit is mapped only when present, so a
     * missing unit stays null rather than taking a default. The title comes from the message type
     * and the description from descriptionRes.
     */
    private fun toNotificationSetting(type: MessageType, descriptionRes: Int, details: NotificationSettingsDetails) =
        NotificationSetting(
            type = type,
            title = resourceProvider.getString(NotificationHelper.messageTypeToStringRes(type)),
            description = resourceProvider.getString(descriptionRes),
            inAppEnabled = details.inApp == true,
            smsEnabled = details.sms == true,
            emailEnabled = details.email == true,
            pushNotificationEnabled = details.pushNotification == true,
            lowRangeThreshold = details.threshold,
            lowRangeThresholdUnit = details.thresholdUnit?.let { RumEventMapper.toDistanceUnit(it) }
        )


    val resources: ResourceProvider get() = resourceProvider

    /**
     * healthObject must match type: MimeDex for 5, JalreRel for 4, otherwise List<PelsaVo>. A
     * different class throws ClassCastException. Null is accepted and gives a "could not fetch
     * data" item.
     */
    fun toIndicatorItem(
        healthObject: Any?,
        callback: () -> Unit
    ): ListItemStandardData {
        // Branches on the constructor's type, not on the runtime class of healthObject, so the
        // cast in each branch decides whether the call fails.
        return when (type) {
            5 -> {
                // A null healthObject gives a null oilObj, which leads to the could-not-fetch
                // text, no badge, no caret and no click.
                val oilObj = healthObject as MimeDex?
                ListItemStandardData(
                    leadingIcon = Drawables.ic_engine_oil,
                    showBadge = oilObj?.indicatorLevel == MimeDexIndicator.MEDIUM
                            || oilObj?.indicatorLevel == MimeDexIndicator.HIGH,
                    showDivider = true,
                    headlineText =
                    resourceProvider.getString(StringResources.oil_life),
                    actionIcon =
                        if (oilObj?.oilLevel != null && oilObj.indicatorLevel != MimeDexIndicator.UNAVAILABLE) {
                            // Shown only when there is an oil level and an indicator other than
                            // UNAVAILABLE. onClick below uses the same test, so the caret and the
                            // tap always appear together.
                            Drawables.ic_caret_right_primary
                        } else {
                            null
                        },
                    supportingText =
                    resourceProvider.getString(
                        when {
                            // This check comes first so the later branches can read indicatorLevel
                            // without a null check. A level paired with UNAVAILABLE or any
                            // unlisted indicator falls to the else text. The level is the format
                            // argument for every choice; for example, oilLevel 42 with MEDIUM
                            // gives the change-oil-soon string with 42 as its argument.
                            oilObj?.oilLevel == null -> StringResources.could_not_fetch_data
                            // LOW shows only the percentage and no badge, because the badge is set
                            // only for MEDIUM and HIGH.
                            oilObj.indicatorLevel == MimeDexIndicator.LOW -> StringResources.d_percent
                            oilObj.indicatorLevel == MimeDexIndicator.MEDIUM -> StringResources.d_percent_change_oil_soon
                            oilObj.indicatorLevel == MimeDexIndicator.HIGH -> StringResources.d_percent_oil_needs_replacing
                            else -> StringResources.could_not_fetch_data
                        },
                        oilObj?.oilLevel
                    ),
                    onClick =
                    if (oilObj?.oilLevel !== null && oilObj.indicatorLevel != MimeDexIndicator.UNAVAILABLE) {
                        callback
                    } else {
                        null
                    },
                )
            }
            4 -> {
                // A null JalreRel leaves the badge, the caret and the click all off.
                val jalreRelObj: JalreRel? = healthObject as JalreRel?
                return ListItemStandardData(
                    leadingIcon = Drawables.ic_diesel_exhaust_fluid_jalrerel,
                    showBadge = jalreRelObj?.indicators?.status == JalreRelIndicator.LOW
                            || jalreRelObj?.indicators?.status == JalreRelIndicator.EMPTY
                            || jalreRelObj?.indicators?.status == JalreRelIndicator.CONTAMINATED,
                    showDivider = true,
                    headlineText =
                    resourceProvider.getString(StringResources.diesel_exhaust_fluid_def),
                    actionIcon =
                        if (jalreRelObj?.indicators?.status != null &&
                            jalreRelObj.indicators.status != JalreRelIndicator.UNAVAILABLE
                        ) {
                            // Requires a non-null status other than UNAVAILABLE. The same test
                            // gates onClick, so the caret and the tap appear together.
                            Drawables.ic_caret_right_primary
                        } else {
                            null
                        },
                    supportingText =
                    resourceProvider.getString(
                        when {
                            // OK shows the level as a percentage. A null JalreRel formats with level
                            // 0.
                            jalreRelObj == null -> StringResources.could_not_fetch_data
                            // Past the null check each branch compares the status. Any status not
                            // listed here, UNAVAILABLE included, shows the could-not-fetch text.
                            jalreRelObj.indicators.status == JalreRelIndicator.OK -> StringResources.d_percent
                            // LOW, EMPTY and CONTAMINATED are exactly the statuses that also set
                            // the badge, so every warning text comes with a badge.
                            jalreRelObj.indicators.status == JalreRelIndicator.LOW -> StringResources.low_refill_needed
                            jalreRelObj.indicators.status == JalreRelIndicator.EMPTY -> StringResources.empty_refill_now
                            jalreRelObj.indicators.status == JalreRelIndicator.CONTAMINATED -> StringResources.contaminated_check_needed
                            else -> StringResources.could_not_fetch_data
                        },
                        jalreRelObj?.level ?: 0
                    ),
                    onClick =
                    if (jalreRelObj?.indicators?.status != null &&
                        jalreRelObj.indicators.status != JalreRelIndicator.UNAVAILABLE
                    ) {
                        callback
                    } else {
                        null
                    },
                )
            }
            else -> {
                // The list's size picks the sensor state: null means no data, an empty list means
                // no sensors are fitted, and any other size means readings are present.
                val pelsaVo: List<PelsaVo>? = healthObject as List<PelsaVo>?
                when (pelsaVo?.size) {
                    // Both the null and the empty state pass no data, and pelsaVoItem drops the
                    // callback for them, so these rows cannot be opened.
                    null -> pelsaVoItem(TyreSensors.UNAVAILABLE, null, callback)
                    0 -> pelsaVoItem(TyreSensors.NONE_FITTED, null, callback)
                    else -> pelsaVoItem(TyreSensors.AVAILABLE, pelsaVo, callback)
                }
            }
        }
    }

    /**
     * Only AVAILABLE reads data and uses the callback. The other states give a fixed text with no
     * badge, caret or click. A caller passing AVAILABLE with null data gets the could-not-fetch
     * text and no caret.
     */
    fun pelsaVoItem(state: TyreSensors, data: List<PelsaVo>?, callback: (() -> Unit)?): ListItemStandardData {
        return when (state) {
            TyreSensors.AVAILABLE -> {
                // Counts the tyres whose warning indicator is on; the count is null only when data
                // is null. For example, three sensors with two indicators on give 2: the plural
                // low-pressure string formatted with 2, and a badge showing 2.
                val tyrePressuresWithIndicatorLight: Int? = data?.count { it.isPelsaVoIndicatorOn }
                buildPressureItem(
                    resourceProvider.getString(
                        when (tyrePressuresWithIndicatorLight) {
                            null -> StringResources.could_not_fetch_data
                            // Zero warnings still gives a caret and a click, because both depend
                            // only on the count being non-null.
                            0 -> StringResources.good_on_all_sides
                            1 -> StringResources.one_tyre_has_low_pressure
                            else -> StringResources.d_tyres_have_low_pressure
                        },
                        tyrePressuresWithIndicatorLight
                    ),
                    tyrePressuresWithIndicatorLight ?: 0,
                    if (tyrePressuresWithIndicatorLight != null) {
                        Drawables.ic_caret_right_primary
                    } else {
                        null
                    },
                    when {
                        // Mirrors the caret test above, so a row that can be tapped always shows
                        // the caret.
                        tyrePressuresWithIndicatorLight == null -> null
                        else -> callback
                    }
                )
            }
            TyreSensors.NONE_FITTED ->
                buildPressureItem(
                    resourceProvider.getString(StringResources.tyre_pressure_no_tpms_fitted),
                    0
                )
            else -> {
                // Reached for UNAVAILABLE and any other TyreSensors value not handled above.
                buildPressureItem(
                    resourceProvider.getString(StringResources.could_not_fetch_data),
                    0
                )
            }
        }
    }

    /**
     * numberOfTags is both the badge number and the badge switch: the badge shows only when it is
     * above zero, so 0 hides it. The caret icon and the callback default to null, which leaves the
     * row with neither.
     */
    fun buildPressureItem(
        s: String,
        numberOfTags: Int,
        tirePressureIconId: Int? = null,
        callback: (() -> Unit)? = null
    ) = ListItemStandardData(
        headlineText = resourceProvider.getString(StringResources.tyre_pressure),
        supportingText = s,
        leadingIcon = Drawables.ic_tire_pressure,
        showDivider = true,
        actionIcon = tirePressureIconId,
        badgeNumber = numberOfTags,
        showBadge = numberOfTags > 0,
        onClick = callback
    )

    companion object {
        // Counts comma-separated entries: an empty string gives 0, otherwise the number of commas
        // plus one, so "A,B,C" gives 3. Empty entries count too, so "A,," also gives 3.
        fun countVins(s: String) = if (s.isEmpty()) 0 else s.count { it == ',' }.plus(1)
    }
}
