/*
 * Card event that carries one message's details, with equality and hashing based only on those
 * details.
 */
package app.evtalia

import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

class NavigateToMessageDetails(
    val messageDetails: MessageDetails
) : MessageCardBase() {

    /**
     * Two instances with equal details compare equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToMessageDetails) return false
        if (messageDetails != other.messageDetails) return false
        return true
    }

    override fun hashCode(): Int = messageDetails.hashCode()

    override fun toString(): String = "NavigateToMessageDetails(messageDetails=$messageDetails)"
}
