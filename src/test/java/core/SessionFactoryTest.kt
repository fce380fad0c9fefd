package core

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SessionFactoryTest {
    @Test
    fun theFactorysLoggerDropsDebugAndWritesTheOtherLevels() {
        ShadowLog.clear()
        val logger = SessionFactory.INSTANCE.invoke()
        logger.logDebug("d")
        logger.logInfo("i")
        logger.logWarn("w")
        logger.logError("e")
        val written = ShadowLog.getLogsForTag("Amplitude").map { it.msg }
        assertEquals(listOf("i", "w", "e"), written)
    }
}
