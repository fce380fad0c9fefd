package Wa

/** The per-class cache of serializers keyed by type arguments, under the short name the serializer caches use. */
typealias f0_2<T> = app.serialization.support.SerializerCache
