package animationutil

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class StateViewsTest {

    private fun findRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) +
            node.children.flatMap { clickables(it) }

    @Test
    fun clickingAnEntryPointCardRunsThatItemsAction() {
        val clicked = mutableListOf<String>()
        val items = listOf("Lock", "Unlock").map { title ->
            RemoteCommandEntryPointUiData(R.drawable.call, title) { clicked.add(title) }
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            UiStateContent(Modifier, UiState.Content<List<RemoteCommandEntryPointUiData>, ErrorState>(items))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)!!
        val cards = clickables(root.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(2, cards.size)
        cards[1].config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf("Unlock"), clicked)
    }
}
