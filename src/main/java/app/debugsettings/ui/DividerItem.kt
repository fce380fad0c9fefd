package app.debugsettings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object DividerItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            HorizontalDivider(
                modifier = Modifier.padding(top = 16.dp),
                color = FordTheme.getColors().dividerColor,
            )
        }
    }
}
