package b0

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import okhttp3.OkHttpClient

/** What all experiments clients share: their executor, HTTP client and instances by key. */
object f {

    @JvmField
    val a: ExecutorService =
        ScheduledThreadPoolExecutor(0) { runnable ->
            Thread(runnable, "experiments").apply { isDaemon = true }
        }

    @JvmField
    val b = OkHttpClient()

    /** The clients created so far, by instance name and key; guarded by its own lock. */
    @JvmField
    val c = HashMap<String, g>()
}
