package app.ui.vinfilter

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The vehicle search list, as its preview draws it, shows the sample vehicle's VIN and name. */
@RunWith(RobolectricTestRunner::class)
class VehicleListPreviewTest {

    @Test
    fun searchListShowsItsVehicle() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { VehicleListPreview() } }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = ArrayList<String>()
        collectTexts(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("vin", "name")))
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.forEach { out.add(it.text) }
        node.children.forEach { collectTexts(it, out) }
    }
}
