package datadog.serialization

/**
 * Turns a model into the string written to a batch, under the name the event serializers implement.
 */
typealias EventSerializer<T> = com.datadog.android.core.persistence.Serializer<T>
