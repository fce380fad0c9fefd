/*
 * Handles flow values in one of two modes chosen by type, and the constructor slots change meaning
 * with the mode. With type 0, each value is a NavEvent that pops or navigates the
 * NavHostController, or opens the licenses screen. With any other type, each value is Preferences.
 * The basicActivity slot holds the key and the navController slot holds the default value. The
 * result goes to the collector passed as activity.
 */
package app.main

import android.app.Activity
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavHostController
import app.navigation5.LicensesRoute
import app.navigation5.NavEvent
import app.navigation5.NavigateBack
import app.navigation5.NavigateTo
import com.melbevan.weldevex.main.view.MainActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.flow.FlowCollector

class NavigationEventCollector(
    private val activity: Any,
    private val basicActivity: Any?,
    private val type: Int,
    private val navController: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (type == 0) {
            handleNavEvent(
                activity as MainActivity,
                basicActivity as Activity?,
                navController as NavHostController,
                value as NavEvent
            )
        } else {
            val prefs = value as Preferences
            @Suppress("UNCHECKED_CAST")
            val key = basicActivity as Preferences.Key<Any>
            // For example, a missing key forwards the navController argument in place of a stored
            // value.
            val result = prefs[key] ?: navController
            @Suppress("UNCHECKED_CAST")
            (activity as FlowCollector<Any?>).emit(result)
        }
    }

    private fun handleNavEvent(
        activity: MainActivity,
        basicActivity: Activity?,
        navController: NavHostController,
        event: NavEvent
    ) {
        // Events that arrive while the activity is finishing are dropped; a null basicActivity
        // does not block them.
        if (basicActivity?.isFinishing == true) return
        when (event) {
            is NavigateBack -> {
                val route = event.route
                if (route != null) {
                    // This pops back to the named destination and also removes it when inclusive
                    // is true.
                    navController.popBackStack(route, event.inclusive)
                } else {
                    navController.popBackStack()
                }
            }
            is NavigateTo -> {
                if (event.route == LicensesRoute.ROUTE) {
                    // The licenses route starts a separate activity instead of a graph
                    // destination, and nothing happens when basicActivity is null.
                    basicActivity?.startActivity(Intent(activity, OssLicensesMenuActivity::class.java))
                } else {
                    navController.navigate(event.route, NavOptionsLambda(event, 1))
                }
            }
            else -> {}
        }
    }
}
