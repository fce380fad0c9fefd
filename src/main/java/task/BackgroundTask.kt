package task

import kotlinx.coroutines.Job

/** Work a view model runs in the background. */
typealias BackgroundTask = Job
