package app.alverio

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.AlveRio

/**
 * The fleet's health status and vehicle summaries; AlveRioRepositoryImpl is the implementation.
 */
interface AlveRioRepository {
    /** Loads the fleet's health from the server and keeps it locally. */
    suspend fun syncAlveRio(): ResultType<AlveRio>
}
