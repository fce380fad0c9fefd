@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package charging.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab

public class HomeChargersTabLambda public constructor(public val tab: FleetChargerTab.HomeChargersTab, public val content: ChargersCallbacks, public val onRetry: ChargersEventDispatcher, public val changed: Int) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored. The captured changed value is reused with bit 1 set.
        HomeChargersTabContent(tab, content, onRetry, composer, updateChangedFlags(changed or 1))
    }
}
