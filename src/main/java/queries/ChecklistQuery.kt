package queries

/** The shared statements selected by query id (1 deletes every checklist), under the checklist DAO's name. */
typealias ChecklistQuery = app.datasource.FleetQueryStatement
