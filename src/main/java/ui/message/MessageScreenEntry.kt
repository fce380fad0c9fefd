package ui.message

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable

/**
 * The message screen under the name its callers use; draws [showMessage].
 */
object MessageScreen {
    @Composable
    fun showMessage(
        @DrawableRes primaryIcon: Int,
        @DrawableRes secondaryIcon: Int?,
        @StringRes titleId: Int?,
        @StringRes descriptionId: Int?,
        @StringRes primaryButtonId: Int?,
        @StringRes secondaryButtonId: Int?,
        onPrimaryClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
    ) {
        ui.message.showMessage(
            primaryIcon, secondaryIcon, titleId, descriptionId,
            primaryButtonId, secondaryButtonId, onPrimaryClick, onSecondaryClick,
        )
    }

    @Composable
    operator fun invoke(
        @DrawableRes primaryIcon: Int,
        @DrawableRes secondaryIcon: Int?,
        @StringRes titleId: Int?,
        @StringRes descriptionId: Int?,
        @StringRes primaryButtonId: Int?,
        @StringRes secondaryButtonId: Int?,
        onPrimaryClick: (() -> Unit)?,
        onSecondaryClick: (() -> Unit)?,
    ) {
        showMessage(
            primaryIcon, secondaryIcon, titleId, descriptionId,
            primaryButtonId, secondaryButtonId, onPrimaryClick, onSecondaryClick,
        )
    }
}
