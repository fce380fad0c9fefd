/*
 * Stores a UiState, change flags and a kind number, and when invoked with a Composer renders one
 * of eleven composables chosen by kind. invoke ignores its changed argument and instead passes the
 * stored flags with the lowest bit set. Each target receives the same stored state, cast to the
 * type that target expects.
 */
package animationutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose2.BatteryStatusDataItem as BatteryChargingStatusItem
import app.lights.RangeContent
import app.preview.states.DataText
import app.preview.states.FullScreenContent
import app.preview.states.VehicleImageView
import app.vehicledetails.VehicleDetailsHeader
import com.melbevan.weldevex.lib.core.model.UiState
import vehicle.details.compose.InspectionsCard
import vehicle.details.compose.ReportIssueCard
import vehicle.details.compose.VehicleHealthCard

class ScopeUpdateLambda(
    @JvmField val state: UiState<*, *>,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The or 0b1 sets the lowest bit whatever changedFlags holds, and the changed argument of
        // invoke is never read.
        composeContent(composer, changedFlags or 0b1) {
            // Kinds 0 to 9 map to fixed targets, and every other value, negatives included, falls
            // to VehicleImageView; the cast is unchecked, so a state of the wrong type for its
            // kind is not caught here.
            when(kind) {
                0->Screen(state.typed())
                1-> Body(state.typed())
                2->RangeContent(
                    state.typed(),
                )
                3->InspectionsCard(state.typed())
                4->ReportIssueCard(
                    state.typed(),
                )
                5->VehicleHealthCard(state.typed())
                6->VehicleDetailsHeader(
                    state.typed()
                )
                7->BatteryChargingStatusItem(state.typed())
                8->FullScreenContent(
                    state.typed(),
                )
                9->DataText(state.typed())
                else-> VehicleImageView(
                    state.typed(),
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeContent(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

// The stored state is untyped; each target composable expects its own UiState type arguments.
@Suppress("UNCHECKED_CAST")
private fun <T> UiState<*, *>.typed(): T = this as T
