package app.calmelio

import com.melbevan.weldevex.feature.home.charging.viewmodel.CalmeLioViewModel

// Kind 0 logs out; any other kind emits a navigation event.
class ChargingActionLambda(
    private val model: CalmeLioViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        // Every kind other than 0 navigates, emitting a fresh event object each time.
        when (kind) {
            0 -> model.logout()
            else -> model._navigationEvent.value = CalmeLioNavigationEvent()
        }
    }
}
