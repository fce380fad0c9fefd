package app.ui.components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import app.ui.shownTexts
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The shared preview lambdas compose what they hold: the title bar, the scaffold under it, the rows and the padded box. */
@RunWith(RobolectricTestRunner::class)
class ComposableSingletonsBTest {

    @Test
    fun theSharedLambdasShowTheTitleAndTheActions() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(false) {
                Column {
                    Row {
                        ComposableSingletonsB.noOpRowLambda(this, currentComposer, 0)
                        ComposableSingletonsB.actionsRowLambda(this, currentComposer, 0)
                    }
                    ComposableSingletonsB.titleLambda(currentComposer, 0)
                    ComposableSingletonsB.scaffoldLambda(currentComposer, 0)
                    ComposableSingletonsB.paddedBoxLambda(PaddingValues(), currentComposer, 0)
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()

        // One title bar of its own and one in the scaffold, each with the actions row; and the row alone.
        val texts = shownTexts(activity.window.decorView)
        assertEquals(texts.toString(), listOf(2, 3), listOf(texts.count { it == "Title" }, texts.count { it == "Actions" }))
    }
}
