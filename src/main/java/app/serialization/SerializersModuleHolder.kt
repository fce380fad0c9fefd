/*
 * Exposes one shared kotlinx.serialization module that registers no serializers.
 */
package app.serialization

import kotlinx.serialization.modules.EmptySerializersModule

object SerializersModuleHolder{

    val serializersModule = EmptySerializersModule()

}
