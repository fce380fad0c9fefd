package app.checklist.viewmodel

import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel

/**
 * Loads the checklist of the given vehicle
 */
fun loadChecklistAction(viewModel: ChecklistViewModel, vehicleId: String) {
    // The vehicle id is passed through unchanged; nothing here checks it for empty.
    viewModel.loadChecklist( vehicleId )
}
