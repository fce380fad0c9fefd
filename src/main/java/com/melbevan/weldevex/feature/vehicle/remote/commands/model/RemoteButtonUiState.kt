/*
 * Holds the immutable display state of one remote-command button, with a factory for its starting
 * state.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import animationutil.ButtonDimens
import animationutil.LockButtonStyle

/**
 * iconRes has no default, so every caller must pass it, with null meaning no icon; the colours
 * default to Color.Unspecified and the border to null.
 */
data class RemoteButtonUiState(
    val control: RemoteControl,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val buttonDimens: ButtonDimens,
    val shouldAnimateIcon: Boolean = false,
    @DrawableRes
    val iconRes: Int?,
    val borderColor: Color? = null,
    val foregroundColor: Color = Color.Unspecified,
    val backgroundColor: Color = Color.Unspecified,
    val isSelected: Boolean = false
) {
    companion object {
        fun initial(): RemoteButtonUiState {
            // The positional arguments give a LOCK control that is loading but disabled, with
            // LockButtonStyle default dimensions and no icon animation.
            return RemoteButtonUiState(
                RemoteControl.LOCK,
                true,
                false,
                LockButtonStyle.defaultDimens,
                false,
                iconRes = null,
                foregroundColor = Color.Unspecified,
                backgroundColor = Color.Unspecified,
                borderColor = null
            )
        }
    }
}
