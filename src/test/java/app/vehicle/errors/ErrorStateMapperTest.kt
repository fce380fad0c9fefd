package app.vehicle.errors

import com.melbevan.weldevex.lib.model.errorstate.APIError
import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ErrorStateMapperTest {

    @Test
    fun missingDriverRecordDialogLogsOutOnOk() {
        var loggedOut = false

        val dialog = mapErrorState(ErrorState.NetworkError(ApiErrorCode.DRIVER_RECORD_NOT_FOUND)) { loggedOut = true }
            as APIError.APIErrorDialog
        dialog.dialogInfo.confirmAction()

        assertEquals(true, loggedOut)
    }

    @Test
    fun otherStatesPassThroughUnchanged() {
        val state = ErrorState.NoError

        assertSame(state, mapErrorState(state) {})
    }
}
