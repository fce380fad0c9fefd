package app.message.centre

import app.checklist.flow.DriverDataAdapter
import app.database.TaskHost
import app.datasource.AppDataHelper
import app.evtalia.MessageCardPart
import com.melbevan.weldevex.feature.message.centre.api.NotificationsItem
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessagePayload

/*
 * The message centre's mapping of one notification to the message the screens show: the message
 * mappers that the message repository's provider puts in the data source holder.
 */

private val DriverDataAdapter.messageMapper: AppDataHelper
    get() = (delegate as TaskHost).first as AppDataHelper

/**
 * Missing fields, and a missing notification, become empty strings, false or zero; the three
 * dates follow the card part.
 */
internal fun DriverDataAdapter.toMessageDetails(notification: NotificationsItem?): MessageDetails {
    val mapper = messageMapper
    val item = notification ?: NotificationsItem()
    val payload = item.payload
    return MessageDetails(
        read = item.read ?: false,
        uuid = item.uuid ?: "",
        messagePayload = MessagePayload(
            payload?.vehicleName ?: "",
            payload?.vin ?: "",
            payload?.vehicleId ?: "",
            payload?.companyId ?: "",
            payload?.vins ?: "",
            payload?.misuseRuleName ?: "",
            payload?.tirePressureLow ?: "",
            payload?.voltage ?: 0f
        ),
        id = item.id ?: 0L,
        messageDateTime = item.timestamp ?: "",
        displayTitle = payload?.title ?: "",
        displayDescription = payload?.message ?: "",
        cardItemDate = mapper.formatNotificationDate(item, MessageCardPart.MESSAGE_CARD_ITEM),
        messageDetailsDescriptionDate = mapper.formatNotificationDate(item, MessageCardPart.MESSAGE_DETAILS_DESCRIPTION),
        messageDetailsFooterDate = mapper.formatNotificationDate(item, MessageCardPart.MESSAGE_DETAILS_FOOTER),
        displayType = AppDataHelper.messageTypeFromString(item.type),
        displayName = AppDataHelper.getDisplayName(item),
        displayVin = item.vin ?: ""
    )
}
