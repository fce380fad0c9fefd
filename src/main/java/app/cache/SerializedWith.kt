package app.cache

import kotlin.reflect.KClass

/** Names the serializer class that writes and reads the annotated class. */
@Target(AnnotationTarget.CLASS)
annotation class SerializedWith(val with: KClass<*>)
