/*
 * Acts as a flow collector whose behavior is picked by selector, and casts collector and state to
 * different types in each branch. Selectors 0 and 2 forward only true values while a Boolean state
 * is false. Selectors 1 and 3 replace each incoming Boolean with the current camera target. Every
 * other selector treats values as remote command status results, records the outcome on a
 * RemoteCommandPoller, and cancels the given scope once the command ends.
 */
package app.map

import androidx.compose.runtime.MutableState
import app.remote.switchmaps.AlreadyOnFailure
import app.remote.switchmaps.CommandStatusError
import app.remote.switchmaps.DeepSleepCause
import app.remote.switchmaps.DoorsAjarFailure
import app.remote.switchmaps.ErrorStateFailure
import app.remote.switchmaps.ExpiredFailure
import app.remote.switchmaps.FailureResult
import app.remote.switchmaps.IdleState
import app.remote.switchmaps.RemoteCommandPoller
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.network.response.RemoteCommandStatusResponse
import com.melbevan.weldevex.lib.network.response.Status
import com.melbevan.map.model.v2.CameraTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

class SwitchingFlowCollector(val selector: Int, val collector: Any, val state: Any) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (selector) {
            // A false value is dropped, and so is a true one while the state is true; for example,
            // true with the state false is emitted unchanged.
            0 ->
                if (value as Boolean && !(state as MutableState<Boolean>).value) {
                    (collector as FlowCollector<Any?>).emit(value)
                }
            1 -> {
                // The Boolean is only checked by the cast and then dropped; a non-Boolean value
                // throws here before anything is emitted.
                value as Boolean
                (collector as FlowCollector<CameraTarget>).emit((state as MutableState<CameraTarget>).value)
            }
            2 ->
                if (value as Boolean && !(state as MutableState<Boolean>).value) {
                    (collector as FlowCollector<Any?>).emit(value)
                }
            3 -> {
                value as Boolean
                (collector as FlowCollector<CameraTarget>).emit((state as MutableState<CameraTarget>).value)
            }
            else -> {
                // A null value is ignored, leaving lastState and the scope untouched.
                value as ResultType<RemoteCommandStatusResponse>?
                value?.let { result ->
                    val poller = collector as RemoteCommandPoller
                    val coroutineScope = state as CoroutineScope
                    if (result is ResultType.Success) {
                        val status = result.data
                        // Statuses other than SUCCESS, FAILURE and EXPIRED leave lastState
                        // unchanged and keep the scope running.
                        when (status.status) {
                            Status.SUCCESS -> {
                                // lastState is written before the scope is cancelled, so the
                                // outcome is recorded before polling stops.
                                poller.lastState = IdleState
                                coroutineScope.cancel()
                            }
                            Status.FAILURE -> {
                                // Only the first cause is examined; a null or empty causes list
                                // gives CommandStatusError.
                                val causes = status.causes?.firstOrNull()
                                // The checks run in the order deepSleep, doorsAjar,
                                // vehicleAlreadyRunning, so a cause with both doorsAjar and
                                // vehicleAlreadyRunning set yields DoorsAjarFailure.
                                val failure = when {
                                    causes?.deepSleep != null -> DeepSleepCause
                                    causes?.doorsAjar != null -> DoorsAjarFailure(
                                        causes.doorsAjar ?: listOf(),
                                    )
                                    causes?.vehicleAlreadyRunning != null -> AlreadyOnFailure
                                    else -> CommandStatusError
                                }
                                poller.lastState = FailureResult(failure)
                                coroutineScope.cancel()
                            }
                            Status.EXPIRED -> {
                                poller.lastState = FailureResult(ExpiredFailure)
                                coroutineScope.cancel()
                            }
                            else -> Unit
                        }
                    } else if (result is ResultType.Error) {
                        // An Error result also ends polling and keeps its state inside
                        // ErrorStateFailure; results that are neither Success nor Error change
                        // nothing.
                        poller.lastState = FailureResult(ErrorStateFailure(result.state))
                        coroutineScope.cancel()
                    }
                }
            }
        }
    }
}
