/*
 * Turns message details into UI state: buildMap sorts messages into date groups, and the other
 * methods build EvtaLiaUiState values around those groups. initial gives a loading state with two
 * filter chips that carry the given click actions. buildWithRefreshedContents swaps in newly
 * grouped messages and keeps those chips. copyStateWithToggledChips rebuilds the chips with a new
 * selection by reading their actions back by index, so every method must keep the same chip order.
 */
package com.melbevan.weldevex.feature.message.centre.model

import app.evtalia.DateFormatterWrapper
import app.resources.StringResources
import app.ui.components.ChipData2
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

/**
 * dateUtility both classifies each message and constructs every GroupedMessageMap, including the
 * empty one in initial.
 */
class EvtaLiaUiStateBuilder(
    val dateUtility: DateFormatterWrapper,
) {

    /**
     * Each call builds a fresh map, so a refresh replaces the earlier groups instead of merging
     * with them.
     */
    fun buildMap(messageDetailList: List<MessageDetails>): GroupedMessageMap =
        GroupedMessageMap(dateUtility).apply {
            messageDetailList.forEach { messageDetails ->
                when (dateUtility.compareWithToday(messageDetails.messageDateTime)) {
                    // Because of the safe call, a message is dropped if the map has no list for
                    // its group. A result of 45 goes to LAST_60_DAYS, while -1 or 61 goes to NONE.
                    0 -> messageListMap[DateGroup.TODAY]?.add(messageDetails)
                    1 -> messageListMap[DateGroup.YESTERDAY]?.add(messageDetails)
                    in 2..60 -> messageListMap[DateGroup.LAST_60_DAYS]?.add(messageDetails)
                    else -> messageListMap[DateGroup.NONE]?.add(messageDetails)
                }
            }
        }

    /**
     * Toggles the filter chips' selected state
     */
    fun copyStateWithToggledChips(
        currentUiData: EvtaLiaUiState,
        showOnlyUnread: Boolean,
    ): EvtaLiaUiState =
        EvtaLiaUiState(
            isLoading = currentUiData.isLoading,
            isError = currentUiData.isError,
            filterChips = toggleFilterChip(
                showOnlyUnread = showOnlyUnread,
                selectAllAction = currentUiData.filterChips[0].onClick,
                selectUnreadAction = currentUiData.filterChips[1].onClick,
            ),
            groupedMessageMap = currentUiData.groupedMessageMap,
        )

    /* Adds the new data and keeps the current filter chips */
    fun buildWithRefreshedContents(
        currentUiData: EvtaLiaUiState,
        newMessageDetails: List<MessageDetails>,
    ): EvtaLiaUiState =
        EvtaLiaUiState(
            isLoading = false,
            isError = false,
            filterChips = currentUiData.filterChips,
            groupedMessageMap = buildMap(newMessageDetails),
        )

    /* Loading state with empty data and actions for the filter chips */
    fun initial(
        showAllAction: () -> Unit,
        showUnreadAction: () -> Unit,
    ): EvtaLiaUiState =
        EvtaLiaUiState(
            isLoading = true,
            isError = false,
            filterChips = buildMessageFilterChips(
                selectAllAction = showAllAction,
                selectUnreadAction = showUnreadAction
            ),
            groupedMessageMap = GroupedMessageMap(dateUtility),

            )

    internal fun toggleFilterChip(
        showOnlyUnread: Boolean,
        selectAllAction: () -> Unit,
        selectUnreadAction: () -> Unit,
    ) = buildMessageFilterChips(
        selectUnread = showOnlyUnread,
        selectAllAction = selectAllAction,
        selectUnreadAction = selectUnreadAction
    )

    /**
     * Returns a new list in the same order. Every entry whose id matches, duplicates included, is
     * copied with read = true, and if nothing matches the result equals the input.
     */
    internal fun markMessageAsRead(
        messageDetailsList: List<MessageDetails>,
        messageId: Long,
    ): List<MessageDetails> =
        messageDetailsList.map {
            if (messageId == it.id) {
                it.copy(read = true)
            } else {
                it
            }
        }

    /**
     * Index 0 is the show-all chip and index 1 is the unread chip. Show-all is selected exactly
     * when selectUnread is false, so exactly one chip is selected, and the default selects
     * show-all.
     */
    internal fun buildMessageFilterChips(
        selectUnread: Boolean = false,
        selectAllAction: () -> Unit,
        selectUnreadAction: () -> Unit,
    ): List<ChipData2> =
        listOf(
            ChipData2(
                isSelected = !selectUnread || !selectUnread,
                isEnabled = true,
                chipLabel = StringResources.show_all,
                onClick = selectAllAction
            ),
            ChipData2(
                isSelected = selectUnread,
                isEnabled = true,
                chipLabel = StringResources.unread,
                onClick = selectUnreadAction
            )
        )
}
