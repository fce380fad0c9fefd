package app.internal

import java.io.File

/** Reads the events stored in a batch file, one entry per event. */
interface EventsFileReader {
    fun readData(file: File): List<ByteArray>
}
