/*
 * Wraps an Android Context in a holder that exposes it as a read-only property.
 */
package jalrerel.details.state

import android.content.Context

class ContextHolder(val context: Context)
