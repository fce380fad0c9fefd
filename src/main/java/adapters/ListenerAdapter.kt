package adapters

import io.reactivex.functions.Consumer
import taskqueue.SuccessListener

/**
 * Hands each value to [action], both as an update-task success listener and as a stream consumer.
 * kind tells which screen callback the instance was built for.
 */
class ListenerAdapter(
    @JvmField val kind: Int,
    private val action: (Any?) -> Unit
) : SuccessListener, Consumer<Any?> {
    override fun onSuccess(result: Any?) {
        action(result)
    }

    override fun accept(value: Any?) {
        action(value)
    }
}
