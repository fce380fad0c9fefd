/*
 * Defines two shared callbacks whose invoke does nothing, for arguments that require a () -> Unit.
 */
package app.logbook.ui

internal class NoOpAction private constructor(
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {}

    companion object {
        val noOpDismiss = NoOpAction(0)
        val noOpConfirm = NoOpAction(1)
    }
}
