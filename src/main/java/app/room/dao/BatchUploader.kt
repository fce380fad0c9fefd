/*
 * Sends upload batches over HTTP and turns each response into a status code, and also reads uuids
 * by vin from a Room table. The two constructors fill the same Any fields with different objects;
 * upload and sendRequest cast them to the types the first constructor stores, while loadUuidsByVin
 * and DatabaseWriteTask cast them to those of the second. upload gets a request from the
 * RequestFactory, passes it to sendRequest, then logs the result under a prefix built from the
 * request.
 */
package app.room.dao

import androidx.camera.camera2.internal.Y_2
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.cache.DispatchingFunction1
import app.core.DatadogContext
import app.database.ExportRepository
import app.database.TaskHost
import app.datasource.FleetEntityInserter
import app.datasource.FleetQueryStatement
import app.sysinfo.VehicleInfoSource
import app.upload.LogCategory
import app.upload.LogLevel
import app.upload.RequestFactory
import app.upload.UploadRequest
import app.upload.UploadStatusOrdinals
import upload.BatchUploader as Uploader
import app.util.AppUtils
import com.melbevan.weldevex.lib.fleet.health.database.FleetVehicleHealthDatabase
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException
import java.util.Locale

class BatchUploader : Uploader {
    /**
     * Holds the RequestFactory in the upload constructor and the database in the other; upload and
     * loadUuidsByVin each cast it to the type they need.
     */
    @JvmField
    val database: Any
    /**
     * TaskHost used for every log call in upload and sendRequest; the database constructor stores
     * a FleetEntityInserter here instead.
     */
    @JvmField
    val internalLogger: Any
    /**
     * OkHttpClient cast to Call.Factory in sendRequest; the database constructor stores an
     * ExportRepository, whose joinIds DatabaseWriteTask calls.
     */
    val callFactory: Any
    val sdkVersion: Any
    val androidInfoProvider: Any
    /**
     * Lazy<String> user agent, or the statement holder that DatabaseWriteTask kind 1 acquires.
     */
    val userAgent: Any

    /** The database, for the constructor that takes one. */
    val databaseRef: RoomDatabase
        get() = database as RoomDatabase

    constructor(
        requestFactory: RequestFactory,
        internalLogger: TaskHost,
        callFactory: OkHttpClient,
        sdkVersion: String,
        androidInfoProvider: VehicleInfoSource
    ) {
        this.internalLogger = internalLogger
        this.database = requestFactory
        this.callFactory = callFactory
        this.sdkVersion = sdkVersion
        this.androidInfoProvider = androidInfoProvider
        // Lazy, so AppUtils.createUserAgent runs once, on the first sendRequest that reads it,
        // rather than during construction.
        this.userAgent = lazy { AppUtils.createUserAgent(androidInfoProvider) }
    }

    constructor(
        database: FleetVehicleHealthDatabase
    ) {
        this.callFactory = ExportRepository()
        this.database = database
        this.internalLogger = FleetEntityInserter(this, database, 2)
        this.sdkVersion = FleetQueryStatement(database, 8)
        this.androidInfoProvider = FleetQueryStatement(database, 9)
        this.userAgent = FleetQueryStatement(database, 10)
    }

    /**
     * Replaces each map value with the uuid of the summary row whose vin equals its key; keys with
     * no such row keep their value, and rows never add keys.
     */
    fun loadUuidsByVin(vinUuidMap: ArrayMap<String, String?>) {
        val vinKeys = vinUuidMap.keys
        if (vinKeys.isEmpty()) return

        // Above 999 keys the IN list would pass SQLite's default bound-parameter limit, so
        // recursiveFetchArrayMap splits the map and feeds the pieces to DispatchingFunction1.
        if (vinUuidMap.size > 999) {
            recursiveFetchArrayMap(vinUuidMap, false) { DispatchingFunction1(this, 7)(it) }
            return
        }

        val sb = newStringBuilder()
        sb.append("SELECT `uuid`,`vin` FROM `FleetVehicleHealthSummary` WHERE `vin` IN (")
        val inputSize = vinKeys.size
        // One placeholder per key, e.g. three vins give IN (?,?,?), matching the inputSize
        // arguments acquired below.
        appendPlaceholders(sb, inputSize)
        sb.append(")")

        val acquire = RoomSQLiteQuery.acquire(sb.toString(), inputSize)
        // SQLite bind indexes start at 1; keys are bound in the key set's iteration order.
        var index = 1
        for (vin in vinKeys) {
            acquire.bindString(index, vin)
            index++
        }

        val query = query(database as RoomDatabase, acquire, false, null)
        try {
            val vinColumnIndex = getColumnIndex(query, "vin")
            // Without a vin column no row can be matched; the finally still closes the cursor.
            if (vinColumnIndex == -1) return

            while (query.moveToNext()) {
                val vinKey = query.getString(vinColumnIndex)
                if (vinUuidMap.containsKey(vinKey)) {
                    // Column 0 is uuid because the SELECT lists uuid first.
                    vinUuidMap[vinKey] = query.getString(0)
                }
            }
        } finally {
            query.close()
        }
    }

