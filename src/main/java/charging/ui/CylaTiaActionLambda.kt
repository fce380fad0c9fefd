/*
 * Adapts two untyped arguments into a call on DriverCylaTiaViewModel. A single class can stand in
 * for either a month-and-day callback or a path-and-authority callback, depending on the branch
 * number fixed at construction.
 */
package charging.ui

import app.calmelio.DateSelectedEvent
import app.lambdas.SwitchLambda
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import java.time.Month
import kotlin.jvm.internal.Lambda

/**
 * Two-argument callbacks into [DriverCylaTiaViewModel]; [branch] selects which one.
 */
internal class CylaTiaActionLambda(
    private val viewModel: DriverCylaTiaViewModel,
    private val branch: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?): Any? {
        // Only branch 1 means a date; every other value, including 0 or a negative number, falls
        // to the path-and-authority case.
        when (this.branch) {
            1 -> {
                val month = param1 as Month
                // Any Number is accepted as the day and truncated by toInt, so 3.9 gives 3.
                // Arguments of other types make these casts throw ClassCastException.
                val day = (param2 as Number).toInt()
                viewModel
                    .onEvent(
                        DateSelectedEvent(
                            month,
                            day
                        )
                    )
            }
            else -> {
                val path = param1 as String
                val authority = param2 as String
                viewModel.setState(
                    SwitchLambda(
                        24,
                        path,
                        authority
                    )
                )
            }
        }
        return Unit
    }
}
