package app.serialization.modules

import app.cache.DescribedSerializer
import kotlin.reflect.KClass

/** Serializers registered at runtime for classes that have no compiled one, by class. */
class SerializerModule(private val contextual: Map<KClass<*>, DescribedSerializer>) {

    fun getContextual(kClass: KClass<*>): DescribedSerializer? = contextual[kClass]
}

object SerializerModules {
    /** A module that registers nothing. */
    @JvmField
    val empty = SerializerModule(emptyMap())
}
