/*
 * Stores the given ChecklistRepository2 and publishes it under its ChecklistRepository supertype
 * for consumers.
 */
package app.injection

import app.checklist.images.ChecklistRepository
import app.checklist.images.ChecklistRepository2

/**
 * Wrapper for ChecklistRepository instance.
 */
class ChecklistRepositoryWrapper(
    checklistRepository: ChecklistRepository2
) {
    val checklistRepository: ChecklistRepository = checklistRepository
}
