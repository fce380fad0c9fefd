/*
 * Shows a settings section where the user picks how the electric fleet is viewed (by battery level
 * or by remaining range), sets a threshold with a slider, and saves it. EvThresholdContent keeps
 * local copies of the chosen type and the slider position, which start from ThresholdData and
 * reset whenever the matching incoming value changes. A tap on an option updates the local
 * selection and then calls onThresholdSelected. A slider drag updates the local position and then
 * calls setSliderProgress, and the save button sends the current local position to onSave. The
 * slider's title, labels and bounds all come from ThresholdData.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.listitem.ListItemControlButton
import app.listitem.ListItemRadioButtonData
import app.resources.R
import app.ui.components.ButtonArgs
import app.ui.components.SelectableButton
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.labelTextStyle
import com.melbevan.weldevex.lib.ui.compose.themes.titleTextStyle

@Composable
fun EvThresholdContent(
    onThresholdSelected: (EvThresholdType) -> Unit,
    thresholdData: ThresholdData,
    onSave: (Int) -> Unit,
    setSliderProgress: (Int) -> Unit,
) {
    // The list order is the display order, so LEVEL is shown first, and ThresholdOptions leaves
    // out the divider after whichever entry is last.
    val thresholdTypes = listOf(
        EvThresholdType.LEVEL to stringResource(R.string.battery_levels),
        EvThresholdType.RANGE to stringResource(R.string.remaining_range)
    )

    // The state is keyed on the incoming position, so the local value survives recomposition but
    // restarts when the caller sends a new one. For example, if the user drags to 40 and
    // thresholdData.sliderPosition changes from 30 to 50, the state restarts at 50. If the
    // incoming value stays at 30, the local 40 is kept.
    var sliderPosition by remember(thresholdData.sliderPosition) {
        mutableIntStateOf(thresholdData.sliderPosition)
    }

    // This uses the same keying as the slider: the local selection resets only when
    // thresholdData.thresholdType changes.
    var selectedThreshold by remember(thresholdData.thresholdType) {
        mutableStateOf(thresholdData.thresholdType)
    }

    Column(modifier = Modifier) {
        ViewElectricFleetByTitle()

        // Threshold options
        Spacer(modifier = Modifier.height(8.dp))
        // The local highlight is updated before the caller is told, so the radio state changes at
        // once whatever the caller does with the event.
        ThresholdOptions(
            options = thresholdTypes,
            selectedValue = selectedThreshold,
            onOptionSelected = { selectedThreshold = it },
            setSelectedThreshold = onThresholdSelected,
        )

        // Threshold adjustment slider
        Spacer(modifier = Modifier.height(40.dp))
        // The local position is set first, so the thumb follows the drag even before the caller
        // sends new thresholdData. Every intermediate value is then reported to the caller.
        ThresholdRow(
            thresholdData = thresholdData,
            sliderPosition = sliderPosition,
            onDrag = {
                sliderPosition = it
                setSliderProgress(it)
            },
        )

        // This saves the local slider position, which after a drag can differ from
        // thresholdData.sliderPosition.
        SaveButton(onSave = onSave, value = sliderPosition)
    }
}

@Composable
fun ViewElectricFleetByTitle() {
    val title = stringResource(R.string.view_electric_fleet_by)
    Text(
        text = title,
        style = titleTextStyle,
        color = FordTheme.colors.text,
        modifier = Modifier.padding(horizontal = 16.dp),
    )
}

@Composable
fun ThresholdOptions(
    options: List<Pair<EvThresholdType, String>>,
    selectedValue: EvThresholdType,
    onOptionSelected: (EvThresholdType) -> Unit,
    setSelectedThreshold: (EvThresholdType) -> Unit,
) {
    // With two options, index 0 gets a divider and index 1 (lastIndex) does not.
    options.forEachIndexed { index, (value, displayName) ->
        ListItemControlButton(
            args = ListItemRadioButtonData(
                headlineText = displayName,
                isSelected = selectedValue == value,
                onSelected = { onOptionSelected(value); setSelectedThreshold(value) },
                showDivider = index != options.lastIndex
            )
        )
    }
}

@Composable
fun ThresholdRow(
    thresholdData: ThresholdData,
    sliderPosition: Int,
    onDrag: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The title and the value are two spans with the same style, joined by a single space.
        val annotatedText = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = FordTheme.colors.text,
                    fontSize = titleTextStyle.fontSize,
                    fontWeight = titleTextStyle.fontWeight,
                    fontFamily = titleTextStyle.fontFamily
                )
            ) {
                append(thresholdData.sliderTitle)
            }
            append(" ")
            withStyle(
                SpanStyle(
                    color = FordTheme.colors.text,
                    fontSize = titleTextStyle.fontSize,
                    fontWeight = titleTextStyle.fontWeight,
                    fontFamily = titleTextStyle.fontFamily
                )
            ) {
                append(thresholdData.sliderLabelValue)
            }
        }
        // Info row with current values
        Text(
            text = annotatedText
        )

        // Range labels
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start
        ){

            // Min label
            Text(
                text = thresholdData.minLabel,
                style = labelTextStyle,
                color = FordTheme.colors.text,
                modifier = Modifier.weight(1f)
            )

            // Max label
            Text(
                text = thresholdData.maxLabel,
                style = labelTextStyle,
                color = FordTheme.colors.text
            )

        }

        // The slider has no steps, so drag values are continuous and toInt truncates them, for
        // example 42.9 becomes 42. Both elements of sliderRange must be numbers for the casts in
        // valueRange to succeed.
        Slider(
            value = sliderPosition.toFloat(),
            onValueChange = { onDrag(it.toInt()) },
            valueRange = (thresholdData.sliderRange.first as Number).toFloat()..(thresholdData.sliderRange.second as Number).toFloat(),
            colors = SliderDefaults.colors(
                thumbColor = FordTheme.colors.sliderActive,
                activeTrackColor = FordTheme.colors.sliderActive,
                inactiveTrackColor = FordTheme.colors.sliderInactive
            )
        )
    }
}

/**
 * The button is always enabled. The onClick lambda captures value from the latest composition, so
 * a click sends the position that was current when this was last composed.
 */
@Composable
fun SaveButton(onSave: (Int) -> Unit, value: Int) {
    Row(
        modifier = Modifier.padding(top = 24.dp, bottom = 52.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        SelectableButton(
            ButtonArgs(
                text = stringResource(R.string.save),
                onClick = { onSave(value) },
                isEnabled = true
            )
        )
    }
}
