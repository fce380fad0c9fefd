/*
 * Models API failures as a closed set of UI error states, an overlay or a dialog, each carrying
 * resource IDs and callbacks to render and invoke.
 */
package com.melbevan.weldevex.lib.model.errorstate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class APIError : ErrorState() {

    data class APIErrorOverlay(val overlayErrorInfo: OverlayErrorInfo) : APIError() {

        /**
         * Only mainIcon is required; every other field defaults to null and may be omitted.
         */
        data class OverlayErrorInfo(
            @DrawableRes val mainIcon: Int,
            @DrawableRes val smallIcon: Int? = null,
            @StringRes val title: Int? = null,
            @StringRes val body: Int? = null,
            val buttonTextPositive: Int? = null,
            val buttonTextNegative: Int? = null,
            val positiveAction: (() -> Unit)? = null,
            val negativeAction: (() -> Unit)? = null
        )
    }

    data class APIErrorDialog(val dialogInfo: DialogInfo) : APIError() {

        /**
         * Confirm text and action are required; dismissAction defaults to a no-op and
         * isCancellable to false.
         */
        data class DialogInfo(
            @StringRes val title: Int? = null,
            @StringRes val message: Int? = null,
            @StringRes val confirmButtonText: Int,
            @StringRes val dismissButtonText: Int? = null,
            val dismissAction: () -> Unit = {},
            val confirmAction: () -> Unit,
            val isCancellable: Boolean = false
        )
    }
}
