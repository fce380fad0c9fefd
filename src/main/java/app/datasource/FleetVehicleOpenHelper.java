/*
 * Room drives these callbacks while opening the fleet database at schema version 1.
 * createAllTables builds the fleet table keyed by vin, its (vin, name) index and Room's master
 * table holding an identity hash. dropAllTables removes fleet and then tells destructive-migration
 * callbacks. onOpen first attaches the opened connection and starts invalidation tracking on the
 * owning database object, then runs open callbacks. onValidateSchema rebuilds the expected fleet
 * layout and compares it with what the file holds. Each callback reaches the owning database's
 * callback lists through its static helpers.
 */
package app.datasource;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 *  Open helper delegate for the fleet vehicle database.
 */
public final class FleetVehicleOpenHelper extends RoomOpenHelper.Delegate {
    public final FleetVehicleDatabase_Impl database;

    public FleetVehicleOpenHelper(FleetVehicleDatabase_Impl database) {
        // Passes the schema version this delegate describes to Room, which compares it with the
        // stored version.
        super(1);
        this.database = database;
    }

    @Override public void createAllTables(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `fleet` (`vin` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL, `segment_id` TEXT, `subscription_type` TEXT, PRIMARY KEY(`vin`))");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_fleet_vin_name` ON `fleet` (`vin`, `name`)");
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this fixed row back on later opens to check the stored schema identity.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '704608b31239a837943c4843b57cebde')");
    }

    @Override public void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `fleet`");
        // The callback list may be null, so each loop is guarded rather than iterating directly.
        List<RoomDatabase.Callback> list = FleetVehicleDatabase_Impl.getCallbacks(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onDestructiveMigration(database);
            }
        }
    }

    @Override public void onCreate(SupportSQLiteDatabase database) {
        List<RoomDatabase.Callback> list = FleetVehicleDatabase_Impl.getCallbacksCopy(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onCreate(database);
            }
        }
    }

    @Override public void onOpen(SupportSQLiteDatabase database) {
        // The connection is stored and invalidation tracking set up before callbacks run, so open
        // callbacks see an initialised database object.
        FleetVehicleDatabase_Impl.setDatabase(this.database, database);
        FleetVehicleDatabase_Impl.initInvalidationTracker(this.database, database);
        List<RoomDatabase.Callback> list = FleetVehicleDatabase_Impl.getCallbacksList(this.database);
        if (list != null) {
            for (RoomDatabase.Callback callback : list) {
                callback.onOpen(database);
            }
        }
    }

    @Override public void onPreMigrate(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    @Override public void onPostMigrate(SupportSQLiteDatabase database) {
    }

    @Override public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        final HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
        // Arguments are name, type, not-null flag, primary key position, default and origin; only
        // vin has key position 1, and segment_id and subscription_type are nullable, matching the
        // CREATE statement.
        columns.put("vin", new TableInfo.Column("vin", "TEXT", true, 1, null, 1));
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, 1));
        columns.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, 1));
        columns.put("segment_id", new TableInfo.Column("segment_id", "TEXT", false, 0, null, 1));
        columns.put("subscription_type", new TableInfo.Column("subscription_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        final HashSet<TableInfo.Index> indices = new HashSet<>(1);
        indices.add(new TableInfo.Index("index_fleet_vin_name", false, Arrays.asList("vin", "name"), Arrays.asList("ASC", "ASC")));
        final TableInfo _info = new TableInfo("fleet", columns, foreignKeys, indices);
        final TableInfo _existing = TableInfo.read(database, "fleet");
        // Any difference in columns, nullability, key position or the index makes this fail, as
        // does a missing table; the message prints both layouts.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, "fleet(com.weldevex.feature.browse.vehicles.base.database.VehicleEntity).\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
