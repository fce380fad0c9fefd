package app.main

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.melbevan.weldevex.main.view.MainActivity
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Carries out the navigator's events on [navController] while this is in the composition. The
 * collection starts again when the activity, the controller or the channel changes.
 */
@Composable
fun MainActivity.runLaunchedEffect(activity: Activity?, navController: NavHostController, channel: ReceiveChannel<*>) {
    LaunchedEffect(activity, navController, channel) {
        NavigationEventsCollector(channel, this@runLaunchedEffect, activity, navController).collectEvents()
    }
}
