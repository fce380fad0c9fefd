/*
 * Supplies several unrelated data roles from one class whose three untyped slots take their
 * meaning from whichever constructor ran. These roles are reading image headers from a ByteBuffer,
 * formatting notification dates, fetching terms, scheduling writes, building and adjusting image
 * load options, querying the fleet table, and doing an NTP time exchange. Each method casts the
 * slots to the types it expects, so it only works on an instance built for its role; any other
 * instance fails with ClassCastException at the cast. The companion object holds stateless
 * string-to-enum conversion, NTP byte decoding and validation, and error-result helpers.
 */
package app.datasource

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import network.result.ApiResponseHandler
import bytes.ByteBufferInputStream
import com.bumptech.glide.util.ByteBufferUtil as ByteBufferUtils
import clock.Clock
import coil.util.i_2
import coil.util.k_2
import coil.util.l_2
import coil.util.m_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.weldevex.feature.browse.vehicles.base.database.FleetVehicleDatabase
import com.melbevan.weldevex.feature.message.centre.api.NotificationsItem
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import app.evtalia.MessageCardPart as DateFormatType
import app.evtalia.DateFormatterWrapper as DateUtility
import media.ImageStreamReader
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.TimeZone
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import coil.ImageLoader as RealLoader
import app.locale.LocaleUtils as LocaleProvider
import app.database.TaskHost as InternalLogger
import app.upload.LogLevel
import app.upload.LogCategory as LogTarget
import app.notify.NotificationHelper as Mapper
import mapping.MappingFunction
import app.telemetry.bridge.Logger2 as NetworkDataSource
import network.logError
import ntp.NtpResponseException
import ntp.NtpResult
import com.bumptech.glide.load.ImageHeaderParser as HeaderParser
import app.data.FileWriter
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import request.CachePolicy
import imageload.ErrorResult
import request.LoadOptions
import request.LoadRequest
import request.NullDataException
import resources.ResourceProvider
import scheduling.ScheduledWrite
import size.Scale
import size.Size
import ui.layout.UndefinedDimension
import strings.StringRes
import image.target.ViewTarget
import terms.FetchTermsRequest
import writer.DataWriter
import app.datasource.FleetEntityInserter as FleetInsertAdapter
import app.datasource.FleetVehicleUpdateAdapter as FleetUpdateAdapter
import app.datasource.FleetQueryStatement as FleetClearStatement

class AppDataHelper : DataWriter, ImageStreamReader {

    /**
     * First slot, holding the role's main dependency (buffer, date utility, network source,
     * writer, image loader, database or clock); nothing checks its type until a method casts it.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    /** The fleet database role's fields under the names its repository reads. */
    val database: Any?
        get() = primary

    /**
     * Returns the second slot; it only holds an insertion adapter when the fleet-database
     * constructor built this instance.
     */
    val insertionAdapter: Any?
        get() = secondary

    /**
     * Returns the third slot; it only holds the clearing statement when the fleet-database
     * constructor built this instance.
     */
    val deleteAllStatement: Any?
        get() = tertiary

    /**
     * Generic constructor with no type checks, used by roles without a typed constructor, such as
     * the ByteBuffer, parser-list and ArrayPool slots read by getImageType, decodeBitmap and
     * getOrientation.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

        /**
         * Notification date role; formatNotificationDate reads only primary, as a DateUtility.
         */
        constructor(
            dateUtility: DateUtility,
            notificationTitleMapper: Mapper,
            resourceProvider: ResourceProvider
        ) {
            this.primary = dateUtility
            this.secondary = notificationTitleMapper
            this.tertiary = resourceProvider
        }

    /**
     * Terms role; fetchTermsConditions casts primary to the network data source.
     */
    constructor(
        networkDataSource: NetworkDataSource,
        termsConditionsMapper: Mapper,
        localeProvider: LocaleProvider
    ) {
        this.primary = networkDataSource
        this.secondary = termsConditionsMapper
        this.tertiary = localeProvider
    }

