package app.debugsettings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ImpersonationLoginUrlText : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A plain label with no padding, so Text's default style and color apply.
        Text(text = "Impersonation login url")
    }
}
