package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checklist.ui2.ScreenContentLambda
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.FleetManagerBatteryLevelsUiState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyMedium

/** The battery levels scaffold: the top bar that closes the screen and the vehicles content. */
@Composable
fun ScreenContent(
    navigateUp: () -> Unit,
    isLoading: MutableState<Boolean>,
    state: FleetManagerBatteryLevelsUiState,
    onItemClicked: (ElectricVehicleData) -> Unit
) {
    ScreenContentLambda(navigateUp, isLoading, state, onItemClicked).invoke()
}

/** A chip's background: the selected colour while the chip is selected. */
val ChipData.bgColor: Color
    @Composable get() = if (isSelected) FordTheme.colors.chipSelected else FordTheme.colors.chipContainer

/** A filter chip's label on its background, set in from the start by [startPadding]. */
@Composable
fun Chip(text: String, backgroundColor: Color, startPadding: Dp) {
    Text(
        text = text,
        modifier = Modifier
            .padding(start = startPadding)
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = FordTheme.colors.chipLabel,
        style = bodyMedium
    )
}
