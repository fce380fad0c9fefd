// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.core

import app.logs.LogsFeature
import app.rum.RumFeature
import app.upload.ResultPayload

/** One instance of the monitoring SDK. */
interface SdkCore : ResultPayload {
    /** The RUM feature, or null while it is not set up. */
    val rumFeature: RumFeature?

    /** The logs feature, or null while it is not set up. */
    val logsFeature: LogsFeature?
}
