/*
 * Chooses preview content by variant: 0 shows AppUpdateScreen, and any other value shows an empty
 * theme wrapper with the flag set to false. The companion exposes ready-made instances for
 * variants 0 and 1 as JVM fields.
 */
package app.main

import androidx.compose.runtime.Composable
import app.appupdate.AppUpdateScreen
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

class PreviewLambda(
        private val variant: Int
    ) {
        @Composable
        operator fun invoke() {
            val bottomNavPreview: Int = 0
            when (this.variant) {
                bottomNavPreview -> AppUpdateScreen()
                else -> FordTheme(false) {
                }
            }
        }

        companion object {
            @JvmField
            val routesPreview = PreviewLambda(0)
            @JvmField
            val themePreview = PreviewLambda(1)
        }
    }
