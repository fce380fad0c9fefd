/*
 * Callbacks that do nothing except cast their argument: vehicleNoOp requires a Vehicle and
 * booleanNoOp a Boolean, and a value of another type throws ClassCastException.
 */
package app.ui.vinfilter

import com.melbevan.weldevex.lib.model.vehicle.Vehicle

internal class NoOpCallback private constructor(private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> value as Vehicle
            else -> value as Boolean
        }
    }

    companion object {
        val vehicleNoOp = NoOpCallback(0)

        val booleanNoOp = NoOpCallback(1)
    }
}
