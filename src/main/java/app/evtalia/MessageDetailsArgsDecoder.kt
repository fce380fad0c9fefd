/*
 * Recovers the message id from navigation arguments kept in a SavedStateHandle as Base64-encoded
 * JSON.
 */
package app.evtalia

import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import app.notify.TimeProvider
import app.util.AppUtils
import com.melbevan.weldevex.lib.model.navigation.MessageDetailsArgs

class MessageDetailsArgsDecoder(
    private val navArgsDecoder: TimeProvider
) {
    fun fetch(savedStateHandle: SavedStateHandle): Long? = decodeMessageId(savedStateHandle)

    /**
     * Returns null when the key is absent or the args carry no message detail. Flag 8 is
     * Base64.URL_SAFE, and if JSON parsing gives null, the !! throws.
     */
    fun decodeMessageId(savedStateHandle: SavedStateHandle): Long? {
        val encodedArgs =
            savedStateHandle.get<String>(key = "KEY_MESSAGE_CENTRE_DETAILS_SCREEN_ARGS")
                ?: return null
        val base64Decoded = Base64.decode(encodedArgs, 8)
        val args = AppUtils.fromJson(String(base64Decoded), MessageDetailsArgs::class.java)!!
        return args.messageDetail?.id
    }
}
