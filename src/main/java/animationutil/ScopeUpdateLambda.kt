package animationutil

import androidx.compose.runtime.Composer
import app.compose2.BatteryChargingStatusItem
import app.lights.RangeContent
import app.preview.states.DataText
import app.preview.states.FullScreenContent
import app.preview.states.VehicleImageView
import app.vehicledetails.VehicleDetailsHeader
import com.melbevan.weldevex.lib.core.model.UiState
import vehicle.details.compose.InspectionsCard
import vehicle.details.compose.ReportIssueCard
import vehicle.details.compose.VehicleHealthCard

/**
 * Re-invokes one composable with the stored state. kind selects which composable, and changedFlags
 * are the flags captured when this was built.
 */
class ScopeUpdateLambda(
    @JvmField val state: UiState<*, *>,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed in is ignored; the captured changedFlags are used instead.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Kinds 0 to 9 map to fixed composables, and any other value falls through to
        // VehicleImageView.
        when(kind) {
            // The lowest bit is always set on the forwarded changed flags.
            0->Screen(state.typed(),composer,changedFlags or 0b1)
            1-> Body(state.typed(), composer, changedFlags or 0b1)
            2->RangeContent(
                state.typed(), composer,changedFlags or 0b1,
            )
            3->InspectionsCard(state.typed(),composer,changedFlags or 0b1)
            4->ReportIssueCard(
                state.typed(),composer,changedFlags or 0b1,
            )
            5->VehicleHealthCard(state.typed(),composer,changedFlags or 0b1)
            6->VehicleDetailsHeader(
                state.typed(), composer,
                changedFlags or 0b1
            )
            7->BatteryChargingStatusItem(state.typed(), composer, changedFlags or 0b1)
            8->FullScreenContent(
                state.typed() ,composer,changedFlags or 0b1,
            )
            9->DataText(state.typed(), composer, changedFlags or 0b1)
            else-> VehicleImageView(
                state.typed() ,composer,changedFlags or 0b1,
            )
        }
    }
}

// The stored state is untyped; each target composable expects its own UiState type arguments.
@Suppress("UNCHECKED_CAST")
private fun <T> UiState<*, *>.typed(): T = this as T
