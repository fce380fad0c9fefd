package app.room.dao

import kotlin.reflect.KClass
import kotlin.sequences.a_2

class AdapterRegistry {
    var adapters: Any? = null
    var converterCache: Any? = null
    var moshi: Any? = null
    var insertStatement: Any? = null
    var extraState: Any? = null

    companion object {
        @JvmStatic
        fun requireAdapter(registry: AdapterRegistry, kClass: KClass<*>) {
            // Looks the adapter up by its KClass, so a class with no entry passes null on.
            a_2.g((registry.adapters as Map<*, *>)[kClass])
        }
    }
}
