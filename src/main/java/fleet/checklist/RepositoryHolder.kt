package fleet.checklist

import app.vehicle.health3.VehicleHealthRepository
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs

/**
 * Wraps one VehicleHealthRepository so it can be passed as a single value.
 */
class RepositoryHolder(val repository: VehicleHealthRepository) {

    /**
     * The stored health summary of the args' vin, with all its issues; an error when none is
     * stored.
     */
    suspend operator fun invoke(args: DorroRexArgs): ResultType<VehicleHealthSummary> {
        val summary = repository.getSummaryByVin(args.vin)
            ?: return ResultType.Error(ErrorState.GenericError(NoSuchElementException("No stored health summary for ${args.vin}")))
        return ResultType.Success(summary)
    }
}
