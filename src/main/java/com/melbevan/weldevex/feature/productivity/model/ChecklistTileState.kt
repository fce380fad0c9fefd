package com.melbevan.weldevex.feature.productivity.model

/**
 * State of the checklist tile on the productivity screen: loading, loaded (completed or not for
 * today) or failed.
 */
sealed class ChecklistTileState {
    object Loading : ChecklistTileState()

    sealed class Success : ChecklistTileState() {
        object NotCompleted : Success()

        object Completed : Success()
    }

    object Error : ChecklistTileState()
}
