package app.debugsettings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

internal object FeatureFlagsHeaderItem : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
            Text(
                text = "Feature Flags",
                modifier = PaddingModifier,
                color = FordTheme.getColors().textColor,
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }

    /**
     * Built once and reused on every composition, with 16dp on all sides. It is set when the
     * object initialises, so it exists before invoke runs.
     */
    val PaddingModifier = Modifier.padding(all = 16.dp)
}
