/*
 * Serialization error for an unrecognised field, built from a message, an index, or both.
 */
package app.cache

import kotlinx.serialization.SerializationException

public open class UnknownFieldException : SerializationException {
    public constructor(message: String) : super(message)
    public constructor(index: Int) : super("An unknown field for index $index")

    /**
     * The index is ignored here, so only the message reaches the parent.
     */
    public constructor(message: String, @Suppress("UNUSED_PARAMETER") index: Int) : super(message)
}
