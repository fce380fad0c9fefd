/*
 * Suspends until the activity's theme use case has applied the theme.
 */
package app.main

import com.melbevan.weldevex.main.view.MainActivity

class ThemeLoader(private val activity: MainActivity) {

    suspend fun load() {
        activity.setAppThemeUseCase.applyTheme()
    }
}
