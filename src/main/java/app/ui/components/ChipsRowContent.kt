package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Content of the chips row: one filter chip per [ChipData] (or [ChipData2]) in [chipsData],
 * labelled with its string resource and showing a checkmark when it has an icon and is selected.
 * A [ChipData2] that is not enabled gives a disabled chip.
 */
class ChipsRowContent(private val chipsData: List<*>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(chipsData.size) { index ->
            // The message centre's chips come as ChipData2 (label and state, no icon).
            val chip = chipsData[index].let {
                it as? ChipData ?: (it as ChipData2).run { ChipData(isSelected, false, chipLabel, onClick) }
            }
            FilterChip(
                selected = chip.isSelected,
                onClick = chip.onClick,
                enabled = (chipsData[index] as? ChipData2)?.isEnabled ?: true,
                label = { Text(stringResource(chip.text)) },
                modifier = Modifier.padding(end = 8.dp),
                leadingIcon = if (chip.hasIcon && chip.isSelected) {
                    {
                        Icon(
                            painterResource(id = AppResources.Drawables.ic_checkmark_circle),
                            contentDescription = null,
                            Modifier.size(AssistChipDefaults.IconSize),
                            tint = FordTheme.colors.surface
                        )
                    }
                } else {
                    null
                },
                colors = FilterChipDefaults.filterChipColors(
                    labelColor = FordTheme.colors.chipLabel,
                    containerColor = FordTheme.colors.chipContainer,
                    selectedContainerColor = FordTheme.colors.chipSelected,
                    selectedLabelColor = FordTheme.colors.chipContainer,
                ),
            )
        }
    }
}
