/*
 * Calls a plain callback directly from within a suspend function.
 */
package app.ui.components

private suspend fun invokeSuspendAction(action: () -> Unit) {
    action()
}
