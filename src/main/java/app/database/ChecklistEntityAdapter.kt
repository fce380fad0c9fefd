package app.database

/** The insertion adapter selected by kind (0 inserts checklists), under the checklist DAO's name. */
typealias ChecklistEntityAdapter = RecordInsertionAdapter
