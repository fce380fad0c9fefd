package app.coroutines2

import app.repository.VehicleHealthRepository

// Suspend lambda that loads a value from the repository's data source and returns it
class RepositoryCallLambda(private val repository: VehicleHealthRepository) {
    /**
     * Returns whatever load() yields, untyped, so callers must cast the result.
     */
    suspend operator fun invoke(): Any? {
        return repository.dataSource.load()
    }
}
