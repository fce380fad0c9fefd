package app.ui.content

import app.ui.shownTexts
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vehicle search list's items: each vehicle of the search state shows its VIN and name. */
@RunWith(RobolectricTestRunner::class)
class VehicleLocationLambdaTest {

    @Test
    fun searchListShowsEachVehicleOfTheState() {
        val vehicles = listOf(
            Vehicle("VIN1", "1", "Van one", "model", "2020", "seg", SubscriptionType.FT),
            Vehicle("VIN2", "2", "Van two", "model", "2021", "seg", SubscriptionType.FT),
        )
        val state = VehicleSearchUiState(vehicles, false, ErrorState.NoError, AssociationErrorType.NO_ERROR)
        val items = VehicleLocationLambda(state, { _: Vehicle -> }, mutableStateOf(""), mutableStateOf(""))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { LazyColumn { items(this as LazyListScope) } } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("VIN1", "Van one", "VIN2", "Van two")))
    }
}
