package animationutil

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The size, corner radius and icon size of a remote command button.
 */
data class ButtonDimens(
    val size: DpSize,
    val cornerRadius: Dp,
    val iconSize: Dp
) {
    val height: Dp
        get() = size.height
}

/** The lock and unlock buttons: 56 dp square with 12 dp corners. */
val LockUnlockButtonDimens = ButtonDimens(
    size = DpSize(56.dp, 56.dp),
    cornerRadius = 12.dp,
    iconSize = 24.dp
)

/** The climate start/stop button, the same size as the lock buttons. */
val ClimateButtonDimens = ButtonDimens(
    size = DpSize(56.dp, 56.dp),
    cornerRadius = 12.dp,
    iconSize = 24.dp
)
