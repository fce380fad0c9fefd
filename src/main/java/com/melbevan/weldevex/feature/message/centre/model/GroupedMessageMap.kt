package com.melbevan.weldevex.feature.message.centre.model

import app.evtalia.DateFormatterWrapper
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

/**
 * Messages sorted into their date sections. Every section starts with an empty list.
 */
class GroupedMessageMap(
    val dateUtility: DateFormatterWrapper,
) {
    val messageListMap: Map<DateGroup, MutableList<MessageDetails>> =
        LinkedHashMap<DateGroup, MutableList<MessageDetails>>().apply {
            for (group in DateGroup.values()) put(group, ArrayList())
        }

    fun messagesIn(group: DateGroup): List<MessageDetails> = messageListMap[group] ?: emptyList()
}
