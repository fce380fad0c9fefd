/*
 * Collects unrelated adapters in one class that implements many interfaces, with an integer kind
 * that only changes how equals and hashCode behave. The companion holds stateless helpers:
 * choosing a user-action tracking strategy by SDK level, turning a search Place into a
 * GeoCodeAddress, building ByteSequence values from base64, hex, UTF-8 or raw bytes, reading a
 * distance unit, checking a JWT's expiry, and picking a RUM or telemetry model by its "type"
 * field. On the instance, serialize writes network details to JSON and deserialize reads the
 * "type" field, passes it to deserializeEvent, and logs failures and returns null instead of
 * throwing. Other members map remote-command outcomes and an assigned-vehicle response to app
 * models, read the system clocks, or return fixed values. The only instance state is kind, so any
 * method can be called at any time and in any order.
 */
package app.notify

import android.os.Build
import android.os.SystemClock
import android.util.Base64

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.gestures.DatadogGesturesTracker as TouchGestureTracker
import app.image.CacheKey
import app.image.DiskCacheStore
import app.logs.InternalLoggerHolder
import app.remote.switchmaps.AlreadyOnFailure
import app.remote.switchmaps.CommandStatusConflict
import app.remote.switchmaps.DeepSleepCause
import app.remote.switchmaps.DoorsAjarFailure
import app.remote.switchmaps.RemoteFailureReason
import app.remote.switchmaps.TimeoutFailure
import app.upload.BatchWriter
import app.upload.LogCategory
import app.upload.LogLevel
import buffer.Base64Alphabet
import buffer.ByteChecks
import buffer.ByteSequence
import builders.ObjectBuilder
import clock.UptimeClock
import clock.WallClock
import components.ComponentHandler
import consumers.ComponentConsumer
import factories.NetworkStateFactory
import fragments.FragmentHost
import com.google.android.gms.internal.mlkit_vision_text_common.SharedHelpers
import app.telemetry.bridge.Logger as LogForwarder
import media.MediaSourceSetter
import com.datadog.android.api.context.NetworkInfo as NetworkDetails
import com.datadog.android.api.context.NetworkInfo as NetworkState
import network.jsonValue
import persistence.BatchDataWriter
import persistence.ModelDeserializer
import app.remote2.RemoteCommandMessages as RemoteCommandMessageProvider
import span.HexDigits
import support.ContentWriter
import sync.SyncLock
import tracking.UserActionTrackingStrategyApi29 as UserActionStrategyApi29
import tracking.UserActionTrackingStrategyLegacy as UserActionStrategyLegacy
import useraction.TargetAttributesProvider
import strategy.UserActionTrackingStrategy as UserActionStrategy
import versioning.VersionHolder

import com.bumptech.glide.manager.m_2
import com.datadog.android.core.persistence.Serializer as ModelSerializer
import com.datadog.android.rum.model.ActionEvent
import com.datadog.android.rum.model.ErrorEvent
import com.datadog.android.rum.model.LongTaskEvent
import com.datadog.android.rum.model.ResourceEvent
import com.datadog.android.rum.model.ViewEvent
import com.datadog.android.telemetry.model.TelemetryDebugEvent
import com.datadog.android.telemetry.model.TelemetryErrorEvent
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteCommandMessage
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.network.response.DoorAjar
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.GeoCodeAddress
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.here.sdk.search.Place

import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit

import com.melbevan.weldevex.lib.model.association.CurrentlyAssignedVehicle
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import com.melbevan.weldevex.lib.network.response.AssignedVehicleResponse
import org.json.JSONException
import org.json.JSONObject
import app.battery.status.SwitchLambda
import com.melbevan.weldevex.lib.model.user.UserDetails
import com.melbevan.weldevex.lib.network.response.UserDetailsResponse

