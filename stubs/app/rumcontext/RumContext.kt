// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.rumcontext

import app.rum.ListItemData
import app.rum.ViewType

/** The RUM application, session, view and action that an event belongs to. */
data class RumContext(
    val applicationId: String,
    val sessionId: String,
    val viewId: String?,
    val viewName: String?,
    val viewUrl: String?,
    val actionId: String?,
    val trackingConsent: ListItemData,
    val viewType: ViewType
) {
    companion object {
        /** The id given when no application or session is known. */
        const val DEFAULT_ID = "00000000-0000-0000-0000-000000000000"
    }
}
