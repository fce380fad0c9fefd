package app.alverio

import androidx.room.Room
import app.database.TaskHost
import app.notify.TimeProvider
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import com.melbevan.weldevex.lib.model.ResultType
import healthapi.VehicleHealthApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FleetIssueRemindersRepositoryTest {

    /**
     * The stored-reminder path cannot run in this tree: the reminder and service-rule JSON adapters'
     * option names are not readable here, so the test covers the other half of the cache-first rule.
     */
    @Test
    fun emptyCacheFetchesFromTheNetworkAndPassesAFailureThrough() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FleetVehicleHealthDatabase::class.java)
            .allowMainThreadQueries().build()
        val requests = mutableListOf<List<Any?>>()
        val api = Proxy.newProxyInstance(VehicleHealthApi::class.java.classLoader, arrayOf(VehicleHealthApi::class.java)) { _, method, args ->
            requests += listOf(method.name, args[0], args[1])
            throw IllegalStateException("offline")
        } as VehicleHealthApi
        // Joined as AppComponent.provideAlveRioRepository joins them.
        val repository = FleetIssueRemindersRepository(api, TimeProvider(29),
            TaskHost(database.adapterRegistry, database.batchUploader))

        val result = repository.getIssueReminders("u-1", "seg-A")

        assertEquals(listOf(listOf<Any?>("fetchIssueReminders", "u-1", "seg-A")), requests)
        assertTrue(result is ResultType.Error)
        database.close()
    }
}
