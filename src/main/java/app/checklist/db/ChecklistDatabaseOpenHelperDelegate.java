/*
 * Tells Room how to build, drop, check and open the checklist database file at schema version 3,
 * covering five tables: Question, Issue, Checklist, VehicleDetails and IssueImage. createAllTables
 * writes the tables plus an identity hash into room_master_table. onValidateSchema rebuilds each
 * table's expected column layout and compares it with what the file holds. dropAllTables, onCreate
 * and onOpen end by passing the raw connection to every callback registered on the database
 * object, and onOpen first stores that connection and starts invalidation tracking.
 */
package app.checklist.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melbevan.weldevex.lib.database.ChecklistDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ChecklistDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    /**
     * The database object this delegate serves. Its callback list, stored connection and
     * invalidation tracker are reached through static helpers on ChecklistDatabase_Impl, with this
     * field as the first argument.
     */
    public final ChecklistDatabase_Impl database;

    public ChecklistDatabaseOpenHelperDelegate(ChecklistDatabase_Impl database) {
        // Room compares this version number with the one recorded in the file to decide whether
        // migrations or a destructive rebuild are needed.
        super(3);
        this.database = database;
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        // IF EXISTS lets each drop succeed even when that table was never created.
        database.execSQL("DROP TABLE IF EXISTS `Question`");
        database.execSQL("DROP TABLE IF EXISTS `Issue`");
        database.execSQL("DROP TABLE IF EXISTS `Checklist`");
        database.execSQL("DROP TABLE IF EXISTS `VehicleDetails`");
        database.execSQL("DROP TABLE IF EXISTS `IssueImage`");
        // A null callback list means none were registered, so the loop is skipped. Callbacks hear
        // of the destructive migration only after all five drops have run.
        if (ChecklistDatabase_Impl.getCallbacks(this.database) != null) {
            for (RoomDatabase.Callback callback : ChecklistDatabase_Impl.getCallbacks(this.database)) {
                callback.onDestructiveMigration(database);
            }
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps each statement from failing when the table is already present, but a
        // leftover table with a different layout is not altered.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`questionId` INTEGER NOT NULL, `responseOption` INTEGER NOT NULL, `isOtherType` INTEGER NOT NULL, PRIMARY KEY(`questionId`))");
        // The Issue key spans three columns in the order parentQuestionId, issueQuestionId,
        // issueId. issueState and clientReference are its only nullable columns, and
        // onValidateSchema expects exactly this.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Issue` (`parentQuestionId` INTEGER NOT NULL, `issueQuestionId` INTEGER NOT NULL, `issueId` INTEGER NOT NULL, `existingIssueId` INTEGER NOT NULL, `issueResponseOption` TEXT NOT NULL, `issueResponseText` TEXT NOT NULL, `issueState` INTEGER, `images` TEXT NOT NULL, `clientReference` TEXT, PRIMARY KEY(`parentQuestionId`, `issueQuestionId`, `issueId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `Checklist` (`checklistTemplateId` INTEGER NOT NULL, `version` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`checklistTemplateId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `VehicleDetails` (`vehicleId` TEXT NOT NULL, `registrationNumber` TEXT NOT NULL, `vin` TEXT NOT NULL, `vehicleName` TEXT NOT NULL, `vehicleModel` TEXT NOT NULL, `vehicleYear` TEXT NOT NULL, `vehicleChecklistCompleted` INTEGER NOT NULL, `unresolvedIssueCount` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `applicationId` TEXT NOT NULL, PRIMARY KEY(`vehicleId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `IssueImage` (`url` TEXT NOT NULL, `issueId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // room_master_table keeps a single row with id 42, and INSERT OR REPLACE overwrites it
        // rather than adding a second row. The stored hash must equal the one Room checks on open,
        // or opening fails.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '183ac3578d3bf42f61838a67b6a71961')");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        // Only forwards the newly created connection to each registered callback.
        if (ChecklistDatabase_Impl.getCallbacks(this.database) != null) {
            for (RoomDatabase.Callback callback : ChecklistDatabase_Impl.getCallbacks(this.database)) {
                callback.onCreate(database);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // The connection is stored and the invalidation tracker set up before any callback runs,
        // so a callback that queries or observes tables works on a fully initialised database.
        ChecklistDatabase_Impl.setDatabase(this.database, database);
        ChecklistDatabase_Impl.initInvalidationTracker(this.database, database);
        if (ChecklistDatabase_Impl.getCallbacks(this.database) != null) {
            for (RoomDatabase.Callback callback : ChecklistDatabase_Impl.getCallbacks(this.database)) {
                callback.onOpen(database);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        // Clears any full-text-search sync triggers from the file before migration steps run.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        HashMap<String, TableInfo.Column> hashMap = new HashMap<>(3);
        hashMap.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 1, null, 1));
        hashMap.put("responseOption", new TableInfo.Column("responseOption", "INTEGER", true, 0, null, 1));
        hashMap.put("isOtherType", new TableInfo.Column("isOtherType", "INTEGER", true, 0, null, 1));
        // The two empty sets state that no foreign keys and no indices are expected on the table.
        TableInfo tableInfo = new TableInfo("Question", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(database, "Question");
        if (!tableInfo.equals(read)) {
            // The failure message names the entity class mapped to the table and prints the
            // expected and found descriptions one after the other.
            return new RoomOpenHelper.ValidationResult(false, "Question(com.melbevan.weldevex.lib.database.entity.QuestionEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(9);
        // Key positions 1, 2 and 3 must follow the order of the PRIMARY KEY clause in
        // createAllTables. Swapping them would make validation fail against a file built by that
        // same method.
        hashMap2.put("parentQuestionId", new TableInfo.Column("parentQuestionId", "INTEGER", true, 1, null, 1));
        hashMap2.put("issueQuestionId", new TableInfo.Column("issueQuestionId", "INTEGER", true, 2, null, 1));
        hashMap2.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 3, null, 1));
        hashMap2.put("existingIssueId", new TableInfo.Column("existingIssueId", "INTEGER", true, 0, null, 1));
        hashMap2.put("issueResponseOption", new TableInfo.Column("issueResponseOption", "TEXT", true, 0, null, 1));
        hashMap2.put("issueResponseText", new TableInfo.Column("issueResponseText", "TEXT", true, 0, null, 1));
        // issueState is flagged nullable (false) to match its column created without NOT NULL, and
        // clientReference below follows the same rule.
        hashMap2.put("issueState", new TableInfo.Column("issueState", "INTEGER", false, 0, null, 1));
        hashMap2.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, 1));
        hashMap2.put("clientReference", new TableInfo.Column("clientReference", "TEXT", false, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("Issue", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(database, "Issue");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "Issue(com.melbevan.weldevex.lib.database.entity.IssueEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
        hashMap3.put("checklistTemplateId", new TableInfo.Column("checklistTemplateId", "INTEGER", true, 1, null, 1));
        hashMap3.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        hashMap3.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("Checklist", hashMap3, new HashSet(0), new HashSet(0));
        TableInfo read3 = TableInfo.read(database, "Checklist");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, "Checklist(com.melbevan.weldevex.lib.database.entity.ChecklistEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(11);
        hashMap4.put("vehicleId", new TableInfo.Column("vehicleId", "TEXT", true, 1, null, 1));
        hashMap4.put("registrationNumber", new TableInfo.Column("registrationNumber", "TEXT", true, 0, null, 1));
        hashMap4.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, 1));
        hashMap4.put("vehicleName", new TableInfo.Column("vehicleName", "TEXT", true, 0, null, 1));
        hashMap4.put("vehicleModel", new TableInfo.Column("vehicleModel", "TEXT", true, 0, null, 1));
        hashMap4.put("vehicleYear", new TableInfo.Column("vehicleYear", "TEXT", true, 0, null, 1));
        hashMap4.put("vehicleChecklistCompleted", new TableInfo.Column("vehicleChecklistCompleted", "INTEGER", true, 0, null, 1));
        hashMap4.put("unresolvedIssueCount", new TableInfo.Column("unresolvedIssueCount", "INTEGER", true, 0, null, 1));
        hashMap4.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        hashMap4.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        hashMap4.put("applicationId", new TableInfo.Column("applicationId", "TEXT", true, 0, null, 1));
        TableInfo tableInfo4 = new TableInfo("VehicleDetails", hashMap4, new HashSet(0), new HashSet(0));
        TableInfo read4 = TableInfo.read(database, "VehicleDetails");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, "VehicleDetails(com.melbevan.weldevex.lib.database.entity.VehicleDetailsEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(3);
        // IssueImage rows are keyed by url alone, so two images with the same url cannot coexist
        // even under different issueId values.
        hashMap5.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        hashMap5.put("issueId", new TableInfo.Column("issueId", "INTEGER", true, 0, null, 1));
        hashMap5.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("IssueImage", hashMap5, new HashSet(0), new HashSet(0));
        TableInfo read5 = TableInfo.read(database, "IssueImage");
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenHelper.ValidationResult(false, "IssueImage(com.melbevan.weldevex.lib.database.entity.IssueImageEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        // Reaching here means all five tables matched, and a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
