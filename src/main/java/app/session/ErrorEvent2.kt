/*
 * Navigation event carrying an ErrorState, printed as Error(state=...).
 */
package app.session

import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal data class ErrorEvent(val state: ErrorState): NavigationEvent2() {
    override fun toString(): String = "Error(state=$state)"
}
