package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** Content of an icon button: the drawable [iconId] drawn as an icon; [kind] tells its users apart. */
class IconOrTitleContent(val kind: Int, private val iconId: Int) {
    @Composable
    operator fun invoke() {
        Icon(painterResource(iconId), "")
    }
}
