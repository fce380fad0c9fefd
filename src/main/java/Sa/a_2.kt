package Sa

/** A serializer, under the short name the serializer caches use; the type argument is the serialized type. */
typealias a_2<T> = app.cache.DescribedSerializer
