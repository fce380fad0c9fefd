package cards

import com.melbevan.weldevex.lib.model.evtaLia.MessageType

/**
 * The card factory of each message type. A type with no entry has no card.
 */
class CardTypeFactoryProvider {
    var factories: Map<MessageType, CardTypeFactory> = emptyMap()
}
