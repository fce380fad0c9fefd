/*
 * Lets a DriverSafetyCardLambda act as an Observer, passing each changed value to it.
 */
package app.main

import androidx.lifecycle.Observer
import app.feature.lambdas.DriverSafetyCardLambda
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: DriverSafetyCardLambda) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal, and hash alike, when they wrap the same function. A fresh wrapper
     * around that lambda therefore matches one already registered.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()
}
