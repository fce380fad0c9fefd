package state

/** Gives the checklist screen's parts the one store of its checklist. */
class ChecklistStateHolder(val store: ChecklistStore)
