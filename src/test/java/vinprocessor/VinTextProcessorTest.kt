package vinprocessor

import android.os.Looper
import com.melbevan.weldevex.feature.association.vin.scanner.viewmodel.VinScannerViewModelImpl
import errormapping.ErrorStateReporterImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VinTextProcessorTest {

    @Test
    fun recognizedTextGoesOutOnTheScannerViewModelsNavigationEvent() {
        val viewModel = VinScannerViewModelImpl(ErrorStateReporterImpl())
        val events = mutableListOf<Any?>()
        viewModel.navAction.observeForever { events.add(it) }

        // The frame thread hands the text over; the event arrives on the main thread.
        val frameThread = Thread { VinTextProcessor(viewModel).receiveText("WVW ZZZ 1K") }
        frameThread.start()
        frameThread.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>("WVW ZZZ 1K"), events)
    }
}
