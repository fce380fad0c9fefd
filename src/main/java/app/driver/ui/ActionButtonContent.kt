/*
 * Builds a composable lambda that shows one of three buttons for an integer kind, reading kind and
 * onClick from the captured call arguments.
 */
package app.driver.ui

import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.StringResources
import app.ui.components.CloseIconContent
import com.bumptech.glide.d

// Button slot content chosen by kind; every variant reports clicks through onClick.
fun ActionButtonContent(kind: Int, onClick: () -> Unit): @Composable () -> Unit = {
    when (kind) {
        // Kind 0 takes its label content from DriverUiSlots. Every kind other than 0 or 1,
        // negatives included, falls through to the close icon button.
        0 -> TextButton(onClick = onClick, content = DriverUiSlots.textButtonContent)
        1 -> d.b(stringResource(StringResources.vehicle_issues), onNavigationClick = onClick)
        else -> IconButton(onClick = onClick, content = CloseIconContent)
    }
}
