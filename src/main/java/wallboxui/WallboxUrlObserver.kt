package wallboxui

import com.melbevan.weldevex.evcharging.base.view.WallboxWebViewFragment
import wallbox.WallboxUrlEvent

/** Acts on the wallbox screen's URL events, picked by [kind]: kind 25 loads the URL in its web view. */
class WallboxUrlObserver(
    private val kind: Int,
    private val fragment: WallboxWebViewFragment
) : (WallboxUrlEvent) -> Unit {
    override fun invoke(event: WallboxUrlEvent) {
        when (kind) {
            25 -> fragment.binding.wallboxWebView.loadUrl(event.url)
        }
    }
}
