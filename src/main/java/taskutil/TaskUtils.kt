package taskutil

import task.BackgroundTask

/** Cancels [task]. */
fun cancelTask(task: BackgroundTask) = task.cancel()
