package com.melbevan.weldevex.feature.message.centre.model

import app.ui.components.ChipData2
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

/**
 * State of the message list: the two filter chips (show all, unread) and the messages grouped by
 * date. With the unread chip selected, the section lists hold only unread messages.
 */
data class EvtaLiaUiState(
    val isLoading: Boolean,
    val isError: Boolean,
    val filterChips: List<ChipData2>,
    val groupedMessageMap: GroupedMessageMap,
) {
    constructor(
        messageFilterChips: List<ChipData2>,
        messageList: GroupedMessageMap,
        isDataLoading: Boolean,
        isDialogVisible: Boolean,
    ) : this(isDataLoading, isDialogVisible, messageFilterChips, messageList)

    val showOnlyUnread: Boolean
        get() = filterChips.size > 1 && filterChips[1].isSelected

    val todayMessageList: List<MessageDetails>
        get() = shown(DateGroup.TODAY)

    val yesterdayMessageList: List<MessageDetails>
        get() = shown(DateGroup.YESTERDAY)

    val last60DaysMessageList: List<MessageDetails>
        get() = shown(DateGroup.LAST_60_DAYS)

    val shouldDisplayTodaySection: Boolean
        get() = todayMessageList.isNotEmpty()

    val shouldDisplayYesterdaySection: Boolean
        get() = yesterdayMessageList.isNotEmpty()

    val shouldDisplayLast60Section: Boolean
        get() = last60DaysMessageList.isNotEmpty()

    /* No message at all in the shown sections, read or unread */
    val showEmptyContent: Boolean
        get() = !isLoading && sectionsOf(false).all { it.isEmpty() }

    /* Messages exist, but the unread filter leaves none */
    val showAllReadScreen: Boolean
        get() = showOnlyUnread && !showEmptyContent && sectionsOf(true).all { it.isEmpty() }

    private fun shown(group: DateGroup): List<MessageDetails> =
        groupedMessageMap.messagesIn(group).filter { !showOnlyUnread || !it.read }

    private fun sectionsOf(unreadOnly: Boolean): List<List<MessageDetails>> =
        listOf(DateGroup.TODAY, DateGroup.YESTERDAY, DateGroup.LAST_60_DAYS).map { group ->
            groupedMessageMap.messagesIn(group).filter { !unreadOnly || !it.read }
        }
}
