package buffer

/**
 * What a file system knows about a path, under the name the file systems use.
 */
typealias FileMetadata = okio.FileMetadata
