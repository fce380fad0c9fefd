package app.logbook.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.classification.UncategorisedClassification
import app.logbook.state.LogBookContent
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The logbook list draws its trips through TripListContent: each trip under its date, and, after a
 * failed next page, a retry that asks for the next page again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class TripListContentTest {

    @Test
    fun tripsShowUnderTheirDateAndTheFailedNextPageIsRetried() {
        val trip = LogbookTrip("t1", "d1", null, null, null, null, null,
            LogbookTrip.Step("2024-01-01", "10:00", "A", 1.0, LogbookTrip.Step.Coordinates(1.0, 2.0)), null,
            TripCategory.NONE, 3, "1h", DistanceUnit.KM)
        val content = LogBookContent(false, mapOf("2024-01-01" to listOf(trip)), "p2", false, true,
            UncategorisedClassification.UNCATEGORISED, ErrorState.NoError)
        var nextPages = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) {
                TripList(Modifier, content, false, false, false, { nextPages++ }, {}, {}, {}, {}, {})
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(texts(root).contains("2024-01-01"))
        val retry = clickables(root).singleOrNull { texts(it).contains("Try again") } ?: error("no retry in ${texts(root)}")
        retry.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, nextPages)
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + node.children.flatMap { texts(it) }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.contains(SemanticsActions.OnClick)) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
