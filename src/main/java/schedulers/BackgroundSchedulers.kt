package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler for blocking work off the main thread. */
object BackgroundSchedulers {
    @JvmField
    val scheduler: Scheduler = Schedulers.io()
}
