/*
 * Supplies Room with the schema for a database of vehicle health summaries and issues at version
 * 6. It creates and drops the two tables, forwards lifecycle events to the database's registered
 * callbacks, and checks on open that the stored tables match the expected columns. RoomOpenHelper
 * drives these methods. Each callback loop reads the list from FleetVehicleHealthDatabase_Impl and
 * skips notification when that list is null.
 */
package app.room.callback;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AlveRioOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final FleetVehicleHealthDatabase_Impl database;

    public AlveRioOpenHelperDelegate(FleetVehicleHealthDatabase_Impl database) {
        // RoomOpenHelper compares this schema version with the stored one to decide whether
        // migration is needed.
        super(6);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase database) {
        // IF NOT EXISTS makes the statement harmless when the table is already present; vin is the
        // primary key, so a vehicle has at most one summary row.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FleetVehicleHealthSummary` (`vin` TEXT NOT NULL, `segmentId` TEXT NOT NULL, `name` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `modelYear` TEXT NOT NULL, `healthStatus` TEXT NOT NULL, `fuelType` TEXT NOT NULL, `vehicleRangeLevelInfo` TEXT, `vehicleImage` TEXT NOT NULL, PRIMARY KEY(`vin`))");
        // Issues are keyed by issueId, not vin, so one vehicle can have many issue rows that share
        // the same vin.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FleetVehicleHealthIssue` (`vin` TEXT NOT NULL, `name` TEXT NOT NULL, `issueId` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `description` TEXT NOT NULL, `createdDate` TEXT NOT NULL, `severity` TEXT NOT NULL, `issueSource` TEXT NOT NULL, `recommendedAction` TEXT NOT NULL, `imageIds` TEXT NOT NULL, `serviceRuleReference` TEXT NOT NULL, `issueReminderDetails` TEXT NOT NULL, PRIMARY KEY(`issueId`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites the single master row, storing the schema identity hash that
        // Room checks on later opens to detect a changed schema.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b051f41de4acb69baf89749cca4d232f')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `FleetVehicleHealthSummary`");
        database.execSQL("DROP TABLE IF EXISTS `FleetVehicleHealthIssue`");
        // Callbacks are told of the destructive drop only after both tables are gone.
        List list = FleetVehicleHealthDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(database);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase database) {
        // Runs when the database is first created, after createAllTables, so callbacks see the
        // new, empty tables.
        List list = FleetVehicleHealthDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(database);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase database) {
        FleetVehicleHealthDatabase_Impl fleetVehicleHealthDatabase_Impl = this.database;
        // The connection is attached to the database object first, then invalidation tracking is
        // started on it, and callbacks run last, so they see a database that is already wired up.
        FleetVehicleHealthDatabase_Impl.setDatabase(fleetVehicleHealthDatabase_Impl, database);
        FleetVehicleHealthDatabase_Impl.initInvalidationTracker(fleetVehicleHealthDatabase_Impl, database);
        List list = FleetVehicleHealthDatabase_Impl.getCallbacks(fleetVehicleHealthDatabase_Impl);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(database);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase database) {
        // Clears any FTS sync triggers before migration steps alter the tables.
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        HashMap hashMap = new HashMap(11);
        // Column arguments are name, type, not-null, primary key position and default; position 1
        // marks the sole key column, and 0 marks columns outside the key.
        hashMap.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, 1));
        hashMap.put("segmentId", new TableInfo.Column("segmentId", "TEXT", true, 0, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", true, 0, null, 1));
        hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
        hashMap.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        hashMap.put("modelYear", new TableInfo.Column("modelYear", "TEXT", true, 0, null, 1));
        hashMap.put("healthStatus", new TableInfo.Column("healthStatus", "TEXT", true, 0, null, 1));
        hashMap.put("fuelType", new TableInfo.Column("fuelType", "TEXT", true, 0, null, 1));
        // The only nullable column, matching the CREATE statement, which omits NOT NULL for it.
        hashMap.put("vehicleRangeLevelInfo", new TableInfo.Column("vehicleRangeLevelInfo", "TEXT", false, 0, null, 1));
        hashMap.put("vehicleImage", new TableInfo.Column("vehicleImage", "TEXT", true, 0, null, 1));
        // The two empty sets declare that the table has no foreign keys and no indices.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("FleetVehicleHealthSummary", hashMap, hashSet, hashSet2);
        // TableInfo.read inspects the table as it exists in the database; any difference in
        // columns, types, nullability, keys or indices makes equals false.
        TableInfo read = TableInfo.read(database, "FleetVehicleHealthSummary");
        // A mismatch returns at once, so the issue table is checked only when the summary table
        // matches. Example: if the stored summary table lacked vehicleImage, the message would
        // print the expected definition followed by the one found.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "FleetVehicleHealthSummary(com.melbevan.weldevex.lib.fleet.health.database.entity.FleetVehicleHealthSummaryEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(12);
        hashMap2.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap2.put("issueId", new TableInfo.Column("issueId", "TEXT", true, 1, null, 1));
        hashMap2.put("sourceId", new TableInfo.Column("sourceId", "TEXT", true, 0, null, 1));
        hashMap2.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        hashMap2.put("createdDate", new TableInfo.Column("createdDate", "TEXT", true, 0, null, 1));
        hashMap2.put("severity", new TableInfo.Column("severity", "TEXT", true, 0, null, 1));
        hashMap2.put("issueSource", new TableInfo.Column("issueSource", "TEXT", true, 0, null, 1));
        hashMap2.put("recommendedAction", new TableInfo.Column("recommendedAction", "TEXT", true, 0, null, 1));
        hashMap2.put("imageIds", new TableInfo.Column("imageIds", "TEXT", true, 0, null, 1));
        hashMap2.put("serviceRuleReference", new TableInfo.Column("serviceRuleReference", "TEXT", true, 0, null, 1));
        hashMap2.put("issueReminderDetails", new TableInfo.Column("issueReminderDetails", "TEXT", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("FleetVehicleHealthIssue", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(database, "FleetVehicleHealthIssue");
        // Success is reported only when both tables match their expected definitions.
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "FleetVehicleHealthIssue(com.melbevan.weldevex.lib.fleet.health.database.entity.FleetVehicleHealthIssueEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
