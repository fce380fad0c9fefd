package l0

import android.os.Process
import java.util.concurrent.ThreadFactory

/** Makes the background thread that releases active resources once they are no longer reachable. */
class a_2 : ThreadFactory {

    override fun newThread(runnable: Runnable): Thread =
        Thread(
            {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                runnable.run()
            },
            "active-resources",
        )
}
