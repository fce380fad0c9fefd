/*
 * Bundles several unrelated roles in one class, picked by which constructor builds it: a key-value
 * store kept in memory and written to a per-key file on every write, image header and bitmap
 * reading from a buffered stream, drawable-to-bytes transcoding, vehicle location mapping, a
 * location fetch, and network monitoring. Every method casts first, second or third to the type
 * its own constructor stored. Calling a method on an instance built by a different constructor
 * therefore fails with a ClassCastException. The image-reading methods share one stream and reset
 * it before each read, so they can be called in any order.
 */
package app.database

import analytics.SubscriptionTypeAmplitudeUseCase
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import api.LocationApi
import bytes.BitmapToBytesTranscoder
import com.bumptech.glide.c_2
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.i_2
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationInfo
import com.melbevan.weldevex.lib.R
import com.melbevan.weldevex.lib.database.ChecklistDatabase
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.network.response.LocationDetailsResponse
import com.melbevan.weldevex.lib.ui.model.MovementStatus
import connectivity.NetworkStateCallback
import engine.ImageResource
import gif.AnimatedGifDrawable
import imaging.BufferedImageStream
import imaging.ImageStreamReader
import imaging.PooledBitmapResource
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.Properties
import location.LocationRepository
import log.Logger
import mapper.GdprMapper
import mapper.LocationMapper
import network.result.ApiResponseHandler
import options.DecodeOptions
import pool.BitmapRecycler
import pool.ByteArrayCache
import queries.ChecklistQuery
import resource.ResourceProvider
import app.storage.KeyValueStore
import transcode.GifBytesTranscoder
import transcode.Transcoder
import util.Checks
import util.ImageInputStream

/**
 * Shared holder whose [first], [second] and [third] slots mean different things depending on
 * the constructor used: a properties file store, image stream reading, drawable transcoding,
 * location mapping, checklist database access or network monitoring.
 */
class PropertyAndLocationStore : LocationRepository, KeyValueStore, ImageStreamReader, Transcoder<Drawable, ByteArray> {
    /**
     * Holds the file, logger, API, mapper, transcoder, adapter or byte-array cache, depending on
     * the constructor.
     */
    @JvmField
    val second: Any?

    @JvmField
    var third: Any? = null

    /**
     * Holds the Properties, mapper, context, bitmap recycler, database or stream wrapper,
     * depending on the constructor.
     */
    @JvmField
    val first: Any?

    constructor(directory: File, key: String, logger: Logger?) {
        // The properties start empty here, so getLong returns its default for every key until a
        // value is put.
        first = Properties()
        // Building the file name from key gives each key its own properties file inside directory.
        second = File(directory, "amplitude-identity-$key.properties")
        // The logger may be null, and saveProperties then drops write errors without reporting
        // them.
        third = logger
    }

    /**
     * fetch reads second as the API and first as the mapper applied to its result.
     */
    constructor(
        mapper: GdprMapper,
        api: LocationApi,
        subscriptionTypeAmplitudeUseCase: SubscriptionTypeAmplitudeUseCase
    ) {
        first = mapper
        second = api
        third = subscriptionTypeAmplitudeUseCase
    }

    /**
     * third stays null; registerNetworkCallback reads first as the Context.
     */
    constructor(context: Context, logger: Logger) {
        first = context
        second = logger
    }

    /**
     * Used by transcode, which picks the bitmap or GIF transcoder by drawable type.
     */
    constructor(
        bitmapPool: BitmapRecycler,
        bitmapBytesTranscoder: BitmapToBytesTranscoder,
        gifDrawableBytesTranscoder: GifBytesTranscoder
    ) {
        first = bitmapPool
        second = bitmapBytesTranscoder
        third = gifDrawableBytesTranscoder
    }

    /**
     * mapLocationDetails reads first as the GdprMapper and third as the ResourceProvider for
     * fallback strings.
     */
    constructor(gdprMapper: GdprMapper, locationMapper: LocationMapper, resourceProvider: ResourceProvider) {
        first = gdprMapper
        second = locationMapper
        third = resourceProvider
    }

