package remotemonitor

import javax.inject.Inject

/** Watches a vehicle's remote commands for a view model. */
interface RemoteMonitor

class RemoteMonitorImpl @Inject constructor() : RemoteMonitor
