package app.checklist3

/** The checklist state manager, under the name its holders take it by. */
typealias ChecklistDataSource = ChecklistStateManager
