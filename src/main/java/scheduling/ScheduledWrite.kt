package scheduling

import app.data.DataWriter
import app.datasource.AppDataHelper

/**
 * A write handed to an executor. Kind 0 passes [element] to the writer that [owner], a scheduled
 * writer, wraps.
 */
class ScheduledWrite(
    private val kind: Int,
    private val owner: AppDataHelper,
    private val element: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (owner.primary as DataWriter<Any>).write(element)
            }
        }
    }
}
