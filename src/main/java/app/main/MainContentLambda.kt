/*
 * Builds the activity's main screen, a Scaffold whose bottom bar and body share one navigation
 * controller. The controller and its NavBarState are remembered, so they survive recomposition. On
 * every composition the badge sync and the launched-effect setup run before the Scaffold is laid
 * out. A preference flow is collected into state for the bottom bar.
 */
package app.main

import android.app.Activity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.melbevan.weldevex.main.view.MainActivity
import app.fleet.compose.ScreenLambda
import app.navigation5.EventChannelHolder
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceDataStoreRepository as PreferenceDataStoreRepositoryImpl
import app.checklist.ui.ScreenContent

class MainContentLambda(val activity: MainActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val configProvider = activity.configProvider
        val navController = rememberNavController()
        // Keyed on both values, so a new NavBarState is made only when the controller or the
        // config provider changes.
        val navBarState = remember(navController, configProvider) { NavBarState(navController, configProvider) }
        // This is null when the context is not an Activity, and the null is passed on as it is.
        val localActivity = LocalContext.current as? Activity
        // A hard cast, so it throws if the navigator is not an EventChannelHolder.
        val appNavigator = activity.appNavigator as EventChannelHolder
        val channel = appNavigator.channel
        activity.syncBadge()
        activity.runLaunchedEffect(localActivity, navBarState.navController, channel)
        val preferenceDataStoreRepository = activity.preferenceDataStoreRepository as PreferenceDataStoreRepositoryImpl
        val flow = preferenceDataStoreRepository.get(PreferenceDataStoreRepository.fleetManagerKey, false)
        // The bottom bar sees false until the flow emits, and collection pauses while the
        // lifecycle is below STARTED.
        val hasFleetManagerState = flow.collectAsStateWithLifecycle(initialValue = false)
        // Both slots use the same navController, so bottom-bar taps and screen content act on one
        // back stack.
        Scaffold(
            modifier = Modifier,
            bottomBar = { ScreenLambda(navBarState, activity, hasFleetManagerState, 10).invoke(currentComposer, 0) },
            content = { ScreenContent(10, activity, navBarState.navController)(it) }
        )
    }
}
