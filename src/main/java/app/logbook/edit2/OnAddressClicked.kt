/*
 * Edit event recording which address field of a trip was tapped.
 */
package app.logbook.edit2

import com.melbevan.weldevex.lib.model.navigation.LastClickedField

internal data class OnAddressClicked(
    val tripId: String,
    val lastClickedField: LastClickedField,
) : LogbookEditEvent()
