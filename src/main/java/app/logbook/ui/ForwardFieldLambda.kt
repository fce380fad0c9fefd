/*
 * When invoked, this callback passes the content's current tab, which may be null, to onSelected.
 */
package app.logbook.ui

import app.classification.ClassificationType
import app.logbook.state.LogBookContent

class ForwardFieldLambda(
    private val onSelected: (ClassificationType?) -> Unit,
    private val uiState: LogBookContent,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                onSelected(uiState.currentTab)
            }
            else -> {
                onSelected(uiState.currentTab)
            }
        }
    }
}
