package telterex

import app.base.AssociationDriverState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.association.AssociationDriver

/**
 * State transform used after a successful fetch: it stops loading and replaces driverList with the
 * result's data. That data is cast to a List of AssociationDriver.
 */
class SetDriversListState(private val success: ResultType.Success<*>) : (AssociationDriverState) -> AssociationDriverState {
    override fun invoke(state: AssociationDriverState): AssociationDriverState =
        state.copy(isLoading = false, driverList = success.data as List<AssociationDriver>)
}
