package repository.holder

/**
 * Plain wrapper exposing one DataRepository; it performs no work itself.
 */
class DataRepositoryHolder(val repository: DataRepository)
