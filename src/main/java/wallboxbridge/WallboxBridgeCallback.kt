package wallboxbridge

import com.melbevan.weldevex.evcharging.base.viewmodel.WallboxWebViewViewModelImpl
import wallbox.WallboxUrlEvent

/**
 * What the wallbox page's bridge calls, picked by [kind]: kind 8 has the screen load the URL the
 * page asks for.
 */
class WallboxBridgeCallback(
    private val kind: Int,
    private val viewModel: WallboxWebViewViewModelImpl
) : (String) -> Unit {
    override fun invoke(url: String) {
        when (kind) {
            8 -> viewModel.urlEvents.k(WallboxUrlEvent(url))
        }
    }
}
