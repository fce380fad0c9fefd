/*
 * Wraps HomeChargersTabContent as a (Composer, Int) function that replays it with the tab, content
 * and onRetry it was built with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package charging.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab
import java.time.Month

public class HomeChargersTabLambda public constructor(public val tab: FleetChargerTab.HomeChargersTab, public val content: (Month, Int) -> Unit, public val onRetry: () -> Unit, public val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * The incoming flags are not used. Instead, the stored changed value with its lowest bit set
     * goes through updateChangedFlags; for example, 6 becomes 7.
     */
    public override fun invoke(composer: Composer, flags: Int) {
        val body: @Composable () -> Unit = { HomeChargersTabContent(tab, content, onRetry) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
