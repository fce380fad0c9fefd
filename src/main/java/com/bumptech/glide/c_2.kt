package com.bumptech.glide

import analytics.AnalyticsTracker
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import app.ui.components.BottomSheetContent
import app.ui.components.BottomSheetData2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.melbevan.weldevex.lib.model.vehiclehealth.AmplitudeValues
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator
import java.io.InputStream
import java.nio.ByteBuffer

/**
 * The base of the screens' one-shot events (navigation, copy) and of feature configurations; its
 * companion holds helpers shared by the screens, the view models and the image decoders: the app's
 * bottom sheet, image header reads and analytics values.
 */
abstract class c_2 {
    companion object {
        /**
         * Shows [sheetData] in a modal bottom sheet while it is visible. A sheet whose content draws its
         * own handle over the content gets no separate drag handle.
         */
        @JvmStatic
        @Composable
        fun a(sheetData: BottomSheetData2) {
            if (sheetData.isVisible) {
                ModalBottomSheet(
                    onDismissRequest = sheetData.onDismiss,
                    dragHandle = if (sheetData.shouldDragHandleOverlapContent) null else {
                        { BottomSheetDefaults.DragHandle() }
                    }
                ) {
                    BottomSheetContent(sheetData)
                }
            }
        }

        /** The orientation that the first of [parsers] able to read [stream] finds there. */
        @JvmStatic
        fun h(parsers: List<ImageHeaderParser>, stream: InputStream, arrayPool: ArrayPool): Int =
            ImageHeaderParserUtils.getOrientation(parsers, stream, arrayPool)

        /** The image type that the first of [parsers] able to read [stream] finds there. */
        @JvmStatic
        fun i(parsers: List<ImageHeaderParser>, stream: InputStream, arrayPool: ArrayPool): ImageHeaderParser.ImageType =
            ImageHeaderParserUtils.getType(parsers, stream, arrayPool)

        /** The image type that the first of [parsers] able to read [buffer] finds there. */
        @JvmStatic
        fun j(parsers: List<ImageHeaderParser>, buffer: ByteBuffer): ImageHeaderParser.ImageType =
            ImageHeaderParserUtils.getType(parsers, buffer)

        /** Tracks [eventName] on [analytics] as an event without properties. */
        @JvmStatic
        fun q(analytics: AnalyticsTracker, eventName: String) {
            analytics.trackEvent(eventName, null)
        }

        /** A VIN as the user typed it, without the blanks around it, as the VIN check sends it. */
        @JvmStatic
        fun u(enteredText: String): String = enteredText.trim()

        /** The severity that analytics reports for an oil life [indicator]. */
        @JvmStatic
        fun u0(indicator: MimeDexIndicator): AmplitudeValues = when (indicator) {
            MimeDexIndicator.LOW -> AmplitudeValues.GOOD
            MimeDexIndicator.MEDIUM -> AmplitudeValues.WARNING
            MimeDexIndicator.HIGH -> AmplitudeValues.CRITICAL
            MimeDexIndicator.UNAVAILABLE -> AmplitudeValues.UNKNOWN
        }
    }
}
