/*
 * Card event that opens the map view for one message, with equality and hashing based only on its
 * message details.
 */
package app.evtalia

import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

class NavigateToMessageMapDetails(
    val messageDetails: MessageDetails
) : MessageCardBase() {

    /**
     * Equal details mean equal events, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToMessageMapDetails) return false
        if (messageDetails != other.messageDetails) return false
        return true
    }

    override fun hashCode(): Int = messageDetails.hashCode()

    override fun toString(): String = "NavigateToMessageMapDetails(messageDetails=$messageDetails)"
}
