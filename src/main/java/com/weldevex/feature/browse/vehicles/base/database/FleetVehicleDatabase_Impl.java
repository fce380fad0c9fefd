/*
 * Implements a Room database around the fleet table. It builds the SQLite open helper wired to a
 * FleetVehicleOpenHelper delegate, sets up an invalidation tracker on fleet, and lazily creates
 * one AppDataHelper per database instance. The static accessors let outside code read the callback
 * list, assign the underlying SupportSQLiteDatabase and start invalidation tracking.
 * clearAllTables empties fleet inside a transaction and then compacts the file. No type
 * converters, auto-migration specs or auto-migrations are declared.
 */
package com.weldevex.feature.browse.vehicles.base.database;

import app.datasource.AppDataHelper;
import app.datasource.FleetVehicleOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FleetVehicleDatabase_Impl extends FleetVehicleDatabase {
    public volatile AppDataHelper _fleetDao;

    // Accessors used by the open-helper delegate.
    public static List getCallbacks(FleetVehicleDatabase_Impl database) {
        // Hands back the live mCallbacks reference, so any change made through it affects the
        // database itself.
        return database.mCallbacks;
    }

    public static List getCallbacksList(FleetVehicleDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void setDatabase(FleetVehicleDatabase_Impl database, SupportSQLiteDatabase db) {
        database.mDatabase = db;
    }

    public static void initInvalidationTracker(FleetVehicleDatabase_Impl database, SupportSQLiteDatabase db) {
        database.internalInitInvalidationTracker(db);
    }

    /**
     * This returns the same list reference as getCallbacks; no copy is made.
     */
    public static List getCallbacksCopy(FleetVehicleDatabase_Impl database) {
        return database.mCallbacks;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The open-helper callback is a RoomOpenHelper built from the configuration, this
        // database's delegate and two fixed strings. The factory taken from the configuration then
        // creates the actual helper.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new FleetVehicleOpenHelper(this), "704608b31239a837943c4843b57cebde", "0f58de9de42a5ad43603f8931487e44f");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, meaning no shadow tables or views, so only the fleet table is
        // tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fleet");
    }

    @Override
    public final void clearAllTables() {
        // Room's check against running this blocking work on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the change back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `fleet`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs even after a failed delete. The cursor is closed at once because
            // only the side effect of the checkpoint is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open, for example when clearAllTables is called from within
            // one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // AppDataHelper is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(AppDataHelper.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public final AppDataHelper vehicleDao() {
        // Double-checked locking keeps this thread-safe. The volatile field lets the fast path
        // skip the lock once the DAO is set. The second null check under the lock stops two racing
        // threads from each creating an AppDataHelper.
        if (_fleetDao != null) {
            return _fleetDao;
        } else {
            synchronized(this) {
                if(_fleetDao == null) {
                    _fleetDao = new AppDataHelper(this);
                }
                return _fleetDao;
            }
        }
    }
}
