package app.data

import java.io.File

/** Decides which batch file the writers append to. */
interface FileOrchestrator {

    /** The file to write into, a new one when [forceNewFile] is true; null when none can be had. */
    fun getWritableFile(forceNewFile: Boolean): File?
}
