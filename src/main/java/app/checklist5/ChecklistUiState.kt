/*
 * Immutable value pairing an untyped item list with a boolean flag.
 */
package app.checklist5

data class ChecklistUiState(
    val items: List<Any>,
    val showChecklistSubmitted: Boolean
)
