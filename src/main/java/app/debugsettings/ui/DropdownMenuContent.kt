package app.debugsettings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import kotlin.jvm.internal.Ref

internal class DropdownMenuContent(
    private val allConfigs: List<DebugConfigData>,
    private val onConfigSelected: (DebugConfigData) -> Unit,
    private val index: Ref.IntRef,
    private val isVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // The loop's index shadows the constructor's index, so the shared ref is written through
        // this@DropdownMenuContent. IntRef is not Compose state, so storing the index causes no
        // recomposition. Only closing the menu does.
        allConfigs.forEachIndexed { index, _ ->
            DropdownMenuItem(
                text = { Text(allConfigs[index].option) },
                onClick = {
                    onConfigSelected(allConfigs[index])
                    this@DropdownMenuContent.index.element = index
                    isVisible.value = false
                },
            )
        }
    }
}
