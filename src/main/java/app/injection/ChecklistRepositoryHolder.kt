/*
 * Takes a ChecklistRepository2 and exposes it to callers only as a ChecklistRepository.
 */
package app.injection

import app.checklist.images.ChecklistRepository
import app.checklist.images.ChecklistRepository2

/**
 * Holder for ChecklistRepository instance
 */
class ChecklistRepositoryHolder(
    checklistRepository: ChecklistRepository2
) {
    val checklistRepository: ChecklistRepository = checklistRepository
}
