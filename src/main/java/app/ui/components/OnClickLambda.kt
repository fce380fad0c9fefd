/*
 * Turns a dropdown entry's click into a no-argument function that calls the owner's onClick.
 */
package app.ui.components

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class OnClickLambda(val owner: DropDownSelectionData, val idx: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Both branches make the same call, so idx does not change the result.
        when (idx) {
            0 -> owner.onClick("")
            else -> owner.onClick("")
        }
    }
}
