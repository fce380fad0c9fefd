package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

/**
 * The loading indicator of the shimmer package: the app's spinner, centred, over a dimmed backdrop
 * when asked for; a disabled one is drawn faded.
 */
object LoadingIndicator {
    @Composable
    operator fun invoke(enabled: Boolean) {
        Box(Modifier.alpha(if (enabled) 1f else 0.38f)) { loading.LoadingIndicator() }
    }

    @Composable
    fun show(withBackdrop: Boolean) {
        val backdrop = if (withBackdrop) Modifier.background(Color.Black.copy(alpha = 0.32f)) else Modifier
        Box(Modifier.fillMaxSize().then(backdrop), contentAlignment = Alignment.Center) { loading.LoadingIndicator() }
    }
}
