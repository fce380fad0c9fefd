// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.core

import android.content.Context

/** Gives the SDK's context: here the application context it was set up with. */
class ContextProvider(val context: Context)
