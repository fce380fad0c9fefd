/*
 * Exposes a ChecklistDataSource as a ChecklistStateManager, which compiles only because the data
 * source is a subtype of ChecklistStateManager.
 */
package app.checklist2

import app.checklist3.ChecklistDataSource
import app.checklist3.ChecklistStateManager

class ChecklistHolder(checklistProxy: ChecklistDataSource) {
    val checklistProxy: ChecklistStateManager = checklistProxy
}
