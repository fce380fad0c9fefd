/*
 * Exposes a ChecklistRepositoryImpl as a ChecklistRepository and makes the holder callable:
 * invoking it with a vehicle id forwards straight to fetchChecklist and returns its ResultType
 * unchanged.
 */
package app.injection

import app.checklist.images.ChecklistRepository
import app.checklist.images.ChecklistRepositoryImpl
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Checklist

/**
 * Wrapper for ChecklistRepositoryImpl
 */
class ChecklistSourceHolder(checklistRepository: ChecklistRepositoryImpl) {
    val checklistRepository: ChecklistRepository = checklistRepository

    /** Loads the checklist of the vehicle. */
    suspend operator fun invoke(vehicleId: String): ResultType<Checklist> =
        checklistRepository.fetchChecklist(vehicleId)
}
