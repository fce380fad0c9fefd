package app.pools

/**
 * Stands for an attribute explicitly set to null, so the key is kept in maps that do not take null.
 */
enum class EmptyValue {
    VALUE
}
