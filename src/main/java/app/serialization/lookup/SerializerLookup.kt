package app.serialization.lookup

import app.cache.DescribedSerializer
import app.cache.PolymorphicSerializer
import app.cache.SerializedWith
import app.serialization.builtins.BuiltinSerializers
import app.serialization.modules.SerializerModule
import app.serialization.support.SerializationSupport
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Finds the serializers of classes and types by reflection on their compiled serializers. */
object SerializerLookup {

    /**
     * The serializer the class names with [SerializedWith], else the one its companion's
     * serializer() returns, else the object itself where the class is an object serializer.
     * Null when the class has none of these.
     */
    @JvmStatic
    fun compiledSerializerOrNull(type: KClass<*>): DescribedSerializer? =
        constructSerializer(type.java, emptyArray())

    /**
     * The serializers of [types], in order, each wrapped as nullable where its type is. When one
     * cannot be found, throws IllegalArgumentException if [failOnMissing], else returns null.
     */
    @JvmStatic
    fun serializersForTypes(module: SerializerModule, types: List<*>, failOnMissing: Boolean): List<DescribedSerializer>? {
        val serializers = ArrayList<DescribedSerializer>(types.size)
        for (type in types) {
            val serializer = serializerOrNull(module, type as KType)
            if (serializer == null) {
                if (failOnMissing) throw IllegalArgumentException("Serializer for type '$type' is not found.")
                return null
            }
            serializers.add(serializer)
        }
        return serializers
    }

    /**
     * The serializer of the generic class [type] for the type argument [serializers], from its
     * companion's serializer(...) taking one serializer per argument; null when it has none.
     * [elementClassifier] gives the element class where [type] is an array.
     */
    @JvmStatic
    fun parametrizedSerializerOrNull(
        type: KClass<*>,
        serializers: List<DescribedSerializer>,
        elementClassifier: () -> Any?
    ): DescribedSerializer? {
        // Arrays have no companion, and no array serializer is built for the element class here.
        if (type.java.isArray) return null
        return constructSerializer(type.java, serializers.toTypedArray())
    }

    private fun serializerOrNull(module: SerializerModule, type: KType): DescribedSerializer? {
        val kClass = type.classifier as? KClass<*> ?: return null
        val arguments = type.arguments.map { it.type }
        val serializer = if (arguments.isEmpty()) {
            compiledSerializerOrNull(kClass)
                ?: module.getContextual(kClass)
                ?: if (SerializationSupport.isPolymorphicClass(kClass)) PolymorphicSerializer(kClass) else null
        } else {
            // A star projection has no type to look up.
            if (arguments.any { it == null }) return null
            val argumentSerializers = serializersForTypes(module, arguments, false) ?: return null
            parametrizedSerializerOrNull(kClass, argumentSerializers) { arguments[0]!!.classifier }
                ?: module.getContextual(kClass)
        }
        return if (serializer != null && type.isMarkedNullable) BuiltinSerializers.nullable(serializer) else serializer
    }

    private fun constructSerializer(jClass: Class<*>, arguments: Array<DescribedSerializer>): DescribedSerializer? {
        jClass.getAnnotation(SerializedWith::class.java)?.let { annotation ->
            val serializerClass = annotation.with.java
            return (objectInstance(serializerClass) ?: newInstance(serializerClass, arguments)) as? DescribedSerializer
        }
        companionSerializer(jClass, arguments)?.let { return it }
        // An object that is its own serializer.
        return if (arguments.isEmpty()) objectInstance(jClass) as? DescribedSerializer else null
    }

    private fun companionSerializer(jClass: Class<*>, arguments: Array<DescribedSerializer>): DescribedSerializer? {
        val companionField = try {
            jClass.getDeclaredField("Companion")
        } catch (e: NoSuchFieldException) {
            return null
        }
        companionField.isAccessible = true
        val companion = companionField.get(null) ?: return null
        val parameterTypes = Array<Class<*>>(arguments.size) { DescribedSerializer::class.java }
        val method = try {
            companion.javaClass.getDeclaredMethod("serializer", *parameterTypes)
        } catch (e: NoSuchMethodException) {
            return null
        }
        method.isAccessible = true
        return method.invoke(companion, *arguments) as? DescribedSerializer
    }

    private fun objectInstance(jClass: Class<*>): Any? = try {
        val field = jClass.getDeclaredField("INSTANCE")
        if (field.type == jClass && java.lang.reflect.Modifier.isStatic(field.modifiers)) field.get(null) else null
    } catch (e: NoSuchFieldException) {
        null
    }

    private fun newInstance(jClass: Class<*>, arguments: Array<DescribedSerializer>): Any? = try {
        val parameterTypes = Array<Class<*>>(arguments.size) { DescribedSerializer::class.java }
        jClass.getDeclaredConstructor(*parameterTypes).newInstance(*arguments)
    } catch (e: NoSuchMethodException) {
        null
    }
}
