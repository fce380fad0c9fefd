package com.melbevan.weldevex.lib.fleet.health.database

import androidx.room.RoomDatabase
import app.room.dao.AdapterRegistry
import app.room.dao.BatchUploader

/**
 * Room database of the fleet vehicle health summaries and issues. Room.databaseBuilder loads
 * FleetVehicleHealthDatabase_Impl, which opens the tables and creates the DAOs.
 */
abstract class FleetVehicleHealthDatabase : RoomDatabase() {

    abstract val adapterRegistry: AdapterRegistry

    abstract val batchUploader: BatchUploader

    /** Runs the database member with the given selector. */
    abstract fun dispatch(selector: Int, vararg args: Any?): Any?
}
