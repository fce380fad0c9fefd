package components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.vinfilter.CameraIconContent
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A search field that is not typed into: tapping it calls [onClick], and the camera button at its
 * end runs [cameraPermission], the camera permission request.
 */
@Composable
fun VehicleSearchBar(
    placeholder: String,
    leadingIcon: @Composable () -> Unit,
    cameraPermission: () -> Any?,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, FordTheme.colors.border, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingIcon()
        Text(
            text = placeholder,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            color = FordTheme.colors.secondaryText
        )
        IconButton(onClick = { cameraPermission() }) {
            CameraIconContent()
        }
    }
}
