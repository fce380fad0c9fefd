package app.config2

/**
 * Experiment Variant
 *
 * @property value String variant value.
 * @property payload Any variant payload.
 * @property expKey String variant experiment key.
 * @property key String variant key.
 * @property metadata Map? variant metadata.
 */
public data class Variant(
    val value: String? = null,
    val payload: Any? = null,
    val expKey: String? = null,
    val key: String? = null,
    val metadata: Map<String, Any>? = null
)
