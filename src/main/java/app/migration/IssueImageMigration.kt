/*
 * Room migration that adds the images column (default '[]') and the clientReference column to
 * Issue, then creates the IssueImage table keyed by url.
 */
package app.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class IssueImageMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase){
        try{
            database.execSQL("ALTER TABLE Issue ADD COLUMN images TEXT DEFAULT '[]' NOT NULL")
        }
        catch(e:Exception){
            // failures of the column changes are ignored
        }
        try{
            database.execSQL("ALTER TABLE Issue ADD COLUMN clientReference TEXT DEFAULT NULL")
        }
        catch(e:Exception){
            // failures of the column changes are ignored
        }

        // IF NOT EXISTS makes this a no-op when the table exists, yet unlike the column changes
        // any failure here propagates and fails the migration.
        database.execSQL("CREATE TABLE IF NOT EXISTS `IssueImage` (`url` TEXT DEFAULT '' NOT NULL, `issueId` INTEGER DEFAULT 0 NOT NULL, `timestamp` INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(`url`))")
    }
}
