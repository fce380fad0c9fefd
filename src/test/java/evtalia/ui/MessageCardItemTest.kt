package evtalia.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.evtaLia.MessagePayload
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message list's card shows the message at its index, and a tap hands that message and index back. */
@RunWith(RobolectricTestRunner::class)
class MessageCardItemTest {

    private fun message(n: Int) = MessageDetails(
        false, "uuid$n", MessagePayload("car", "VIN$n", "id", "co", "VIN$n", "", "", 12f), n.toLong(), "",
        "Title $n", "Description $n", "Date $n", "", "", MessageType.LOW_CHARGE, "car", "VIN$n",
    )

    @Test
    fun cardShowsItsMessageAndATapHandsItBack() {
        val messages = listOf(message(0), message(1))
        val tapped = mutableListOf<Pair<MessageDetails, Int>>()
        val callback: (MessageDetails, Int) -> Unit = { m, i -> tapped.add(m to i) }
        val card = MessageCardItem(messages, UiState.Content<Any, ErrorState>(Unit), 1, callback)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { LazyColumn { item { with(card) { invoke() } } } } }
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = ArrayList<SemanticsNode>()
        collect(findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode, nodes)
        val texts = nodes.flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        assertTrue(texts.containsAll(listOf("Title 1", "Description 1", "Date 1")))
        assertTrue("Title 0" !in texts)

        nodes.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(messages[1] to 1), tapped)
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out.add(node)
        node.children.forEach { collect(it, out) }
    }
}
