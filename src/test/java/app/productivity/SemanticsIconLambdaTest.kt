package app.productivity

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.resources.Drawables
import app.ui.components.drawableResIdKey
import org.junit.Assert.assertEquals
import org.junit.Test

class SemanticsIconLambdaTest {

    // Taken as the receiver-function type that Modifier.semantics expects.
    private fun mark(properties: SemanticsPropertyReceiver.() -> Unit): Int {
        val config = SemanticsConfiguration()
        config.properties()
        return config[drawableResIdKey]
    }

    @Test
    fun badgeInstanceMarksTheBadgeIcon() {
        assertEquals(Drawables.ic_notification_badge, mark(SemanticsIconLambda.badgeInstance))
    }

    @Test
    fun otherKindsMarkTheCaret() {
        assertEquals(Drawables.ic_caret_right_primary, mark(SemanticsIconLambda.caretInstance))
        assertEquals(Drawables.ic_caret_right_primary, mark(SemanticsIconLambda(-3)))
    }
}