    /**
     * Write role; write() submits to secondary and reports rejection through tertiary, and passes
     * this instance to each ScheduledWrite.
     */
    constructor(
        delegateWriter: FileWriter,
        executorService: ExecutorService,
        internalLogger: InternalLogger
    ) {
        this.primary = delegateWriter
        this.secondary = executorService
        this.tertiary = internalLogger
    }

    /**
     * Image-options role; tertiary is chosen once here, so createOptions and
     * normalizeRequestOptions share a single instance that must be castable to i_2.
     */
    constructor(imageLoader: RealLoader, systemCallbacks: m_2) {
        this.primary = imageLoader
        this.secondary = systemCallbacks
        val sdkInt = Build.VERSION.SDK_INT
        // Pick the hardware bitmap service for this device and API level.
        this.tertiary = if (coil.util.a_2.a) {
            // If the flag is set, k_2(false) is used; otherwise any API level but 26 or 27 gets
            // k_2(true), and API 26 or 27 gets l_2(). For example, API 27 with the flag unset
            // gives l_2().
            k_2(false)
        } else if (sdkInt != 26 && sdkInt != 27) {
            k_2(true)
        } else {
            l_2()
        }
    }

    /**
     * Fleet role; the adapters are built with this instance and the database, so getAllVehicles
     * later casts primary back to RoomDatabase.
     */
    constructor(database: FleetVehicleDatabase) {
        this.primary = database
        this.secondary = FleetInsertAdapter(this, database, 0)
        FleetUpdateAdapter(this, database)
        this.tertiary = FleetClearStatement(database, 0)
    }

        @Throws(IOException::class)
        override fun getImageType(): ImageType {
            // Rewinding first makes detection start at position 0 whatever an earlier read left
            // behind.
            val byteBuffer = ByteBufferUtils.rewind(primary as ByteBuffer)
            @Suppress("UNCHECKED_CAST")
            return com.bumptech.glide.c_2.j(secondary as List<HeaderParser>, byteBuffer)
        }

