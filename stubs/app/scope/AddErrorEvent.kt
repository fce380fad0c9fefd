// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.scope

import app.error.ErrorSourceType
import app.logging2.Time
import com.datadog.android.rum.RumErrorSource

/** A request to add an error to the current RUM view, with the time it was raised. */
class AddErrorEvent(
    val source: RumErrorSource,
    val throwable: Throwable?,
    val stacktrace: String?,
    val eventTime: Time,
    val sourceType: ErrorSourceType
)
