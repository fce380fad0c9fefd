package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes

/** The texts the Compose content under [view] shows, read from its unmerged semantics. */
fun shownTexts(view: View): List<String> {
    if (view is RootForTest) {
        return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }
            .map { it.text }
    }
    if (view !is ViewGroup) return emptyList()
    return (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
}

/** The root views of every window on screen, popups, sheets and dialogs among them. */
fun shownWindows(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
}
