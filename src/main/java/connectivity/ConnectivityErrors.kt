package connectivity

import screenerror.ScreenError

/** Builds the offline error a screen shows with a retry button. */
object ConnectivityErrors {

    /** The device is offline; [retry] runs when the user asks again. */
    fun withRetry(retry: () -> Unit): ScreenError = ScreenError.connectivityError(retry)
}
