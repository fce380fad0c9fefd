package screenerror

/**
 * An error a screen shows in place of its content, with the action its retry button runs.
 */
sealed class ScreenError(val retry: () -> Unit) {

    class Connectivity(retry: () -> Unit) : ScreenError(retry)

    companion object {
        /** The device is offline; retry runs once the user asks again. */
        fun connectivityError(retry: () -> Unit): ScreenError = Connectivity(retry)
    }
}
