package app.theme

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.preferences.DataStorePreferences
import app.prefs2.PreferenceDataStoreRepository
import com.melbevan.weldevex.feature.settings.accessibility.model.ThemeSettings
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeApplierTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun theSavedThemeIsAppliedAndNoSavedThemeFollowsTheSystem() = runBlocking {
        val store = DataStorePreferences(
            PreferenceDataStoreRepository(
                PreferenceDataStoreFactory.create { File(folder.root, "theme.preferences_pb") }
            )
        )
        val applier = ThemeApplier(store)

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        applier.applyTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        store.saveAppTheme(ThemeSettings.DarkMode.theme)
        applier.applyTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        store.saveAppTheme(ThemeSettings.Adaptive.theme)
        applier.applyTheme()
        assertEquals(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY, AppCompatDelegate.getDefaultNightMode())
    }
}
