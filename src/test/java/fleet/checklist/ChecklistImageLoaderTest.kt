package fleet.checklist

import android.content.Context
import app.config4.ConfigProvider
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.AmplitudeExperiments

@RunWith(RobolectricTestRunner::class)
class ChecklistImageLoaderTest {

    private val config = Proxy.newProxyInstance(
        ConfigProvider::class.java.classLoader, arrayOf(ConfigProvider::class.java)
    ) { _, method, _ -> if (method.name == "getApiBaseUrl") "https://api.test/" else null } as ConfigProvider

    private fun loader(token: String?): ChecklistImageLoader {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("tokens", Context.MODE_PRIVATE)
        preferences.edit().putString("access_token", token).commit()
        return ChecklistImageLoader(config, Logger2(AmplitudeExperiments(preferences, 0)))
    }

    @Test
    fun eachImageIdGetsItsAddressAndTheStoredToken() = runBlocking {
        val images = loader("t0k").loadImageDetails("i1", listOf("a", "b"), "v9")
        assertEquals(
            listOf(
                ImageDetails("https://api.test/vehicle/checklist/issue/i1/images/a?vehicleId=v9", "t0k"),
                ImageDetails("https://api.test/vehicle/checklist/issue/i1/images/b?vehicleId=v9", "t0k")
            ),
            images
        )
    }

    @Test
    fun noStoredTokenGivesNoImages() = runBlocking {
        assertEquals(emptyList<ImageDetails>(), loader(null).loadImageDetails("i1", listOf("a"), "v9"))
    }
}
