package evtalia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cards.CardTypeFactoryProvider
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import app.lambdas.ViewModelFunctionReference

/**
 * Chooses a card factory by the message's displayType. Every listed type shares one
 * GenericCardFactory, and a type with no entry renders nothing.
 */
class MessageCardFactoryRegistry : MessageDetailRenderer {
    val cardTypeFactoryProvider: CardTypeFactoryProvider

    init {
        val genericCardFactory = GenericCardFactory()
        val provider = CardTypeFactoryProvider()
        // Adding a MessageType here is what makes it render. The key must match the value returned
        // by displayType.
        provider.factories = mapOf(
            MessageType.IMPACT to genericCardFactory,
            MessageType.SPEEDING_OVER_THRESHOLD to genericCardFactory,
            MessageType.SPEEDING_OVER_POSTED to genericCardFactory,
            MessageType.SEAT_BELT_VIOLATION to genericCardFactory,
            MessageType.TYRE_PRESSURE to genericCardFactory,
            MessageType.SAFETY_RECALLS to genericCardFactory,
            MessageType.SERVICE_RULES to genericCardFactory,
            MessageType.LOW_CHARGE_12V_BATTERY to genericCardFactory,
            MessageType.MISUSE to genericCardFactory,
            MessageType.EXCESSIVE_IDLING to genericCardFactory,
            MessageType.LOW_RANGE to genericCardFactory,
            MessageType.LOW_CHARGE to genericCardFactory,
            MessageType.CHARGE_FAULT to genericCardFactory,
            MessageType.NOT_PLUGGED_IN to genericCardFactory,
            MessageType.BILLING_INVOICE to genericCardFactory,
            MessageType.PAYMENT_CONFIRMATION to genericCardFactory,
            MessageType.PAYMENT_NOTIFICATION to genericCardFactory,
            MessageType.DRIVER_REIMBURSEMENT to genericCardFactory,
            MessageType.DRIVER_ID_MODIFIED_NOTIFICATION to genericCardFactory,
            MessageType.SECURITY_INCIDENT to genericCardFactory,
            MessageType.UNEXPECTED_LOCATION to genericCardFactory,
            MessageType.VEHICLE_MOVEMENT to genericCardFactory,
            MessageType.UNKNOWN_MESSAGE_TYPE to genericCardFactory,
        )
        cardTypeFactoryProvider = provider
    }

    override fun render(
        messageDetails: MessageDetails,
        onCardClick: ViewModelFunctionReference,
        modifier: Modifier,
        composer: Composer?,
        changed: Int
    ) = composeContent(composer, changed) {
        val displayType = messageDetails.displayType
        // Hidden message types get no card
        val cardFactory = if (displayType.hidden) {
            null
        } else {
            cardTypeFactoryProvider.factories[displayType]
        }
        // A null factory draws nothing. The card always gets a fresh 8 dp top padding, and the
        // modifier argument is not passed on.
        cardFactory?.render(messageDetails, onCardClick, Modifier.padding(top = 8.dp))
    }
}
