package app.serialization

/**
 * A deserializer from any stored form, under the name the telemetry readers implement.
 */
typealias Deserializer = persistence.ModelDeserializer<Any, Any>
