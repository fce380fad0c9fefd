package usecase

import state.ChecklistStateHolder

/** A checklist use case, working on the checklist kept in [stateHolder]. */
class ChecklistUseCase(val stateHolder: ChecklistStateHolder)
