package databasemodule

import androidx.room.migration.Migration
import app.migration.IssueImageMigration

/** The checklist database module instance the component is built with. */
class ChecklistDatabaseModule {
    /** The checklist database's schema migrations, handed to its Room builder. */
    val migrations: Array<Migration> = arrayOf(IssueImageMigration(2, 3))
}