// Variant 0 compares instances by class; every other variant uses identity.
class RumEventMapper(@JvmField val kind: Int) : ModelSerializer<NetworkDetails>, ComponentConsumer<Fragment>,
    ModelDeserializer<JsonObject, Any>, NetworkStateFactory, WallClock, ComponentHandler<Fragment>,
    RemoteCommandMessageProvider, VersionHolder, m_2, DiskCacheStore, UptimeClock, BatchDataWriter, ObjectBuilder,
    mapper.LocationMapper, (UserDetailsResponse) -> UserDetails {

    /**
     * Both arguments are ignored, so every mapper built this way has kind 18 and uses identity
     * equality.
     */
    constructor(host: FragmentHost, manager: FragmentManager) : this(18)

    companion object {
        // The caller's providers come first and one default TargetAttributesProvider is always
        // appended last, so the gesture tracker never gets an empty provider array.
        @JvmStatic
        fun createUserActionTrackingStrategy(
            mapper: RumEventMapper,
            targetAttributesProviders: Array<TargetAttributesProvider>,
            interactionPredicate: MediaSourceSetter
        ): UserActionStrategy {
            val providers = targetAttributesProviders + arrayOf(TargetAttributesProvider())
            val gestureTracker = TouchGestureTracker(providers, interactionPredicate)
            // Build.VERSION_CODES.Q is API 29, so devices on 29 or newer get the API 29 strategy
            // and all older devices get the legacy one, both wrapping the same tracker.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                UserActionStrategyApi29(gestureTracker)
            } else {
                UserActionStrategyLegacy(gestureTracker)
            }
        }

        // A null place gives null; otherwise every address field is copied as is, nulls included.
        @JvmStatic
        fun toGeoCodeAddress(place: Place?): GeoCodeAddress? {
            val coordinates: Coordinates? = null
            var address: GeoCodeAddress? = null
            if (place != null) {
                val latitude: Double? = place.geoCoordinates?.latitude
                val longitude: Double? = place.geoCoordinates?.longitude
                val city = place.address.city
                val countryCode = place.address.countryCode
                val postalCode = place.address.postalCode
                val houseNumOrName = place.address.houseNumOrName
                val addressText = place.address.addressText
                val state = place.address.state
                val street = place.address.street
                // Coordinates are built only when both latitude and longitude are present, so a
                // place with just one of them, or with no geoCoordinates, gets a null location.
                val location = if (latitude != null && longitude != null) Coordinates(latitude, longitude) else coordinates
                address = GeoCodeAddress(
                    houseNumOrName,
                    street,
                    city,
                    state,
                    postalCode,
                    addressText,
                    countryCode,
                    location
                )
            }
            return address
        }

        // Accepts both the standard and the URL-safe alphabet; returns null on invalid input.
        @JvmStatic
        fun decodeBase64(s: String): ByteSequence? {
            val base64 = Base64Alphabet.BASE64
            // Ignore trailing padding and whitespace.
            var limit = s.length
            // Scans back from the end, so "QQ==\n" stops at length 2; only trailing '=' is dropped
            // this way, and an '=' inside the text is later rejected as an invalid character.
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }
            // An upper bound of 6 bits per kept character: 8 kept characters give 48 / 8 = 6
            // bytes. The product is taken as a Long so a very long input can't overflow before the
            // division.
            val outCount = (limit * 6L / 8L).toInt()
            var out = ByteArray(outCount)
            var pos = 0
            var inCount = 0
            var word = 0
            var outPos = 0
            while (pos < limit) {
                // Each accepted character code becomes its 6-bit value, and the two symbol pairs
                // let standard and URL-safe input share this loop. Whitespace inside the text is
                // skipped without counting.
                var bits = s[pos].code
                if (65 <= bits && bits < 91) {
                    bits -= 65
                } else if (97 <= bits && bits < 123) {
                    bits -= 71
                } else if (48 <= bits && bits < 58) {
                    bits += 4
                } else if (bits == 43 || bits == 45) {
                    bits = 62
                } else if (bits == 47 || bits == 95) {
                    bits = 63
                } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                    pos++
                    continue
                } else {
                    // A single character outside the alphabet rejects the whole input, so no
                    // partial result is ever returned.
                    return null
                }
                // Older characters stay above bit 24 of word, but every write keeps only 8 bits
                // through toByte, so they never reach the output.
                word = bits or (word shl 6)
                inCount++
                if (inCount % 4 == 0) {
                    out[outPos] = (word shr 16).toByte()
                    out[outPos + 1] = (word shr 8).toByte()
                    out[outPos + 2] = word.toByte()
                    outPos += 3
                }
                pos++
            }
            when (inCount % 4) {
                // One leftover character holds only 6 bits, not enough for a byte, so the length
                // is invalid.
                1 -> return null
                2 -> {
                    // Two leftover characters hold 12 bits in the low end of word; shifting left
                    // 12 and right 16 keeps the top 8 of them as one byte, and the low 4 bits are
                    // dropped.
                    out[outPos] = ((word shl 12) shr 16).toByte()
                    outPos++
                }
                // Three leftover characters hold 18 bits; shifting left 6 makes them the top 18 of
                // a 24-bit group, and the first two bytes of that group are written.
                3 -> {
                    val shifted = word shl 6
                    out[outPos] = (shifted shr 16).toByte()
                    out[outPos + 1] = (shifted shr 8).toByte()
                    outPos += 2
                }
            }
            // Skipped whitespace or a short final group leaves fewer bytes than the estimate; for
            // example, "QUJD" plus a trailing "QQ" estimates 4 and writes 4, while "QU JD"
            // estimates 3 and writes 3 after trimming.
            if (outPos != outCount) {
                out = out.copyOf(outPos)
            }
            return ByteSequence(out)
        }

        // Odd lengths throw before any digit is read. Each pair gives one byte with the first
        // digit as the high nibble: digits decoding to 1 and 15 give 16 + 15 = 31.
        @JvmStatic
        fun decodeHex(s: String): ByteSequence {
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }
            val size = s.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val index = i * 2
                val high = HexDigits.decodeHexDigit(s[index]) shl 4
                bytes[i] = (HexDigits.decodeHexDigit(s[index + 1]) + high).toByte()
            }
            return ByteSequence(bytes)
        }

        // The source string is stored on the sequence next to its UTF-8 bytes.
        @JvmStatic
        fun encodeUtf8(s: String): ByteSequence {
            val bytes = s.toByteArray(Charsets.UTF_8)
            val byteSequence = ByteSequence(bytes)
            byteSequence.utf8 = s
            return byteSequence
        }

        // Only "km" in any letter case gives KM; null, empty and every other text give MILES.
        @JvmStatic
        fun toDistanceUnit(s: String?): DistanceUnit {
            val lower = s?.lowercase(Locale.getDefault())
            return if (lower == "km") DistanceUnit.KM else DistanceUnit.MILES
        }

        // True while the token's "exp" claim lies more than 30 seconds in the future.
        @JvmStatic
        fun isTokenValid(jwtToken: String): Boolean {
            // Splits on '.' and drops trailing empty pieces, so the second piece, index 1, is the
            // payload between the header and the signature.
            val parts = Regex("\\.").split(jwtToken, 0).dropLastWhile { it.isEmpty() }
            // The payload is decoded with the URL-safe alphabet and read as text in the platform
            // default charset.
            val decoded = Base64.decode(parts.toTypedArray()[1], Base64.URL_SAFE)
            val payload = String(decoded, Charset.defaultCharset())
            val expiresAtMillis = try {
                val json = JSONObject(payload)
                val exp = json.getString("exp")
                // "exp" is read in seconds and turned into milliseconds: an exp of 1000 becomes
                // 1,000,000.
                TimeUnit.SECONDS.toMillis(exp.toLong())
            } catch (e: JSONException) {
                LogForwarder.logError()
                // An unparsable payload or a missing "exp" is logged and treated as expired at 0,
                // so the method returns false.
                0L
            }
            // With exp 1000, the token counts as valid only while the clock reads below 970,000
            // ms; the 30-second margin marks tokens that are about to expire as invalid.
            return expiresAtMillis - 30000L > System.currentTimeMillis()
        }

        @JvmStatic
        fun toByteSequence(bytes: ByteArray): ByteSequence {
            val empty = ByteSequence.EMPTY
            val length = bytes.size
            // The whole array is checked as offset 0 and count bytes.size, then copied, so later
            // changes to the caller's array never show in the sequence.
            ByteChecks.checkOffsetAndCount(bytes.size, 0, length)
            return ByteSequence(bytes.copyOfRange(0, length))
        }

        // Picks the model class from type; for "telemetry" it also reads telemetry.status. Any
        // type or status that isn't matched, null included, ends in a JsonParseException.
        @JvmStatic
        fun deserializeEvent(type: String?, jsonObject: JsonObject): Any {
            if (type != null) {
                when (type) {
                    "action" -> return ActionEvent.fromJsonObject(jsonObject)
                    "resource" -> return ResourceEvent.fromJsonObject(jsonObject)
                    "view" -> return ViewEvent.fromJsonObject(jsonObject)
                    "error" -> return ErrorEvent.fromJsonObject(jsonObject)
                    "long_task" -> return LongTaskEvent.fromJsonObject(jsonObject)
                    "telemetry" -> {
                        // This chain requires a "telemetry" object with a "status" primitive; the
                        // Gson accessors fail if either is absent.
                        val status = jsonObject.getAsJsonObject("telemetry").getAsJsonPrimitive("status").asString
                        if (status == "debug") {
                            return TelemetryDebugEvent.fromJsonObject(jsonObject)
                        }
                        // Only "debug" and "error" are accepted statuses; "debug" has already
                        // returned, so here only "error" gets through.
                        if (status != "error") {
                            throw JsonParseException(
                                SharedHelpers.concat("We could not deserialize the telemetry event with status: ", status)
                            )
                        }
                        return TelemetryErrorEvent.fromJsonObject(jsonObject)
                    }
                }
            }
            // Reached for a null type and for any type without a branch, such as "session".
            throw JsonParseException(SharedHelpers.concat("We could not deserialize the event with type: ", type))
        }
    }

    /**
     * Writes nothing and reports failure for every element.
     */
    override fun write(writer: BatchWriter, element: Any?): Boolean = false

    override fun accept(component: Fragment) {}

    override fun updateDiskCacheKey(keyBytes: ByteArray?, value: Any?, messageDigest: MessageDigest?) {}

    override fun setVersion(value: String) {}

    /**
     * Each call returns a new SyncLock, so no two callers share the object.
     */
    override fun build(): Any = SyncLock()

    /**
     * Each call returns a new NetworkState.
     */
    override fun create(): NetworkState = NetworkState()

    override fun equals(other: Any?): Boolean {
        when (kind) {
            // For kind 0, other's kind is never read, so this mapper equals any RumEventMapper. A
            // null other has no class and gives false.
            0 -> {
                var result = true
                if (this !== other) {
                    val otherClass = other?.javaClass
                    if (RumEventMapper::class.java != otherClass) {
                        result = false
                    }
                }
                return result
            }
            else -> return super.equals(other)
        }
    }

    /**
     * Kind 0 hashes by class so that all mappers it treats as equal share one hash, as equals
     * requires; other kinds fall back to identity hashing.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> RumEventMapper::class.java.hashCode()
        else -> super.hashCode()
    }

    /**
     * Wall-clock time, which can jump when the user or network changes the clock; elapsedRealtime
     * below does not.
     */
    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** Kind 9, the profile response mapper of the user details use case. */
    override fun invoke(p1: UserDetailsResponse): UserDetails = SwitchLambda(null, 18).invoke(p1) as UserDetails

    /**
     * Does nothing with the item it receives.
     */
    override fun g(item: Any?) {}

    /**
     * The assigned vehicle from its details; missing text fields become empty strings and the
     * response carries no segment id. No vehicle in the response gives a null vehicle.
     */
    fun map(response: AssignedVehicleResponse): CurrentlyAssignedVehicle =
        CurrentlyAssignedVehicle(response.vehicle?.let { vehicle ->
            val details = vehicle.details
            // vehicleId is passed as is; only the four text fields get the empty-string default.
            Vehicle(
                details.vin.orEmpty(),
                details.vehicleId,
                details.vehicleName.orEmpty(),
                details.vehicleModel.orEmpty(),
                details.vehicleYear.orEmpty(),
                null
            )
        })

    /**
     * Only LOCK and UNLOCK have a success message; the climate controls get null.
     */
    override fun getSuccessCommandMessage(control: RemoteControl): RemoteCommandMessage? =
        when (control) {
            RemoteControl.LOCK -> RemoteCommandMessage.LOCK_SUCCESS
            RemoteControl.UNLOCK -> RemoteCommandMessage.UNLOCK_SUCCESS
            else -> null
        }

    /**
     * Same split as the success messages: a climate control gets no issuing message.
     */
    override fun getIssuingCommandMessage(control: RemoteControl): RemoteCommandMessage? =
        when (control) {
            RemoteControl.LOCK -> RemoteCommandMessage.LOCKING
            RemoteControl.UNLOCK -> RemoteCommandMessage.UNLOCKING
            else -> null
        }

    /**
     * This when has no else branch, so it must name every RemoteControl value; a new control won't
     * compile until it gets a branch here.
     */
    override fun getPressAndHoldHintMessage(control: RemoteControl): RemoteCommandMessage =
        when (control) {
            RemoteControl.LOCK, RemoteControl.UNLOCK -> RemoteCommandMessage.PRESS_AND_HOLD_TO_LOCK_UNLOCK
            RemoteControl.CLIMATE_START, RemoteControl.CLIMATE_STOP ->
                RemoteCommandMessage.PRESS_AND_HOLD
        }

    /**
     * Reason comes first, then control: the first three reasons give one message whatever the
     * control, while deep sleep, doors ajar and all other reasons also look at the control or the
     * door list.
     */
    override fun getFailureCommandMessage(control: RemoteControl, failureReason: RemoteFailureReason): RemoteCommandMessage =
        when (failureReason) {
            // These two climate-start messages are returned even when the failed command was a
            // lock or an unlock.
            AlreadyOnFailure -> RemoteCommandMessage.CLIMATE_START_FAILURE_VEHICLE_ALREADY_RUNNING
            CommandStatusConflict -> RemoteCommandMessage.CLIMATE_START_FAILURE_STARTED_MAX_TIMES
            TimeoutFailure -> RemoteCommandMessage.TIMEOUT_ERROR
            // CLIMATE_STOP has no deep-sleep message of its own, so it falls to GENERIC_ERROR.
            DeepSleepCause -> when (control) {
                RemoteControl.LOCK, RemoteControl.UNLOCK -> RemoteCommandMessage.LOCK_UNLOCK_FAILURE_DEEP_SLEEP
                RemoteControl.CLIMATE_START -> RemoteCommandMessage.CLIMATE_START_FAILURE_DEEP_SLEEP
                else -> RemoteCommandMessage.GENERIC_ERROR
            }
            is DoorsAjarFailure -> if (failureReason.doorsAjar.size == 1) {
                // With exactly one door, each door gets its own message; for example, [HOOD] gives
                // LOCK_FAILURE_HOOD_AJAR.
                when (failureReason.doorsAjar.first()) {
                    DoorAjar.REAR_RIGHT -> RemoteCommandMessage.LOCK_FAILURE_REAR_RIGHT_DOOR_AJAR
                    DoorAjar.REAR_LEFT -> RemoteCommandMessage.LOCK_FAILURE_REAR_LEFT_DOOR_AJAR
                    DoorAjar.FRONT_PASSENGER -> RemoteCommandMessage.LOCK_FAILURE_FRONT_PASSENGER_DOOR_AJAR
                    DoorAjar.FRONT_LEFT -> RemoteCommandMessage.LOCK_FAILURE_FRONT_LEFT_DOOR_AJAR
                    DoorAjar.FRONT_RIGHT -> RemoteCommandMessage.LOCK_FAILURE_FRONT_RIGHT_DOOR_AJAR
                    DoorAjar.DRIVER -> RemoteCommandMessage.LOCK_FAILURE_DRIVER_DOOR_AJAR
                    // Doors that can't be placed are reported as if all doors should be checked.
                    DoorAjar.UNKNOWN, DoorAjar.UNKNOWN_FRONT, DoorAjar.UNKNOWN_REAR,
                    DoorAjar.ALL_DOORS -> RemoteCommandMessage.LOCK_FAILURE_CHECK_ALL_DOORS
                    DoorAjar.HOOD -> RemoteCommandMessage.LOCK_FAILURE_HOOD_AJAR
                    DoorAjar.TAILGATE -> RemoteCommandMessage.LOCK_FAILURE_TAILGATE_AJAR
                    DoorAjar.INNER_TAILGATE -> RemoteCommandMessage.LOCK_FAILURE_INNER_TAILGATE_AJAR
                    DoorAjar.REAR_CARGO_LEFT -> RemoteCommandMessage.LOCK_FAILURE_REAR_CARGO_LEFT_AJAR
                    DoorAjar.REAR_CARGO_RIGHT -> RemoteCommandMessage.LOCK_FAILURE_REAR_CARGO_RIGHT_AJAR
                    DoorAjar.SLIDING_LEFT -> RemoteCommandMessage.LOCK_FAILURE_SLIDING_LEFT_DOOR_AJAR
                    DoorAjar.SLIDING_RIGHT -> RemoteCommandMessage.LOCK_FAILURE_SLIDING_RIGHT_DOOR_AJAR
                }
            } else if (failureReason.doorsAjar.size > 1) {
                // Two or more doors, such as [HOOD, DRIVER], always give the check-all-doors
                // message.
                RemoteCommandMessage.LOCK_FAILURE_CHECK_ALL_DOORS
            } else {
                // An empty door list gives the generic lock failure, whatever the control.
                RemoteCommandMessage.LOCK_FAILURE_GENERIC
            }
            else -> when (control) {
                // Any other reason gives the generic message for LOCK or UNLOCK, and GENERIC_ERROR
                // for the climate controls.
                RemoteControl.LOCK -> RemoteCommandMessage.LOCK_FAILURE_GENERIC
                RemoteControl.UNLOCK -> RemoteCommandMessage.UNLOCK_FAILURE_GENERIC
                else -> RemoteCommandMessage.GENERIC_ERROR
            }
        }

    /**
     * The version is always empty, whatever setVersion received.
     */
    override fun getVersion(): String = ""

    /**
     * Every lookup misses; put stores nothing, so no key is ever found.
     */
    override fun get(key: CacheKey?): File? = null

    /**
     * Time since boot, including deep sleep, which never goes backwards when the wall clock
     * changes.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    override fun put(key: CacheKey?, writer: ContentWriter?) {}

    override fun handleComponent(component: Fragment) {}

    /**
     * Connectivity is always written; each other field is added only when it is non-null, so a
     * missing key means null, not zero.
     */
    override fun serialize(model: NetworkDetails): String {
        val jsonObject = JsonObject()
        jsonObject.add("connectivity", JsonPrimitive(model.connectivity.jsonValue))
        val carrierName = model.carrierName
        if (carrierName != null) {
            jsonObject.addProperty("carrier_name", carrierName)
        }
        val carrierId = model.carrierId
        if (carrierId != null) {
            // The numeric fields go through the shared helper as long properties under snake_case
            // keys.
            SharedHelpers.addLongProperty(carrierId, jsonObject, "carrier_id")
        }
        val upKbps = model.upKbps
        if (upKbps != null) {
            SharedHelpers.addLongProperty(upKbps, jsonObject, "up_kbps")
        }
        val downKbps = model.downKbps
        if (downKbps != null) {
            SharedHelpers.addLongProperty(downKbps, jsonObject, "down_kbps")
        }
        val strength = model.strength
        if (strength != null) {
            SharedHelpers.addLongProperty(strength, jsonObject, "strength")
        }
        val cellularTechnology = model.cellularTechnology
        if (cellularTechnology != null) {
            jsonObject.addProperty("cellular_technology", cellularTechnology)
        }
        // The object is written as compact JSON text.
        return jsonObject.asJsonObject.toString()
    }

    /**
     * Returns the deserialized model, or null after logging when deserializeEvent or the Gson
     * accessors fail.
     */
    override fun deserialize(model: JsonObject): Any? {
        val telemetry = LogCategory.TELEMETRY
        val maintainer = LogCategory.MAINTAINER
        val error = LogLevel.ERROR
        var event: Any? = null
        try {
            // A missing "type" yields a null primitive, which passes null to deserializeEvent and
            // ends in its JsonParseException.
            val typePrimitive = model.getAsJsonPrimitive("type")
            event = deserializeEvent(typePrimitive?.asString, model)
        } catch (e: JsonParseException) {
            // Both failures are logged at ERROR to the maintainer and telemetry targets, with the
            // whole JSON formatted into the message in Locale.US. Only these two exception types
            // are caught; any other reaches the caller.
            val locale = Locale.US
            InternalLoggerHolder.logger.logToTargets(
                error, listOf(maintainer, telemetry),
                androidx.compose.animation.b.u(
                    arrayOf<Any?>(model), 1, locale,
                    "Error while trying to deserialize the serialized RumEvent: %s", "format(locale, this, *args)"
                ), e
            )
        } catch (e: IllegalStateException) {
            val locale = Locale.US
            InternalLoggerHolder.logger.logToTargets(
                error, listOf(maintainer, telemetry),
                androidx.compose.animation.b.u(
                    arrayOf<Any?>(model), 1, locale,
                    "Error while trying to deserialize the serialized RumEvent: %s", "format(locale, this, *args)"
                ), e
            )
        }
        // Null whenever one of the catches above ran.
        return event
    }
}
