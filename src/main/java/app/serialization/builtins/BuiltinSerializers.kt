package app.serialization.builtins

import app.cache.DescribedSerializer
import app.serialization.support.StringValueSerializer

/** The serializers of the built-in types. */
object BuiltinSerializers {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun stringSerializer(type: String.Companion): DescribedSerializer = StringValueSerializer

    /** The serializer of the nullable form of [serializer]'s type; one already nullable is kept. */
    @JvmStatic
    fun nullable(serializer: DescribedSerializer): DescribedSerializer =
        if (serializer is NullableSerializer) serializer else NullableSerializer(serializer)
}
