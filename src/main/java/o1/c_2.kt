package o1

import app.rum.monitor.AdvancedRumMonitor

/** The RUM monitor used while none is registered: it drops all telemetry. */
class c_2 : AdvancedRumMonitor {

    override fun k(message: String) {
    }

    override fun q(message: String, error: Throwable?) {
    }
}
