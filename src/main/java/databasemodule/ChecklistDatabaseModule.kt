package databasemodule

/** The checklist database module instance the component is built with. */
class ChecklistDatabaseModule
