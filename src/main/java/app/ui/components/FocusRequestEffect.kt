/*
 * Requests focus for the given requester only when asked to.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusRequester

suspend fun FocusRequestEffect( shouldFocus: Boolean, focusRequester: FocusRequester, ) {
    // False leaves focus untouched.
    if (!shouldFocus) return
        focusRequester.requestFocus()
}
