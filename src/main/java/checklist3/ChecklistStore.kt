/*
 * Takes a ChecklistRepository2 and exposes it through a property typed as ChecklistRepository.
 */
package checklist3

import app.checklist.images.ChecklistRepository
import app.checklist.images.ChecklistRepository2

class ChecklistStore(checklistRepository: ChecklistRepository2) {

    val checklistRepository: ChecklistRepository = checklistRepository

}