    /**
     * Posts the request with OkHttp and maps the HTTP code to a status code; an IOException from
     * execute reaches the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: UploadRequest): Int {
        val requestHeaders = request.headers as Map<String, String>
        // Despite its name, this holds the DD-API-KEY header's value, found by a case-insensitive
        // name match; a request without that header skips the check.
        val userAgentHeader = requestHeaders.entries.firstOrNull {
            it.key.equals("DD-API-KEY", ignoreCase = true)
        }?.value

        // An API key that is empty or holds non-printable characters is rejected without a call
        if (userAgentHeader != null && (userAgentHeader.isEmpty() || !userAgentHeader.all { c ->
                c == '\t' || (c >= ' ' && c < 127.toChar())
            })) {
            // Same code as an HTTP 401 or 403; e.g. a key containing a newline gives 4 without any
            // network call.
            return 4
        }

        val httpRequest = Request.Builder()
            .url(request.url)
            .post(
                RequestBody.create(
                    request.contentType?.toMediaTypeOrNull(),
                    request.body
                )
            )
        for ((headerName, headerValue) in requestHeaders) {
            // Locale.US keeps the comparison independent of the device locale; each such header
            // logs its own warning.
            if (headerName.lowercase(Locale.US) == "user-agent") {
                AppUtils.logMessage(
                    internalLogger as TaskHost,
                    LogLevel.WARN,
                    LogCategory.MAINTAINER,
                    "Ignoring provided User-Agent header, because it is reserved."
                )
                continue
            }
            httpRequest.addHeader(headerName, headerValue)
        }
        // Added after the loop, so the lazy user agent is the only User-Agent sent.
        httpRequest.addHeader("User-Agent", (userAgent as Lazy<String>).value)

        return when ((callFactory as Call.Factory).newCall(httpRequest.build())
            .execute().apply {
                close()
            }
            .code) {
            // Only 202 gives 1; 408 and 429, 500 and 503, 400 and 413, and 401 and 403 each share
            // a code, and any other code, 200 included, gives 9.
            202 -> 1
            403 -> 4
            408 -> 8
            413 -> 6
            429 -> 8
            500, 503 -> 7
            400 -> 6
            401 -> 4
            else -> 9
        }
    }

    /**
     * A createRequest failure returns 3 and a send failure returns 2 without rethrowing; otherwise
     * sendRequest's code is logged and returned.
     */
    override fun upload(context: DatadogContext, batch: List<*>, metadata: ByteArray?): Int {
        val userCategory = LogCategory.USER
        val logTaskHost = internalLogger as TaskHost
        val request = try {
            (database as RequestFactory).createRequest(context, batch)
        } catch (e: Exception) {
            logTaskHost.log(
                LogLevel.ERROR,
                userCategory,
                "Unable to create the request due to probably bad data format. The batch will be dropped.",
                e
            )
            return 3
        }

        val responseCode = try {
            sendRequest(request)
        } catch (e: Throwable) {
            logTaskHost.log(LogLevel.ERROR, LogCategory.MAINTAINER, "Unable to upload batch data.", e)
            2
        }

        val batchSize = request.body.size
        val batchDescription = request.description
        val requestId = request.id
        // e.g. 512 body bytes, description "logs" and id "abc" give "Batch abc [512 bytes]
        // (logs)"; a null id gives "Batch [512 bytes] (logs)".
        val prefix = if (requestId == null) {
            "Batch [$batchSize bytes] ($batchDescription)"
        } else {
            StringBuilder("Batch ").append(requestId).append(" [").append(batchSize).append(" bytes] (").append(batchDescription).append(")").toString()
        }

        val logCategory = LogCategory.TELEMETRY
        // Log branches follow the position of the result code among the upload statuses
        when (UploadStatusOrdinals.ordinal(responseCode)) {
            0 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.VERBOSE, userCategory,
                    "$prefix sent successfully."
                )
            }
            1 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.ERROR, userCategory,
                    "$prefix failed because of a network error; we will retry later."
                )
            }
            2 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.ERROR, userCategory,
                    prefix + " failed because of an error when creating the request; the batch was dropped."
                )
            }
            3 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.ERROR, userCategory,
                    prefix + " failed because your token is invalid. Make sure that the provided token still exists and you're targeting the relevant Datadog site."
                )
            }
            4 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.WARN, userCategory,
                    prefix + " failed because of a network redirection; the batch was dropped."
                )
            }
            5 -> {
                // Branches 5 and 7 log to both the user and telemetry categories in one
                // logToTargets call.
                AppUtils.logMessageWithCategories(
                    logTaskHost, LogLevel.ERROR, listOf(userCategory, logCategory),
                    Y_2.l(
                        prefix,
                        " failed because of a processing error or invalid data; the batch was dropped."
                    )
                )
            }
            6 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.ERROR, userCategory,
                    prefix + " failed because of a server processing error; we will retry later."
                )
            }
            7 -> {
                AppUtils.logMessageWithCategories(
                    logTaskHost, LogLevel.ERROR, listOf(userCategory, logCategory),
                    Y_2.l(prefix, " failed because of a request error; we will retry later.")
                )
            }
            8 -> {
                AppUtils.logMessage(
                    logTaskHost, LogLevel.ERROR, userCategory,
                    prefix + " failed because of an unknown error; the batch was dropped."
                )
            }
        }
        return responseCode
    }
}

/** Logs [message] at [level] for [category], with no error attached. */
private fun AppUtils.logMessage(logger: TaskHost, level: LogLevel, category: LogCategory, message: String) {
    logger.log(level, category, message, null)
}

/** Logs [message] at [level] once for each of [categories], with no error attached. */
private fun AppUtils.logMessageWithCategories(
    logger: TaskHost,
    level: LogLevel,
    categories: List<LogCategory>,
    message: String
) {
    logger.logToTargets(level, categories, message, null)
}
