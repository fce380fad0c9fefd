package app.ui.content

/**
 * Kind 14 skips a null callback. Any other kind throws NullPointerException on null.
 */
class CallbackInvoker(private val callback: (() -> Unit)?, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            // Only this kind tolerates a missing callback
            14 -> callback?.invoke()
            else -> callback!!.invoke()
        }
    }
}
