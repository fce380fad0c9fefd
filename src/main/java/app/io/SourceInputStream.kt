package app.io

import okio.BufferedSource
import java.io.FilterInputStream

/**
 * An input stream over the bytes of [source]; closing it closes the source. The callers pass
 * kind 1, the stream over a buffered source.
 */
class SourceInputStream(
    @JvmField val source: BufferedSource,
    @JvmField val kind: Int
) : FilterInputStream(source.inputStream())
