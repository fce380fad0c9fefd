package logbookinput

import com.melbevan.weldevex.lib.model.logbook.LogbookInputType

/**
 * One input row of a logbook entry's category: [value] is what the driver entered, prefilled with
 * the value stored in the entry.
 */
data class InputItem(
    val editable: Boolean,
    val id: String,
    val label: String,
    val required: Boolean,
    val type: LogbookInputType,
    var value: String
)
