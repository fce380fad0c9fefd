@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package charging.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab

public class MyChargersTabLambda public constructor(public val tab: FleetChargerTab.MyChargerTab, public val content: ChargersCallbacks, public val onRetry: ChargersEventDispatcher, public val changed: Int) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, flags: Int) {
        // Ignores the incoming flags and passes the captured changed value with bit 1 set.
        MyChargerTabContent(tab, content, onRetry, composer, updateChangedFlags(changed or 1))
    }
}
