package app.logbook.edit

import app.logbook.edit.OdometerValidator.validateOdometers
import org.junit.Assert.assertEquals
import org.junit.Test

class OdometerValidatorTest {
    @Test
    fun emptinessAndRangeComeBeforeOrder() {
        assertEquals(OdometerValidationError.START_ODO_EMPTY, validateOdometers(0.0, 0.0, true, true, 0))
        assertEquals(OdometerValidationError.START_ODO_NOT_VALID, validateOdometers(1_000_001.0, 5.0, true, true, 0))
        assertEquals(OdometerValidationError.END_ODO_EMPTY, validateOdometers(10.0, 0.0, true, true, 0))
        assertEquals(OdometerValidationError.END_ODO_NOT_VALID, validateOdometers(10.0, 1_000_001.0, true, true, 0))
        assertEquals(OdometerValidationError.NO_ERROR, validateOdometers(1_000_000.0, 1_000_000.0, true, true, 0))
    }

    @Test
    fun startAfterEndIsReportedOnTheSideThatAsksUnlessMaskedOff() {
        assertEquals(OdometerValidationError.START_GREATER_THAN_END, validateOdometers(200.0, 100.0, true, true, 0))
        assertEquals(OdometerValidationError.END_LESS_THAN_START, validateOdometers(200.0, 100.0, false, true, 0))
        assertEquals(OdometerValidationError.END_LESS_THAN_START, validateOdometers(200.0, 100.0, true, true, 4))
        assertEquals(OdometerValidationError.NO_ERROR, validateOdometers(200.0, 100.0, true, true, 12))
    }
}
