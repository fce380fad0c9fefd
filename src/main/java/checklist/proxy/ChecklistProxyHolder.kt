/*
 * Holds a ChecklistDataSource in a Java-visible field typed as its ChecklistStateManager
 * supertype.
 */
package checklist.proxy

import app.checklist3.ChecklistDataSource
import app.checklist3.ChecklistStateManager

class ChecklistProxyHolder(checklistProxy: ChecklistDataSource) {
    @JvmField
    val checklistProxy: ChecklistStateManager = checklistProxy
}
