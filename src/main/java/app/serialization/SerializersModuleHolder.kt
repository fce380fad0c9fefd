package app.serialization

import app.room.dao.e

/**
 * A single shared instance; the module is built once, on first access.
 */
object SerializersModuleHolder{

    val serializersModule = e(
        class2ContextualFactory = emptyMap(),
        polyBase2Serializers = emptyMap(),
        polyBase2DefaultSerializerProvider = emptyMap(),
        polyBase2NamedSerializers = emptyMap(),
        polyBase2DefaultDeserializerProvider = emptyMap(),
    )

}
