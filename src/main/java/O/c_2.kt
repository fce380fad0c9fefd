package O

import android.content.Context
import com.amplitude.android.migration.DatabaseStorage
import com.amplitude.common.Logger
import org.json.JSONObject

/**
 * The analytics SDK's old SQLite storage of one instance, read once to move its data to the new
 * storage: values by key ([O], [N]), the rows of a table ([R]) and the database version ([d]).
 */
class c_2(context: Context, databaseName: String, logger: Logger) {
    private val storage = DatabaseStorage(context, databaseName, logger)

    val d: Int
        get() = storage.currentDbVersion

    fun O(key: String): String? = storage.getValue(key)

    fun N(key: String): Long? = storage.getLongValue(key)

    fun T(key: String) {
        storage.removeLongValue(key)
    }

    /** Removes a moved event row by its row id. */
    fun removeEvent(rowId: Long) {
        storage.removeEvent(rowId)
    }

    /** Removes a moved identify row by its row id. */
    fun removeIdentify(rowId: Long) {
        storage.removeIdentify(rowId)
    }

    /** Removes a moved intercepted identify row by its row id. */
    fun removeInterceptedIdentify(rowId: Long) {
        storage.removeInterceptedIdentify(rowId)
    }

    fun R(table: String): List<JSONObject> = when (table) {
        "events" -> storage.readEventsContent()
        "identifys" -> storage.readIdentifiesContent()
        "identify_interceptor" -> storage.readInterceptedIdentifiesContent()
        else -> throw IllegalArgumentException("Unknown table $table")
    }
}
