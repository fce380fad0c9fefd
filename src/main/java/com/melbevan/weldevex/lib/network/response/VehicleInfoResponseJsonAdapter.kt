/*
 * Converts VehicleInfoResponse objects to and from JSON through Moshi. The constructor rebuilds
 * seven property names from code-point loops and decoder calls. It packs those names into a
 * selectName options table and obtains four delegate adapters. All later work goes through the
 * private invoke, which picks a branch from the remainder of an operation code; fromJson, toJson,
 * toString and dispatch only forward to it. Reading matches names by their index in the options
 * table, and writing emits the seven names in a fixed order, each followed by its value.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.BaseKey
import app.registry.CharCodec
import app.registry.CodePointIterator
import app.registry.FieldDecoder
import app.registry.KeyDecoder
import app.registry.KeyTable
import app.registry.LiteralDecoder
import app.registry.MaskKey
import app.registry.MessageDecoder
import app.registry.NameDecoder
import app.registry.NonceKey
import app.registry.OffsetKey
import app.registry.PepperKey
import app.registry.PropertyDecoder
import app.registry.SaltKey
import app.registry.ShiftKey
import app.registry.StringDecoder
import app.registry.SymbolDecoder
import app.registry.TokenDecoder
import app.registry.TweakKey

class VehicleInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleInfoResponse>() {
    /**
     * Lookup table for reader.selectName; the read branch's when-cases depend on the index order
     * it is built with below.
     */
    @JvmField
    val options: n_2
    /**
     * Delegate for the four required string properties; the read branch rejects any JSON null it
     * returns.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>
    /**
     * Delegate for fuelType, the only string property that may stay null.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Delegate for metrics, which is required, so a null result is rejected.
     */
    @JvmField
    val vehicleHealthInfoResponseAdapter: JsonAdapter<VehicleHealthInfoResponse>
    /**
     * Delegate for location, which may be absent or null without error.
     */
    @JvmField
    val nullableLocationResponseAdapter: JsonAdapter<LocationResponse?>

    init {
        // Property names are rebuilt at runtime from encoded code points.
        val locationKey = run {
            // XOR with the key value followed by toShort keeps only the low 16 bits as a signed
            // number, so shift always lies in -32768..32767 whatever the key returns; toInt widens
            // it back for the arithmetic.
            val shift = (SaltKey.value() xor 0x9f4).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is lowered by shift plus its index, so with a shift of 3 the
                // character at index 2 drops by 5; CharCodec.of chooses the codec separately for
                // every code point.
                chars[length] = codec.fromCode(codec.toCode(codePoint) - (shift + length))
                length++
            }
            // Only the first length slots of the array are used, so the string holds exactly the
            // code points the loop produced.
            String(chars, 0, length)
        }
        val segmentIdKey = run {
            val shift = (MaskKey.value() xor (-20219)).toShort().toInt()
            val offset = (MaskKey.value() xor (-24017)).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                // Same scheme with a second fixed subtraction: a shift of 3, an offset of 1 and
                // index 2 lower the code by 6.
                chars[length] = codec.fromCode(codec.toCode(codePoint) - (shift + length) - offset)
                length++
            }
            String(chars, 0, length)
        }
        val vinKey = run {
            val shift = (ShiftKey.value() xor 6719).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                // Here the shift and index are added rather than subtracted: a shift of 4 raises
                // the code at index 1 by 5.
                chars[length] = codec.fromCode(shift + length + codec.toCode(codePoint))
                length++
            }
            String(chars, 0, length)
        }
        val vehicleIdKey = run {
            val shift = (MaskKey.value() xor (-12228)).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                // The shift is counted twice: a shift of 3 at index 1 raises the code by 7.
                chars[length] = codec.fromCode(shift + shift + length + codec.toCode(codePoint))
                length++
            }
            String(chars, 0, length)
        }
        val vehicleNameKey = run {
            val shift = (SaltKey.value() xor 0x38ce).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                // The shift is counted three times: a shift of 2 at index 1 raises the code by 7.
                chars[length] = codec.fromCode(shift + shift + shift + length + codec.toCode(codePoint))
                length++
            }
            String(chars, 0, length)
        }
        val fuelTypeKey = run {
            val shift = (MaskKey.value() xor (-12704)).toShort().toInt()
            val offset = (MaskKey.value() xor (-21524)).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                // Adds shift, index and offset together, so a shift of 2 and an offset of 3 raise
                // the code at index 4 by 9.
                chars[length] = codec.fromCode(shift + length + codec.toCode(codePoint) + offset)
                length++
            }
            String(chars, 0, length)
        }
        // The metrics name comes from StringDecoder, which takes a 16-bit parameter truncated the
        // same way as the shifts above.
        val metricsKey = StringDecoder.decode("", (OffsetKey.value() xor 0xffffb228.toInt()).toShort())
        // This order fixes the selectName indices: vin 0, vehicleId 1, vehicleName 2, fuelType 3,
        // metrics 4, location 5, segmentId 6.
        options = n_2.of(*arrayOf(vinKey, vehicleIdKey, vehicleNameKey, fuelTypeKey, metricsKey, locationKey, segmentIdKey))
        val stringPropertyName = SymbolDecoder.decode("", (ShiftKey.value() xor 0x490c).toShort())
        val adapterTag = run {
            val base = (MaskKey.value() xor (-27851)).toShort().toInt()
            val scale = (MaskKey.value() xor (-20419)).toShort().toInt()
            val chars = IntArray("".length)
            val points = CodePointIterator("")
            var length = 0
            while (points.hasNext()) {
                val codePoint = points.next()
                val codec = CharCodec.of(codePoint)
                val tableValue = KeyTable.shorts[length % KeyTable.shorts.size]
                // Each character is lowered by a table entry XORed with index*scale+base. Because
                // length % size wraps the table index, strings longer than the table reuse its
                // entries from the start.
                chars[length] = codec.fromCode(codec.toCode(codePoint) - (tableValue.toInt() xor (length * scale + base)))
                length++
            }
            String(chars, 0, length)
        }
        // The same adapterTag goes to all four a_2.e calls; each call pairs it with a target class
        // and a separately decoded name.
        stringAdapter = a_2.e(moshi, String::class.java, stringPropertyName, adapterTag)
        nullableStringAdapter = a_2.e(moshi, String::class.java,
                NameDecoder.decode("", (TweakKey.value() xor 28827).toShort()), adapterTag)
        vehicleHealthInfoResponseAdapter = a_2.e(moshi, VehicleHealthInfoResponse::class.java,
                TokenDecoder.decode("", (TweakKey.value() xor 1141).toShort(),
                        (TweakKey.value() xor 0x66ef).toShort()), adapterTag)
        nullableLocationResponseAdapter = a_2.e(moshi, LocationResponse::class.java,
                FieldDecoder.decode("", (NonceKey.value() xor (-28157)).toShort()), adapterTag)
    }

    // Routes an operation code to the matching adapter operation.
    private operator fun invoke(i: Int, vararg objArr: Any?): Any? {
        // The branch depends on the remainder of i by a divisor derived from ShiftKey.value(). The
        // case labels 1, 2 and 6462 are therefore remainders, not the raw codes the public methods
        // pass.
        when (i % (0xf15c6bc0.toInt() xor ShiftKey.value())) {
            1 -> {
                // objArr is indexed without checks, so this branch needs a JsonReader at position
                // 0.
                val reader = objArr[0] as JsonReader
                reader.beginObject()
                // Each slot stays null until its name appears; a repeated name overwrites the
                // earlier value.
                var vin: String? = null
                var vehicleId: String? = null
                var vehicleName: String? = null
                var fuelType: String? = null
                var metrics: VehicleHealthInfoResponse? = null
                var location: LocationResponse? = null
                var segmentId: String? = null
                // These names are only needed for error messages, and they are assigned inside the
                // loop below.
                lateinit var vinKey: String
                lateinit var vehicleIdKey: String
                lateinit var vehicleNameKey: String
                lateinit var metricsKey: String
                lateinit var segmentIdKey: String
                while (true) {
                    val hasNext = reader.hasNext()
                    // The names are rebuilt on every pass before the hasNext result is acted on.
                    // Even an empty object therefore assigns them before the break, and the checks
                    // after the loop never read an uninitialized lateinit.
                    vinKey = run {
                        val shift = (BaseKey.value() xor (-10778)).toShort().toInt()
                        val chars = IntArray("".length)
                        val points = CodePointIterator("")
                        var length = 0
                        while (points.hasNext()) {
                            val codePoint = points.next()
                            val codec = CharCodec.of(codePoint)
                            // Uses shift XOR index rather than a sum: a shift of 6 at index 3
                            // lowers the code by 5.
                            chars[length] = codec.fromCode(codec.toCode(codePoint) - (shift xor length))
                            length++
                        }
                        String(chars, 0, length)
                    }
                    vehicleIdKey = KeyDecoder.decode("", (TweakKey.value() xor 0x5248).toShort(),
                            (TweakKey.value() xor 23899).toShort())
                    vehicleNameKey = PropertyDecoder.decode("", (ShiftKey.value() xor 0x11fb).toShort(),
                            (ShiftKey.value() xor 999).toShort())
                    metricsKey = run {
                        val offset = (SaltKey.value() xor 0x599f).toShort().toInt()
                        val scale = (SaltKey.value() xor 0x787d).toShort().toInt()
                        val chars = IntArray("".length)
                        val points = CodePointIterator("")
                        var length = 0
                        while (points.hasNext()) {
                            val codePoint = points.next()
                            val codec = CharCodec.of(codePoint)
                            // Adds (index*scale) XOR offset, so the amount added changes with
                            // position rather than growing by one per character.
                            chars[length] = codec.fromCode(((length * scale) xor offset) + codec.toCode(codePoint))
                            length++
                        }
                        String(chars, 0, length)
                    }
                    segmentIdKey = run {
                        val shift = (OffsetKey.value() xor (-26592)).toShort().toInt()
                        val chars = IntArray("".length)
                        val points = CodePointIterator("")
                        var length = 0
                        while (points.hasNext()) {
                            val codePoint = points.next()
                            val codec = CharCodec.of(codePoint)
                            chars[length] = codec.fromCode(codec.toCode(codePoint) - (shift + length))
                            length++
                        }
                        String(chars, 0, length)
                    }
                    if (!hasNext) {
                        break
                    }
                    // -1 means a name outside options; skipping both the name and its value lets
                    // unknown fields pass without failing the read.
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            vin = this.stringAdapter.fromJson(reader)
                            if (vin == null) {
                                // An explicit JSON null for a required property fails immediately,
                                // before the rest of the object is read.
                                throw Util.unexpectedNull(vinKey, vinKey, reader)
                            }
                        }
                        1 -> {
                            vehicleId = this.stringAdapter.fromJson(reader)
                            if (vehicleId == null) {
                                throw Util.unexpectedNull(vehicleIdKey, vehicleIdKey, reader)
                            }
                        }
                        2 -> {
                            vehicleName = this.stringAdapter.fromJson(reader)
                            if (vehicleName == null) {
                                throw Util.unexpectedNull(vehicleNameKey, vehicleNameKey, reader)
                            }
                        }
                        // A null fuelType is accepted as is.
                        3 -> fuelType = this.nullableStringAdapter.fromJson(reader)
                        4 -> {
                            metrics = this.vehicleHealthInfoResponseAdapter.fromJson(reader)
                            if (metrics == null) {
                                throw Util.unexpectedNull(metricsKey, metricsKey, reader)
                            }
                        }
                        // A null location is accepted as is.
                        5 -> location = this.nullableLocationResponseAdapter.fromJson(reader)
                        6 -> {
                            segmentId = this.stringAdapter.fromJson(reader)
                            if (segmentId == null) {
                                throw Util.unexpectedNull(segmentIdKey, segmentIdKey, reader)
                            }
                        }
                    }
                }
                reader.endObject()
                // These checks run after endObject in a fixed order, so when several required
                // properties are absent, only the first one in this order is reported.
                if (vin == null) {
                    throw Util.missingProperty(vinKey, vinKey, reader)
                }
                if (vehicleId == null) {
                    throw Util.missingProperty(vehicleIdKey, vehicleIdKey, reader)
                }
                if (vehicleName == null) {
                    throw Util.missingProperty(vehicleNameKey, vehicleNameKey, reader)
                }
                if (metrics == null) {
                    throw Util.missingProperty(metricsKey, metricsKey, reader)
                }
                if (segmentId == null) {
                    throw Util.missingProperty(segmentIdKey, segmentIdKey, reader)
                }
                // fuelType and location may still be null here, while every other argument has
                // been checked non-null.
                return VehicleInfoResponse(vin, vehicleId, vehicleName, fuelType, metrics, location, segmentId)
            }

            2 -> {
                val writer = objArr[0] as JsonWriter
                // The cast to a nullable type lets a null value through, so the check below can
                // throw with its own message.
                val value_ = objArr[1] as VehicleInfoResponse?
                if (value_ == null) {
                    throw NullPointerException(MessageDecoder.decode("", (TweakKey.value() xor 20473).toShort(),
                            (TweakKey.value() xor 20501).toShort()))
                }
                // Names are written in the same sequence as the options table, and each name is
                // followed at once by its value through the matching adapter.
                writer.beginObject()
                writer.name(FieldDecoder.decode("", (TweakKey.value() xor 10062).toShort()))
                this.stringAdapter.toJson(writer, value_.vin)
                writer.name(run {
                    val shift = (MaskKey.value() xor (-27610)).toShort().toInt()
                    val chars = IntArray("".length)
                    val points = CodePointIterator("")
                    var length = 0
                    while (points.hasNext()) {
                        val codePoint = points.next()
                        val codec = CharCodec.of(codePoint)
                        // Adds index XOR shift to each code, so a shift of 2 at index 3 raises it
                        // by 1.
                        chars[length] = codec.fromCode((length xor shift) + codec.toCode(codePoint))
                        length++
                    }
                    String(chars, 0, length)
                })
                this.stringAdapter.toJson(writer, value_.vehicleId)
                writer.name(run {
                    val shift = (BaseKey.value() xor (-29061)).toShort().toInt()
                    val chars = IntArray("".length)
                    val points = CodePointIterator("")
                    var length = 0
                    while (points.hasNext()) {
                        val codePoint = points.next()
                        val codec = CharCodec.of(codePoint)
                        // Subtracts index XOR shift, the mirror of the loop used for the previous
                        // name.
                        chars[length] = codec.fromCode(codec.toCode(codePoint) - (length xor shift))
                        length++
                    }
                    String(chars, 0, length)
                })
                this.stringAdapter.toJson(writer, value_.vehicleName)
                writer.name(run {
                    val shift = (SaltKey.value() xor 13044).toShort().toInt()
                    val offset = (SaltKey.value() xor 9282).toShort().toInt()
                    val chars = IntArray("".length)
                    val points = CodePointIterator("")
                    var length = 0
                    while (points.hasNext()) {
                        val codePoint = points.next()
                        val codec = CharCodec.of(codePoint)
                        // Raises each code by shift plus index minus offset: a shift of 5, an
                        // offset of 2 and index 1 give +4.
                        chars[length] = codec.fromCode(shift + length + codec.toCode(codePoint) - offset)
                        length++
                    }
                    String(chars, 0, length)
                })
                // The fuelType name is always written, and the nullable adapter handles a null
                // value.
                this.nullableStringAdapter.toJson(writer, value_.fuelType)
                writer.name(PropertyDecoder.decode("", (PepperKey.value() xor 0x7c1e).toShort(),
                        (PepperKey.value() xor 6241).toShort()))
                this.vehicleHealthInfoResponseAdapter.toJson(writer, value_.metrics)
                writer.name(LiteralDecoder.decode("", (MaskKey.value() xor (-689)).toShort(),
                        (MaskKey.value() xor (-14845)).toShort()))
                // As with fuelType, the location name is written even when the value is null.
                this.nullableLocationResponseAdapter.toJson(writer, value_.location)
                writer.name(run {
                    val shift = (SaltKey.value() xor 19039).toShort().toInt()
                    val chars = IntArray("".length)
                    val points = CodePointIterator("")
                    var length = 0
                    while (points.hasNext()) {
                        val codePoint = points.next()
                        val codec = CharCodec.of(codePoint)
                        // Lowers each code by shift plus index, the same form used for locationKey
                        // in the constructor.
                        chars[length] = codec.fromCode(codec.toCode(codePoint) - (shift + length))
                        length++
                    }
                    String(chars, 0, length)
                })
                this.stringAdapter.toJson(writer, value_.segmentId)
                writer.endObject()
            }

            6462 -> {
                // Builds the two strings that a_2.n combines with the constant 41 to produce the
                // result used by toString.
                val label = TokenDecoder.decode("", (MaskKey.value() xor (-13564)).toShort(),
                        (MaskKey.value() xor (-23804)).toShort())
                val suffix = run {
                    val shift = (SaltKey.value() xor 0x5bed).toShort().toInt()
                    val chars = IntArray("".length)
                    val points = CodePointIterator("")
                    var length = 0
                    while (points.hasNext()) {
                        val codePoint = points.next()
                        val codec = CharCodec.of(codePoint)
                        chars[length] = codec.fromCode(codec.toCode(codePoint) - (shift + shift + shift + length))
                        length++
                    }
                    String(chars, 0, length)
                }
                return a_2.n(41, label, suffix)
            }

            else -> {
                // Any remainder without a case yields null, which makes the casts in fromJson and
                // toString throw.
                return null
            }
        }
        // Reached only after the write branch, which produces no value.
        return null
    }

    override fun fromJson(reader: JsonReader): VehicleInfoResponse {
        // The cast expects the chosen branch to return a VehicleInfoResponse, so a null or any
        // other result throws here.
        return invoke(408001, reader) as VehicleInfoResponse
    }

    override fun toJson(writer: JsonWriter, value_: VehicleInfoResponse?) {
        // The return value of invoke is discarded because writing only has side effects on the
        // writer.
        invoke(319602, writer, value_)
    }

    override fun toString(): String {
        // The result must be a String, or the cast fails.
        return invoke(305662) as String
    }

    /**
     * Public route into the same dispatcher, passing the arguments through unchanged; callers must
     * supply the argument types that the selected branch casts to.
     */
    fun dispatch(i: Int, vararg objArr: Any?): Any? {
        return invoke(i, *objArr)
    }
}
