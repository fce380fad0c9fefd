/*
 * Keeps untyped slots that callers cast as needed: adapters serves as the Room database, and
 * DatabaseWriteTask reads moshi as an ExportRepository and insertStatement as a statement holder.
 */
package app.room.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass
import kotlin.sequences.a_2

class AdapterRegistry {
    @JvmField
    var adapters: Any? = null
    @JvmField
    var converterCache: Any? = null
    @JvmField
    var moshi: Any? = null
    @JvmField
    var insertStatement: Any? = null
    @JvmField
    var extraState: Any? = null

    /** The DAO's database, the object held in adapters. */
    val database: RoomDatabase
        get() = adapters as RoomDatabase

    companion object {
        @JvmStatic
        fun requireAdapter(registry: AdapterRegistry, kClass: KClass<*>) {
            // Reads adapters as a map keyed by class.
            a_2.g((registry.adapters as Map<*, *>)[kClass])
        }
    }
}
