package app.injection

import app.checklist.images.ChecklistRepository
import app.checklist.images.ChecklistRepositoryImpl

/**
 * Wrapper for ChecklistRepositoryImpl
 */
class ChecklistSourceHolder(checklistRepository: ChecklistRepositoryImpl) {
    /**
     * Upcasts the implementation so callers see only the ChecklistRepository type.
     */
    val checklistRepository: ChecklistRepository = checklistRepository
}
