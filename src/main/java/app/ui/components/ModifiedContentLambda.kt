@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ModifiedContentLambda(val modifier: Modifier, val color: Long, val changedFlags: Int) :
    Lambda<Unit>(2), Function2<Composer?, Int, Unit>  {
    override fun invoke(composer: Composer?, ip: Int) {
        // The incoming ip is not used. The stored changedFlags are passed instead, with their
        // lowest bit set.
        FordLogoRow.drawLogoRow(modifier, color, composer, updateChangedFlags(changedFlags or 1))
    }

}
