package errorui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offline screen's one button runs the caller's connectivity action. */
@RunWith(RobolectricTestRunner::class)
class ErrorStateComposablesTest {

    @Test
    fun offlineScreenButtonRunsConnectivityAction() {
        var retries = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) {
                ErrorStateComposables.showErrorState(
                    errorState = ErrorState.ConnectivityError,
                    onConnectivityErrorAction = { retries++ },
                    onAuthorizationErrorAction = {},
                )
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        val root = findRoot(activity.window.decorView)!!
        val clickable = ArrayList<SemanticsNode>()
        collectClickable(root.semanticsOwner.rootSemanticsNode, clickable)
        assertEquals(1, clickable.size)
        clickable[0].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, retries)
    }

    private fun findRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    private fun collectClickable(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        if (node.config.contains(SemanticsActions.OnClick)) out.add(node)
        for (child in node.children) collectClickable(child, out)
    }
}
