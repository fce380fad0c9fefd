package smoke

import android.view.LayoutInflater
import android.view.View
import app.resources.StringResources
import com.melbevan.weldevex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun inflatesALayoutAndReadsAStringByBothNames() {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.item_entry, null)
        assertEquals("layout/item_entry_0", view.tag)
        assertNotNull(view.findViewById<View>(R.id.item_entry_card))
        assertEquals(R.string.ok, StringResources.ok)
        assertEquals("Ok", context.getString(R.string.ok))
        assertEquals("Ok", context.getString(StringResources.ok))
    }
}
