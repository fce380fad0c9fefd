package repository

/**
 * Holds the API service that a repository's calls are made on.
 */
open class BaseRepository<S>(val service: S)
