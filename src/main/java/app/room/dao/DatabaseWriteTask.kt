/*
 * Runs one parameterized update inside a transaction when called, picking the statement and the
 * value for parameter 1 by kind. Kinds 0 and 1 take a BatchUploader and bind its
 * ExportRepository's joinIds of the string list payload, using the sdkVersion or userAgent
 * statement holder; any other kind takes an AdapterRegistry and binds the payload VehicleImage as
 * JSON. Every branch binds argument as parameter 2 and releases the statement in an outer finally.
 */
package app.room.dao

import androidx.room.RoomDatabase
import app.database.ExportRepository
import app.datasource.FleetQueryStatement
import com.melbevan.weldevex.lib.model.association.VehicleImage
import java.util.concurrent.Callable

/**
 * database must be the BatchUploader or AdapterRegistry that its kind casts to, and payload a
 * List<String> or VehicleImage; a mismatch throws ClassCastException from call.
 */
class DatabaseWriteTask(val kind: Int, val argument: String, val database: Any?, val payload: Any?) : Callable<Unit> {
    override fun call() {
        when (kind) {
            0 -> {
                val db: RoomDatabase = (database as BatchUploader).database as RoomDatabase
                val stmtHolder: FleetQueryStatement = (database as BatchUploader).sdkVersion as FleetQueryStatement
                val stmt = stmtHolder.acquire()
                val elements: List<String> = payload as List<String>
                stmt.bindString(1, ((database as BatchUploader).callFactory as ExportRepository).joinIds(elements))
                stmt.bindString(2, argument)
                try {
                    // Without setTransactionSuccessful, endTransaction rolls back, so an update
                    // that throws leaves no change; the outer finally releases the statement even
                    // then.
                    db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    stmtHolder.release(stmt)
                }
            }
            1 -> {
                val db: RoomDatabase = (database as BatchUploader).database as RoomDatabase
                val stmtHolder: FleetQueryStatement = (database as BatchUploader).userAgent as FleetQueryStatement
                val stmt = stmtHolder.acquire()
                val elements: List<String> = payload as List<String>
                stmt.bindString(1, ((database as BatchUploader).callFactory as ExportRepository).joinIds(elements))
                stmt.bindString(2, argument)
                try {
                    db.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                    }
                } finally {
                    stmtHolder.release(stmt)
                }
            }
            else -> {
                // Any kind other than 0 or 1, negatives included, lands here.
                val improvedDb: RoomDatabase = (database as AdapterRegistry).adapters as RoomDatabase
                val improvedStmtHolder: FleetQueryStatement = (database as AdapterRegistry).insertStatement as FleetQueryStatement
                val stmt = improvedStmtHolder.acquire()
                val repo: ExportRepository = (database as AdapterRegistry).moshi as ExportRepository
                // A null JSON result is bound as an empty string.
                val jsonValue: String = repo.adapterFor(VehicleImage::class.java).toJson(payload as VehicleImage) ?: ""
                stmt.bindString(1, jsonValue)
                stmt.bindString(2, argument)
                try {
                    improvedDb.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        improvedDb.setTransactionSuccessful()
                    } finally {
                        improvedDb.endTransaction()
                    }
                } finally {
                    improvedStmtHolder.release(stmt)
                }
            }
        }
    }
}
