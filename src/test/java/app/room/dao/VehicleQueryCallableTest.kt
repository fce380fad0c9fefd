package app.room.dao

import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import app.database.ExportRepository
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VehicleQueryCallableTest {

    private class CursorDatabase(private val cursor: Cursor) : RoomDatabase() {
        override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
            throw UnsupportedOperationException()
        override fun createInvalidationTracker() = InvalidationTracker(this, "FleetVehicleHealthSummary")
        override fun clearAllTables() = Unit
        override fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor = cursor
    }

    /** The generated image adapter's option names are not readable in this tree, so the test stops at the status column. */
    @Test
    fun unknownHealthStatusAbortsTheQuery() {
        val cursor = MatrixCursor(arrayOf("vin", "segmentId", "name", "manufacturer", "uuid", "model",
            "modelYear", "healthStatus", "fuelType", "vehicleRangeLevelInfo", "vehicleImage"))
        cursor.addRow(arrayOf<Any?>("VIN1", "seg", "Van", "Make", "u-1", "M", "2020", "NOT_A_STATUS",
            "DIESEL", null, "{}"))
        val registry = AdapterRegistry()
        registry.adapters = CursorDatabase(cursor)
        registry.moshi = ExportRepository()
        val query = RoomSQLiteQuery.acquire("SELECT * FROM FleetVehicleHealthSummary", 0)

        val error = assertThrows(IllegalArgumentException::class.java) {
            VehicleQueryCallable(registry, query, 0).call()
        }
        assertTrue(error.message!!.contains("NOT_A_STATUS"))
    }
}
