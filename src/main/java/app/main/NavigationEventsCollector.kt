/*
 * Collects a channel of navigation events as a flow with a type 0 NavigationEventCollector. Each
 * event is received once, in order, until the channel closes or the coroutine is cancelled.
 */
package app.main

import android.app.Activity
import androidx.navigation.NavHostController
import com.melbevan.weldevex.main.view.MainActivity
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.receiveAsFlow

class NavigationEventsCollector(
    private val channel: ReceiveChannel<*>,
    private val activity: MainActivity,
    private val basicActivity: Activity?,
    private val navController: NavHostController
) {

    suspend fun collectEvents() {
        channel.receiveAsFlow().collect(NavigationEventCollector(activity, basicActivity, 0, navController))
    }
}
