/*
 * Declares a Room database with one table of VehicleEntity at schema version 1, reached through
 * vehicleDao.
 */
package com.weldevex.feature.browse.vehicles.base.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.datasource.AppDataHelper
import app.datasource.VehicleEntity

@Database(
    entities = [VehicleEntity::class],
    version = 1,
)
abstract class FleetVehicleDatabase : RoomDatabase() {
    abstract fun vehicleDao(): AppDataHelper
}
