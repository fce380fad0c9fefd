/*
 * One class implements several unrelated interfaces: a result listener, a byte-buffer media
 * source, context-aware and lifecycle hooks, a GIF resource encoder and a comparator factory.
 * encode writes a GIF drawable's decoder bytes to a file and reports failure as false. The
 * extractor and retriever setters feed a ByteBuffer to Android media APIs through one wrapper.
 * comparatorFor chooses a battery-level sort direction. A companion helper maps severity strings
 * to health categories.
 */
package app.data

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.SortingOrder
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import app.upload.ResultPayload
import app.notify.MediaLifecycle
import app.notify.NotificationHelper
import battery.sort.ComparatorFactory
import battery.sort.SortingComparators
import app.media.ByteBufferDataSource
import app.media.MediaSourceProvider
import app.context.MediaContextAware
import app.image.Options
import app.image.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import app.gif.GifDrawable
import app.io.BufferFiles
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Comparator

class MediaHandler(@JvmField val type: Int) :
    ResultListener,
    MediaSourceProvider<ByteBuffer>,
    MediaContextAware,
    MediaLifecycle,
    ResourceEncoder,
    ComparatorFactory
{
    // initialize, onResult and release do nothing, so calling them in any order has no effect.
    override fun initialize(context: Context) {
    }

    override fun onResult(sdkCore: ResultPayload) {
    }

    override fun comparatorFor(sortingOrder: SortingOrder): Comparator<*> {
        // Only LOW_TO_HIGH sorts ascending; every other SortingOrder value sorts descending.
        return if (sortingOrder == SortingOrder.LOW_TO_HIGH) {
            SortingComparators.levelAscending
        } else {
            SortingComparators.levelDescending
        }
    }

    override fun release(context: Context) {
    }

    // VERSION_CODES.P is a fixed constant, not the API level of the running device.
    override fun createSource() = NotificationHelper(Build.VERSION_CODES.P)

    override fun encode(data: Any, file: File, options: Options): Boolean {
        // The cast is unchecked, so data that is not a GifDrawable resource throws a
        // ClassCastException, which the IOException catch below does not handle.
        val drawable = (data as Resource<GifDrawable>).get()
        return try {
            // asReadOnlyBuffer gives the file writer its own position and limit, so writing does
            // not move the decoder buffer's position.
            BufferFiles.write(drawable.state.loader.decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // The warning is logged only when WARN is enabled for the GifEncoder tag; false is
            // returned either way.
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, buffer: ByteBuffer) {
        // setRetrieverSource wraps the buffer the same way, so both media APIs read through the
        // same kind of data source.
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, buffer: ByteBuffer) {
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    // toHealthCategory rebuilds its map on every call, and lookup is exact and case-sensitive, so
    // "action_now" gives GOOD_TO_GO.
    companion object {
        private const val TAG = "GifEncoder"

        // Unknown or missing keys fall back to GOOD_TO_GO
        @JvmStatic
        fun toHealthCategory(severity: String?) = mapOf(
            "ACTION_NOW" to VehicleHealthCategory.ACTION_NOW,
            "ACTION_SOON" to VehicleHealthCategory.ACTION_SOON,
            "OVERDUE" to VehicleHealthCategory.OVERDUE,
            "OFF_THE_ROAD" to VehicleHealthCategory.OFF_THE_ROAD,
        )[severity] ?: VehicleHealthCategory.GOOD_TO_GO
    }

    override fun getEncodeStrategy(options: Options): Int {
        return 1
    }
}
