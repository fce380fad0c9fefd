package mainthread

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** The scheduler that runs work on the main thread. */
object MainThreadSchedulers {
    @JvmStatic
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
