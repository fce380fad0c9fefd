/*
 * Takes a ChecklistDataSource and exposes it to Java as a public field typed as
 * ChecklistStateManager.
 */
package checklist.proxy

import app.checklist3.ChecklistDataSource
import app.checklist3.ChecklistStateManager

class ChecklistProxyCarrier(
    checklistProxy: ChecklistDataSource
) {
    @JvmField
    val checklistProxy: ChecklistStateManager = checklistProxy
}
