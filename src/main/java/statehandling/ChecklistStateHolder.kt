package statehandling

/** The screen state holder under the name the issue view models import; see [state.StateHandler]. */
typealias ChecklistStateHolder = state.StateHandler

typealias ChecklistStateHolderImpl = state.StateHandlerImpl
