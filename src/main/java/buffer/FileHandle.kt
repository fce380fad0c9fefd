package buffer

/**
 * Random access to an open file, under the name the file systems use.
 */
typealias FileHandle = okio.FileHandle
