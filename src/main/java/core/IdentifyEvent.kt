package core

import android.content.Context
import com.amplitude.common.Logger
import com.amplitude.core.Storage

/**
 * Where the identify data of one analytics instance is kept: the app context, the API key, the
 * event storage and the [prefix] that names the instance's stored keys.
 */
class IdentifyEvent(
    val context: Context,
    val apiKey: String,
    val storage: Storage,
    val prefix: String?,
    val logger: Logger,
)
