package com.google.android.gms.internal.vision

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import timber.log.Timber

/**
 * The text recognizer engine: ML Kit's text recognizer client built with [options], created on
 * first use and again after [close].
 */
class i_2(private val context: Context, private val options: h_2) {

    private var engine: TextRecognizer? = null

    /** The usable engine, or null when text recognition is not available here. */
    @Synchronized
    fun b(): TextRecognizer? {
        engine?.let { return it }
        engine = try {
            MlKitContext.initializeIfNeeded(context.applicationContext)
            TextRecognition.getClient(options.recognizerOptions)
        } catch (e: RuntimeException) {
            Timber.w(e, "No text recognizer")
            null
        }
        return engine
    }

    /**
     * The text recognized in [image], empty when there is none or no engine. Blocks until the
     * recognition ends, so it is called off the main thread.
     */
    fun recognize(image: InputImage): String {
        val recognizer = b() ?: return ""
        return Tasks.await(recognizer.process(image)).text
    }

    /** Closes the engine. */
    @Synchronized
    fun close() {
        engine?.close()
        engine = null
    }
}
