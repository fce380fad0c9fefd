package Wa

/** Makes a fresh empty [f0_2], under the short name the serializer caches use. */
typealias s_2 = app.serialization.support.CacheFactory
