/*
 * Holds the immutable productivity screen state. Each reducer in this package builds the next
 * state by copying it with one field changed, such as setting the charger tile data to null.
 */
package app.checklist.loading

import app.state.UiState
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.productivity.model.ChecklistTileState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

data class ProductivityUiState(
    val isRefreshing: Boolean,
    val vin: String,
    val checklistTileState: ChecklistTileState,
    val cylaTiaTileData: CylaTiaDetailsItem?,
    val errorState: ErrorState
) : UiState
