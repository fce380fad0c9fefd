/*
 * Exposes the given ChecklistRepository2 through a property typed as ChecklistRepository.
 */
package app.issue

import app.checklist.images.ChecklistRepository
import app.checklist.images.ChecklistRepository2

class ChecklistRepositoryProvider constructor(checklistRepository: ChecklistRepository2, kind: Int) {
    val checklistRepository: ChecklistRepository =
            checklistRepository
}