    /**
     * The adapter and query are both built on the same database held in first.
     */
    constructor(database: ChecklistDatabase) {
        first = database
        second = ChecklistEntityAdapter(database, 0)
        third = ChecklistQuery(database, 1)
    }

    /**
     * Both arguments are checked before they are stored, and the stream is wrapped together with
     * the same array pool that is kept in second.
     */
    constructor(stream: ImageInputStream, parsers: ArrayList<ImageHeaderParser>, arrayPool: ByteArrayCache) {
        Checks.notNull(arrayPool, "Argument must not be null")
        second = arrayPool
        Checks.notNull(parsers, "Argument must not be null")
        third = parsers
        first = i_2(stream, arrayPool)
    }

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        // reset rewinds the shared stream, so the decode starts from the beginning even after
        // header parsing has read bytes.
        val stream = (first as i_2).b as BufferedImageStream
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    override fun stopGrowingBuffers() {
        val stream = (first as i_2).b as BufferedImageStream
        // Locks on the stream itself, so this call cannot interleave with other code that
        // synchronizes on the same stream.
        synchronized(stream) {
            stream.fixMarkLimit()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: ImageResource<Drawable>, options: DecodeOptions): ImageResource<ByteArray>? {
        val drawable = resource.get()
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A BitmapDrawable without a bitmap has no resource to pass to the bitmap transcoder
            // and fails with a NullPointerException.
            val bitmapResource = if (bitmap != null) PooledBitmapResource(bitmap, first as BitmapRecycler) else null
            return (second as Transcoder<Bitmap, ByteArray>).transcode(bitmapResource!!, options)
        }
        if (drawable is AnimatedGifDrawable) {
            return (third as Transcoder<AnimatedGifDrawable, ByteArray>)
                .transcode(resource as ImageResource<AnimatedGifDrawable>, options)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun getImageOrientation(): Int {
        // Resets first, so the header parsers in third read from the start of the stream.
        val stream = (first as i_2).b as BufferedImageStream
        stream.reset()
        return c_2.h(third as ArrayList<ImageHeaderParser>, stream, second as ByteArrayCache)
    }

    /**
     * Always returns true, even when saving fails, because saveProperties catches and logs its
     * errors.
     */
    override fun putLong(value: Long, key: String): Boolean {
        (first as Properties).setProperty(key, value.toString())
        saveProperties()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun getImageType(): ImageHeaderParser.ImageType {
        val stream = (first as i_2).b as BufferedImageStream
        stream.reset()
        val arrayPool = second as ByteArrayCache
        return c_2.i(third as List<ImageHeaderParser>, stream, arrayPool)
    }

    /**
     * Entries are mapped first and filtered afterwards. With allDataOnOnly true, an entry whose
     * mapped gdprType is not ALL_DATA_ON is dropped.
     */
    fun mapLocationDetails(detailsResponse: LocationDetailsResponse, allDataOnOnly: Boolean): LocationDetails {
        val resourceProvider = third as ResourceProvider
        val locationInfos = detailsResponse.locationInfoResponse.mapNotNull { response ->
            // Entries without a VIN are skipped
            val vin = response.vin ?: return@mapNotNull null
            val vehicleName = response.vehicleName ?: ""
            val locationResponse = response.location
            val location = if (locationResponse != null) {
                Location(locationResponse.latitude, locationResponse.longitude, locationResponse.lastUpdateISO)
            } else {
                null
            }
            // Matching is exact and case-sensitive, so "moving", null or any unlisted value all
            // become UNKNOWN.
            val status = when (response.movementStatus) {
                "CHARGING" -> MovementStatus.CHARGING
                "MOVING" -> MovementStatus.MOVING
                "STOPPED" -> MovementStatus.STOPPED
                "CRASH_DETECTED" -> MovementStatus.CRASH_DETECTED
                "IGNITION_OFF" -> MovementStatus.IGNITION_OFF
                "IDLE" -> MovementStatus.IDLE
                "PLUGGED_IN" -> MovementStatus.PLUGGED_IN
                "CHARGE_FAULT_OUTSIDE" -> MovementStatus.CHARGE_FAULT_OUTSIDE
                "CHARGE_FAULT_UNKNOWN" -> MovementStatus.CHARGE_FAULT_UNKNOWN
                "MOVING_WITH_HEADING" -> MovementStatus.MOVING_WITH_HEADING
                "CHARGE_FAULT_INSIDE" -> MovementStatus.CHARGE_FAULT_INSIDE
                else -> MovementStatus.UNKNOWN
            }
            val type = (first as GdprMapper).toGdprType(response.gdprType)
            val lastUpdatedTimeStamp = response.lastUpdatedTimeStamp
            val driverResponse = response.driverResponse
            // The status is upper-cased first, so "successful" also counts. A successful status
            // with no driver name shows the no-driver text, and any other status shows the
            // fetch-failure text.
            val driverName = if (response.driverInformationStatus.uppercase(Locale.ROOT) == "SUCCESSFUL") {
                driverResponse?.driverName ?: resourceProvider.getString(R.string.no_driver_assigned)
            } else {
                resourceProvider.getString(R.string.could_not_fetch_data)
            }
            LocationInfo(vehicleName, location, type, status, lastUpdatedTimeStamp, vin, driverName)
        }.filter { !allDataOnOnly || it.gdprType == GdprType.ALL_DATA_ON }

        // Stays null when the segment list is null or empty. For names ["A", null, "B"] the result
        // is "A, B". If every name is null, the join gives "", which is blank and so is replaced
        // by the fallback message.
        var failedSegments: String? = null
        val failedSegmentsResponse = detailsResponse.failedSegmentsResponse
        if (!failedSegmentsResponse.isNullOrEmpty()) {
            failedSegments = failedSegmentsResponse.mapNotNull { it.name }.joinToString(", ") { it }
            if (failedSegments.isBlank()) {
                failedSegments = resourceProvider.getString(R.string.couldnt_fetch_data)
            }
        }
        return LocationDetails(locationInfos, failedSegments)
    }

    /**
     * A missing key returns "", and both that and a non-numeric value such as "abc" make
     * toLongOrNull return null, so defaultValue is returned.
     */
    override fun getLong(key: String, defaultValue: Long): Long =
        (first as Properties).getProperty(key, "").toLongOrNull() ?: defaultValue

    /**
     * The API call runs inside safeApiCall, and its result is then mapped with the GdprMapper from
     * first.
     */
    suspend fun fetch(id: String) =
        ApiResponseHandler.safeApiCall { (second as LocationApi).fetch(id) }
            .map { (first as GdprMapper).map(it) }

    /**
     * Every put rewrites the whole file, so a batch of puts costs one file write each.
     */
    fun putString(key: String, value: String) {
        (first as Properties).setProperty(key, value)
        saveProperties()
    }

    /**
     * Overwrites the file with all current properties. Any Throwable is caught and logged with the
     * path and stack trace, and the in-memory value stays set even when the write fails.
     */
    fun saveProperties() {
        val propertyFile = second as File
        try {
            FileOutputStream(propertyFile).use { fileOutputStream ->
                (first as Properties).store(fileOutputStream, null)
            }
        } catch (throwable: Throwable) {
            (third as Logger?)?.error("Failed to save property file with path ${propertyFile.absolutePath}, error stacktrace: ${throwable.stackTraceToString()}")
        }
    }

    /**
     * Asks for networks with internet capability and passes this instance to the callback. Each
     * call registers a new callback.
     */
    fun registerNetworkCallback() {
        val manager = (first as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        manager.registerNetworkCallback(request, NetworkStateCallback(this, 0))
    }
}