        override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
            // The stream advances the shared buffer's position, so later readers must rewind
            // again, as each method here does.
            val byteBuffer = ByteBufferUtils.rewind(primary as ByteBuffer)
            return BitmapFactory.decodeStream(ByteBufferInputStream(byteBuffer), null, options)
        }

        override fun stopGrowingBuffers() {
            // Nothing to release for a buffer-backed source.
        }

        /**
         * Returns as soon as the task is queued, before the element is written; if the executor
         * rejects it (for example after shutdown), the rejection is logged and the element is
         * dropped, not thrown.
         */
        override fun write(element: Any) {
            try {
                (secondary as ExecutorService).submit(ScheduledWrite(0, this, element))
            } catch (e: RejectedExecutionException) {
                (tertiary as InternalLogger).log(
                    LogLevel.ERROR,
                    LogTarget.MAINTAINER,
                    "Unable to schedule writing on the executor",
                    e
                )
            }
        }

        @Throws(IOException::class)
        override fun getOrientation(): Int {
            // Parsers are tried in list order and the first result other than -1 wins; for parsers
            // [A, B] where A gives -1 and B gives 6, the result is 6.
            var parser: HeaderParser
            val byteBuffer = ByteBufferUtils.rewind(primary as ByteBuffer)
            val arrayPool = tertiary as ArrayPool
            if (byteBuffer != null) {
                val parsers = secondary as List<*>

                for (i in parsers.indices) {
                    parser = parsers[i] as HeaderParser

                    try {
                        val orientation = parser.getOrientation(byteBuffer, arrayPool)

                        if (orientation != -1) {
                            return orientation
                        }

                    } finally {
                        // Rewinding in finally lets the next parser, and the caller, read from the
                        // start, even when a parser throws.
                        ByteBufferUtils.rewind(byteBuffer)
                    }
                }
            }

            // Reached when the buffer is null or every parser answered -1.
            return -1
        }

        /**
         * Returns "" when the timestamp is null, parsing or formatting throws, or the day
         * difference falls outside the ranges below. The difference comes from compareWithToday
         * before any parsing.
         */
        fun formatNotificationDate(messageDetails: NotificationsItem, type: DateFormatType): String {
            val timestamp = messageDetails.timestamp ?: return ""

            val repo = primary as DateUtility
            val dateFormat = repo.dateFormatter

            return try {
                val diffFromToday = repo.compareWithToday(timestamp)
                // This sets UTC on the formatter owned by the DateUtility, so the change persists
                // for its other users.
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")

                val parsedDate = dateFormat.parse(timestamp)
                // Both formatted strings are computed up front; each is null when parse returns
                // null, and the branches then yield "".
                val formattedSameYearDate = parsedDate?.let { repo.sameYearFormatter.format(it) }
                val formattedToday = parsedDate?.let { repo.sourceFormatter.format(it) }

                when (type) {
                    DateFormatType.MESSAGE_CARD_ITEM -> {
                        // Card items use the short form for a difference of 0 or 1 and the
                        // same-year form for 2 to 60. A difference of 45 gives the same-year form;
                        // 61 or a negative value gives "".
                        if (diffFromToday in 0..1) {
                            // The formatted date serves as the format pattern with the raw
                            // timestamp as its argument, so any % in it is read as a format
                            // specifier.
                            formattedToday?.let { String.format(it, timestamp) } ?: ""
                        } else if (diffFromToday in 2..60) {
                            formattedSameYearDate?.let { String.format(it, timestamp) } ?: ""
                        } else {
                            ""
                        }
                    }

                    DateFormatType.MESSAGE_DETAILS_DESCRIPTION -> {
                        formattedSameYearDate?.let { String.format(it, timestamp) } ?: ""
                    }

                    DateFormatType.MESSAGE_DETAILS_FOOTER -> {
                        val resourceProvider = repo.resourceProvider
                        when (diffFromToday) {
                            // The footer prefixes a localized "today" or "yesterday" string to the
                            // short form for 0 and 1, uses the same-year form for 2 to 60, and is
                            // empty otherwise.
                            0 -> {
                                val today = resourceProvider.getString(StringRes.today)
                                "$today, ${formattedToday?.let { String.format(it, timestamp) } ?: ""}"
                            }

                            1 -> {
                                val yesterday = resourceProvider.getString(StringRes.yesterday)
                                "$yesterday, ${formattedToday?.let { String.format(it, timestamp) } ?: ""}"
                            }

                            in 2..60 -> {
                                formattedSameYearDate?.let { String.format(it, timestamp) } ?: ""
                            }

                            else -> {
                                ""
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Every exception is caught here: it is logged with an empty argument array and
                // its stack trace is printed, and then "" is returned.
                e.toString()
                NetworkDataSource.logError(arrayOfNulls<Any>(0))
                e.printStackTrace()
                ""
            }
        }

        /**
         * Runs the query synchronously on the calling thread; assertNotSuspendingTransaction
         * throws if called from within a suspending transaction.
         */
        fun getAllVehicles(): ArrayList<VehicleEntity> {
            val sql = "SELECT * FROM fleet"
            val statement = RoomSQLiteQuery.acquire(sql, 0)
            val database = primary as RoomDatabase
            database.assertNotSuspendingTransaction()
            val cursor = query(database, statement, false, null)

            val vinColumnIndex: Int
            val idColumnIndex: Int
            val nameColumnIndex: Int
            val modelColumnIndex: Int
            val yearColumnIndex: Int
            val segmentColumnIndex: Int
            val subscriptionTypeColumnIndex: Int

            try {
                // All indices are resolved before any row is read, so a missing column throws
                // IllegalArgumentException with no partial list.
                vinColumnIndex = getColumnIndexOrThrow(cursor, "vin")
                idColumnIndex = getColumnIndexOrThrow(cursor, "id")
                nameColumnIndex = getColumnIndexOrThrow(cursor, "name")
                modelColumnIndex = getColumnIndexOrThrow(cursor, "model")
                yearColumnIndex = getColumnIndexOrThrow(cursor, "year")
                segmentColumnIndex = getColumnIndexOrThrow(cursor, "segment_id")
                subscriptionTypeColumnIndex = getColumnIndexOrThrow(cursor, "subscription_type")

                // The list is presized to the cursor's row count, so rows are added without
                // growing it.
                val vehicles = ArrayList<VehicleEntity>(cursor.count)

                // Process each row
                while (cursor.moveToNext()) {
                    // vin, id, name, model and year are read without a null check, while
                    // segment_id and subscription_type become null when the column is SQL NULL.
                    val item = VehicleEntity(
                        vin = cursor.getString(vinColumnIndex),
                        id = cursor.getString(idColumnIndex),
                        name = cursor.getString(nameColumnIndex),
                        model = cursor.getString(modelColumnIndex),
                        year = cursor.getString(yearColumnIndex),
                        segmentId = if (cursor.isNull(segmentColumnIndex)) null
                                    else cursor.getString(segmentColumnIndex),
                        subscriptionType = if (cursor.isNull(subscriptionTypeColumnIndex)) null
                                        else cursor.getString(subscriptionTypeColumnIndex).let {
                                            // Only "FT" and "FTE" convert, mirroring
                                            // subscriptionTypeToString; any other stored value
                                            // throws and aborts the whole result, though finally
                                            // still closes the cursor.
                                            when (it) {
                                                "FT" -> SubscriptionType.FT
                                                "FTE" -> SubscriptionType.FTE
                                                else -> throw IllegalArgumentException(
                                                    "Can't convert value to enum, unknown value: $it"
                                                )
                                            }
                                        }
                    )
                    vehicles.add(item)
                }

                return vehicles
            } finally {
                // Closing the cursor and releasing the pooled statement happen on both success and
                // failure.
                cursor.close()
                statement.release()
            }
        }

    /**
     * Reads the locale at call time, runs the request through safeApiCall, and maps the ResultType
     * with a MappingFunction bound to this instance.
     */
    suspend fun fetchTermsConditions(): Any? {
        val locale = LocaleProvider.currentLocale()
        val networkDataSource = primary as NetworkDataSource
        val result = ApiResponseHandler.safeApiCall(FetchTermsRequest(networkDataSource, locale, null))
        @Suppress("UNCHECKED_CAST")
        return (result as ResultType<Any?>).map(MappingFunction(this, 17))
    }

    /**
     * Derives load options from the request and the resolved size; the only values it changes are
     * config, scale, allowRgb565 and allowInexactSize, and everything else is copied.
     */
    fun createOptions(request: LoadRequest, size: Size): LoadOptions {
        val noTransformations = request.transformations.isEmpty()
        var config = request.bitmapConfig
        // Fall back to ARGB_8888 when transformations can't use the config or hardware bitmaps aren't allowed.
        if (!noTransformations && config !in coil.util.f.a ||
            config == Bitmap.Config.HARDWARE &&
            (!allowHardwareConfig(request, config) || !(tertiary as i_2).a(size))
        ) {
            // For example, a HARDWARE request whose view target is attached but not hardware
            // accelerated fails allowHardwareConfig and drops to ARGB_8888. So does a transformed
            // request whose config is not in coil.util.f.a.
            config = Bitmap.Config.ARGB_8888
        }

        // Use FIT unless both dimensions are defined.
        val width = size.width
        val undefined = UndefinedDimension.instance
        // A 100 by undefined size gives FIT even when the request asks for another scale; only
        // fully defined sizes keep request.scale.
        val scale = if (width != undefined && size.height != undefined) {
            request.scale
        } else {
            Scale.FIT
        }

        // Disable allowRgb565 if there are transformations or the config is ALPHA_8.
        val allowRgb565 = request.allowRgb565 &&
                request.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8
        val allowInexactSize = coil.util.d.a(request)

        return LoadOptions(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            allowInexactSize,
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy,
        )
    }

    /**
     * Applies device-level limits to already-built options and returns the same object when
     * neither rule fires, so a copy is made only on change.
     */
    fun normalizeRequestOptions(options: LoadOptions): LoadOptions {
        var changed = false
        var resolvedConfig = options.config
        var resolvedNetworkCachePolicy = options.networkCachePolicy

        // Use ARGB_8888 when hardware bitmaps are unavailable.
        if (resolvedConfig == Bitmap.Config.HARDWARE && !(tertiary as i_2).c()) {
            resolvedConfig = Bitmap.Config.ARGB_8888
            changed = true
        }

        // Disable the network cache policy unless the system callbacks allow it.
        if (options.networkCachePolicy.readEnabled) {
            val systemCallbacks = secondary as m_2
            // Holding the callbacks' lock across a() and the read of e makes the two happen as one
            // step with respect to other threads using that lock.
            val allowed = synchronized(systemCallbacks) {
                systemCallbacks.a()
                systemCallbacks.e
            }
            if (!allowed) {
                resolvedNetworkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }

        return if (changed) {
            // Copies every field, replacing only config and networkCachePolicy.
            LoadOptions(
                options.context,
                resolvedConfig,
                options.colorSpace,
                options.size,
                options.scale,
                options.allowInexactSize,
                options.allowRgb565,
                options.premultipliedAlpha,
                options.diskCacheKey,
                options.headers,
                options.tags,
                options.parameters,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                resolvedNetworkCachePolicy,
            )
        } else {
            options
        }
    }

    @Throws(IOException::class)
    fun requestNtpTime(server: String, timeout: Long?): NtpResult {
        val clock = primary as Clock
        var socket: DatagramSocket? = null
        val NTP_PACKET_SIZE = 48
        return try {
            // A failed name lookup throws UnknownHostException, an IOException, before any socket
            // is opened.
            val address = InetAddress.getByName(server)
            socket = DatagramSocket()

           socket.setSoTimeout(timeout!!.toInt())
            val buffer = ByteArray(NTP_PACKET_SIZE)
            // Port 123 is the standard NTP port.
            val request = DatagramPacket(buffer, buffer.size, address, 123)

            // Request header: version 3, client mode
            buffer[0] = 0x1B

            // Write the current time into the transmit timestamp
            val now = clock.currentTimeMillis()
            // Elapsed ticks are taken alongside wall time, so the arrival time can later be
            // derived from a monotonic delta.
            val ticks = clock.elapsedTimeMillis()
            val currentSecond = now / 1000L
            // NTP counts seconds from 1900, which is 2208988800 s before the Unix epoch; now =
            // 1500 ms gives second 1 and NTP seconds 2208988801.
            val ntpTimestampSeconds = currentSecond + 2208988800L
            buffer[40] = (ntpTimestampSeconds shr 24).toByte()
            buffer[41] = (ntpTimestampSeconds shr 16).toByte()
            buffer[42] = (ntpTimestampSeconds shr 8).toByte()
            buffer[43] = ntpTimestampSeconds.toByte()
            val millisecondsAfterSecond = now - currentSecond * 1000L
            // The millisecond remainder is scaled to units of 2^32 per second; 500 ms gives
            // 2147483648, so buffer[44] becomes 0x80 and the next two bytes 0.
            val fraction = millisecondsAfterSecond * 4294967296L / 1000L
            buffer[44] = (fraction shr 24).toByte()
            buffer[45] = (fraction shr 16).toByte()
            buffer[46] = (fraction shr 8).toByte()
            buffer[47] = (Math.random() * 255.0).toInt().toByte()
            socket.send(request)

            // The response buffer starts as a copy of the request, so bytes the reply does not
            // fill keep the request's values.
            val responseBuffer = buffer.copyOf(NTP_PACKET_SIZE)
            val response = DatagramPacket(responseBuffer, responseBuffer.size)
            socket.receive(response)

            // Local time when the response arrived
            val responseTicks = clock.elapsedTimeMillis()
            // With now = 10000, ticks = 500 and responseTicks = 620, the arrival time is 10120 ms.
            val responseTime = responseTicks - ticks + now

            // Read the response header and timestamps
            val leap = responseBuffer[0].toInt() shr 6 and 0x03
            val mode = responseBuffer[0].toInt() and 0x07
            val stratum = responseBuffer[1].toInt() and 0xff
            // Each timestamp is an 8-byte seconds-and-fraction pair converted to Unix
            // milliseconds; offset 24 holds the transmit time this client sent, as echoed by the
            // server.
            val originateTime = readNtpTimestampMillis(24, responseBuffer)
            val receiveTime = readNtpTimestampMillis(32, responseBuffer)
            val transmitTime = readNtpTimestampMillis(40, responseBuffer)

            // Check validity
            validateNtpResponse(leap.toByte(), mode.toByte(), stratum, transmitTime)
            // Compute the clock offset
            val clockOffset = (transmitTime - responseTime + (receiveTime - originateTime)) / 2L

            // The offset follows the NTP formula ((receive - originate) + (transmit - arrival)) /
            // 2; with originate 1000, receive 1100, transmit 1105 and arrival 1010, it is (100 +
            // 95) / 2 = 97 ms.
            NtpResult(responseTime, responseTicks, clockOffset, clock)
        } finally {
            // The socket closes whether the exchange succeeds or throws.
            socket?.close()
        }
    }

    companion object {

        @JvmStatic
        fun subscriptionTypeToString(helper: AppDataHelper, type: SubscriptionType): String {
            return when (type) {
                SubscriptionType.FT -> "FT"
                SubscriptionType.FTE -> "FTE"
                else -> throw IllegalArgumentException(
                    "Can't convert enum to string, unknown enum value: $type"
                )
            }
        }

        @JvmStatic
        fun messageTypeFromString(s: String?): MessageType = when (s) {
            MessageType.IMPACT.type -> MessageType.IMPACT
            MessageType.SPEEDING_OVER_THRESHOLD.type -> MessageType.SPEEDING_OVER_THRESHOLD
            MessageType.SPEEDING_OVER_POSTED.type -> MessageType.SPEEDING_OVER_POSTED
            MessageType.SEAT_BELT_VIOLATION.type -> MessageType.SEAT_BELT_VIOLATION
            MessageType.TYRE_PRESSURE.type -> MessageType.TYRE_PRESSURE
            MessageType.SAFETY_RECALLS.type -> MessageType.SAFETY_RECALLS
            MessageType.SERVICE_RULES.type -> MessageType.SERVICE_RULES
            MessageType.LOW_CHARGE_12V_BATTERY.type -> MessageType.LOW_CHARGE_12V_BATTERY
            MessageType.MISUSE.type -> MessageType.MISUSE
            MessageType.EXCESSIVE_IDLING.type -> MessageType.EXCESSIVE_IDLING
            MessageType.LOW_RANGE.type -> MessageType.LOW_RANGE
            MessageType.LOW_CHARGE.type -> MessageType.LOW_CHARGE
            MessageType.CHARGE_FAULT.type -> MessageType.CHARGE_FAULT
            MessageType.NOT_PLUGGED_IN.type -> MessageType.NOT_PLUGGED_IN
            MessageType.BILLING_INVOICE.type -> MessageType.BILLING_INVOICE
            MessageType.PAYMENT_CONFIRMATION.type -> MessageType.PAYMENT_CONFIRMATION
            MessageType.PAYMENT_NOTIFICATION.type -> MessageType.PAYMENT_NOTIFICATION
            MessageType.DRIVER_REIMBURSEMENT.type -> MessageType.DRIVER_REIMBURSEMENT
            MessageType.DRIVER_ID_MODIFIED_NOTIFICATION.type -> MessageType.DRIVER_ID_MODIFIED_NOTIFICATION
            MessageType.SECURITY_INCIDENT.type -> MessageType.SECURITY_INCIDENT
            MessageType.UNEXPECTED_LOCATION.type -> MessageType.UNEXPECTED_LOCATION
            MessageType.VEHICLE_MOVEMENT.type -> MessageType.VEHICLE_MOVEMENT

            else -> MessageType.UNKNOWN_MESSAGE_TYPE
        }

        @JvmStatic
        fun getDisplayName(messageDetails: NotificationsItem): String {
            // Prefers a non-empty name, then a non-empty vin, and otherwise gives "".
            return when {
                !messageDetails.name.isNullOrEmpty() -> messageDetails.name
                !messageDetails.vin.isNullOrEmpty() -> messageDetails.vin
                else -> ""
            }
        }

        @JvmStatic
        fun allowHardwareConfig(request: LoadRequest, config: Bitmap.Config?): Boolean {
            if (config != Bitmap.Config.HARDWARE) return true

            if (!request.allowHardware) return false

            // An attached view without hardware acceleration can't draw hardware bitmaps.
            val target = request.target
            if (target is ViewTarget) {
                val view = target.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun readNtpTimestampMillis(index: Int, buffer: ByteArray): Long {
            // Combine the seconds and fraction parts into milliseconds
            val seconds = readNtpInt(index, buffer)
            val fraction = readNtpInt(index + 4, buffer)
            // Seconds 2208988801 with fraction 0x80000000 give (1) * 1000 + 500 = 1500 ms.
            return (seconds - 2208988800L) * 1000L + fraction * 1000L / 4294967296L
        }

        @JvmStatic
        fun readNtpInt(index: Int, buffer: ByteArray): Long {
            fun unsigned(b: Byte): Int {
                // Negative bytes map into 128..255; 0xFF, read as -1, becomes 127 + 128 = 255, so
                // the four bytes form a value from 0 to 2^32 - 1 as a Long.
                return if (b.toInt() and 0x80 == 0x80) ((b.toInt() and 0x7F) + 0x80) else b.toInt()
            }
            return (unsigned(buffer[index]).toLong() shl 24) +
                    (unsigned(buffer[index + 1]).toLong() shl 16) +
                    (unsigned(buffer[index + 2]).toLong() shl 8) +
                    unsigned(buffer[index + 3])
        }

        @JvmStatic
        @Throws(NtpResponseException::class)
        fun validateNtpResponse(leap: Byte, mode: Byte, stratum: Int, transmitTime: Long) {
            // The checks run in order and the first failure throws. A leap value of 3 means
            // unsynchronized, only server mode 4 or broadcast mode 5 passes, stratum must be 1 to
            // 15, and a transmit time of exactly 0 is refused.
            if (leap == 3.toByte()) {
                throw NtpResponseException("unsynchronized server")
            }
            if (mode != 4.toByte() && mode != 5.toByte()) {
                throw NtpResponseException("untrusted mode: $mode")
            }
            if (stratum == 0 || stratum > 15) {
                throw NtpResponseException("untrusted stratum: $stratum")
            }
            if (transmitTime == 0L) {
                throw NtpResponseException("zero transmitTime")
            }
        }

        @JvmStatic
        fun buildErrorResult(request: LoadRequest, throwable: Throwable): ErrorResult {
            // Missing data prefers the fallback drawable, then the error drawable.
            val errorDrawable = when (throwable) {
                is NullDataException -> {
                    // A NullDataException uses the fallback resource or drawable and falls back to
                    // the error drawable when that resolves to null; every other throwable goes
                    // straight to the error drawable.
                    val fallback = request.defined.fallback
                    coil.util.d.b(request, request.fallbackResId, request.fallbackDrawable, fallback)
                        ?: coil.util.d.b(request, request.errorResId, request.errorDrawable, request.defined.error)
                }
                else -> coil.util.d.b(request, request.errorResId, request.errorDrawable, request.defined.error)
            }
            return ErrorResult(errorDrawable, request, throwable)
        }
    }
}
