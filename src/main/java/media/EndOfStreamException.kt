package media

import java.io.IOException

/** Thrown when a stream ends before the bytes asked for could be read. */
class EndOfStreamException : IOException("Unexpectedly reached end of a file")
