package app.di2

import app.database.TaskHost
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs

/**
 * Holds one TaskHost and exposes it unchanged as repository.
 */
class SplashRepositoryHolder(val repository: TaskHost) {

    /** Fetches the vehicle's issues from the server, mapped to its health summary. */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(args: DorroRexArgs): ResultType<VehicleHealthSummary> =
        repository.fetchSettings(args.vin) as ResultType<VehicleHealthSummary>
}
