package tracking

import android.app.Activity
import app.gestures.DatadogGesturesTracker
import app.support.InteractionPredicates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import useraction.TargetAttributesProvider

@RunWith(RobolectricTestRunner::class)
class UserActionTrackingStrategyLegacyTest {

    @Test
    fun tracksTheWindowOnlyWhileTheActivityIsResumed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val original = activity.window.callback
        val strategy = UserActionTrackingStrategyLegacy(
            DatadogGesturesTracker(arrayOf(TargetAttributesProvider()), InteractionPredicates(3))
        )

        // On resume the window's callback is wrapped, so its touches reach the gesture detector.
        strategy.onActivityResumed(activity)
        assertEquals("WindowCallbackWrapper", activity.window.callback.javaClass.simpleName)

        // On pause the activity's own callback is put back.
        strategy.onActivityPaused(activity)
        assertSame(original, activity.window.callback)
    }
}
