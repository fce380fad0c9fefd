package app.lambdas

import app.vehiclelocation.state.CardClickEvent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

/**
 * A no-argument action that hands a fixed value to a one-argument callback; kind picks the value.
 * 3 and 4: the lock button's long press begin and finish; 5 and 6: the same for unlock;
 * 25: a tap on the single-vehicle location card.
 */
class ActionCallback(
    private val callback: Function1<Any?, Any?>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val value: Any = when (kind) {
            3, 4 -> RemoteControl.LOCK
            5, 6 -> RemoteControl.UNLOCK
            25 -> CardClickEvent
            else -> throw IllegalStateException("No action for kind $kind")
        }
        callback.invoke(value)
    }
}
