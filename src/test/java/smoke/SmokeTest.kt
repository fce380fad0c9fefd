package smoke
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
@RunWith(RobolectricTestRunner::class)
class SmokeTest { @Test fun starts() { assertNotNull(RuntimeEnvironment.getApplication()) } }
