/*
 * Binds one message to a click callback so the card can trigger it later with no arguments; every
 * lambdaType value passes the stored message to onClick.
 */
package evtalia.ui

import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails

class CardClickAction(
    private val onClick: (MessageDetails) -> Unit,
    private val messageDetails: MessageDetails,
    private val lambdaType: Int
) {
    operator fun invoke() {
        when (lambdaType) {
            0 -> onClick.invoke(messageDetails)
            1 -> onClick.invoke(messageDetails)
            else -> onClick.invoke(messageDetails)
        }
    }
}
