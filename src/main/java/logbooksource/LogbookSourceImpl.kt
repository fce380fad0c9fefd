package logbooksource

import repository.LogbookRepositoryImpl

import javax.inject.Inject

/** Clears the logbook and vehicle details the logbook screens share. */
class LogbookSourceImpl @Inject constructor(private val repository: LogbookRepositoryImpl) : LogbookSource {
    override fun clear() {
        repository.cache.logbook = null
        repository.cache.vehicleDetails = null
    }
}
