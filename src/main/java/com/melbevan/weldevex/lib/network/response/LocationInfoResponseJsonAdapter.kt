/*
 * Converts LocationInfoResponse objects to and from JSON through Moshi. The constructor builds
 * fourteen JSON key names into a JsonReader.Options table. It also obtains six delegate adapters,
 * each through AdapterLookup with a name computed at run time and one shared argument. fromJson
 * walks the object's keys, matches each one by its position in the options table, and passes the
 * value to the delegate for that property. toJson writes the same fourteen keys in a fixed order,
 * each followed by its delegate's output, and recomputes each key name from seed values every time
 * it writes it.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.AdapterLookup
import java.lang.reflect.Constructor
import app.registry.BaseSeed
import app.registry.CharCipher
import app.registry.CodePointReader
import app.registry.FieldCipher
import app.registry.GlyphCipher
import app.registry.GlyphCodec
import app.registry.LabelCipher
import app.registry.LiteralCipher
import app.registry.MaskSeed
import app.registry.MessageCipher
import app.registry.NameCipher
import app.registry.OffsetSeed
import app.registry.PadSeed
import app.registry.PhraseCipher
import app.registry.RotateSeed
import app.registry.RuneCipher
import app.registry.SaltSeed
import app.registry.ShiftSeed
import app.registry.ShiftTable
import app.registry.SymbolCipher
import app.registry.TextCipher
import app.registry.TokenCipher
import app.registry.TweakSeed
import app.registry.WordCipher

/**
 * Holds no per-call state apart from the cached constructor. The options table and the delegates
 * are fixed once the constructor finishes, and both fromJson and toJson depend on them.
 */
class LocationInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationInfoResponse>() {
    /**
     * Caches the synthetic default-argument constructor, which is found by reflection the first
     * time a response arrives without location. Volatile makes a stored reference visible to other
     * threads. Concurrent first calls may each do the lookup; later calls reuse whichever
     * reference was stored last.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<LocationInfoResponse>? = null

    /**
     * Position in this table is the number returned by selectName. Position 0 maps to vin, 2 to
     * location, 12 to driverInformationStatus and 13 to driverResponse, so reordering the slots
     * breaks the mapping in fromJson.
     */
    @JvmField
    val options: JsonReader.Options

    /**
     * Shared by the ten String? properties: vin, vehicleName, ignitionStatus,
     * lastUpdatedTimeStamp, movementStatus, gdprType, gdprActionDateTime, customerId and fuelType
     * when reading, plus the same properties when writing.
     */
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    @JvmField
    val nullableLocationResponseAdapter: JsonAdapter<LocationResponse?>

    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?>

    /**
     * Used only for driverInformationStatus. A null from it while reading is turned into an
     * unexpected-null error, so that property can never be null in a built object.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    @JvmField
    val nullableDriverResponseAdapter: JsonAdapter<DriverResponse?>

    init {
        // The option names and adapter arguments are stored encoded and decoded at run time.
        val slot12 = run {
            val seed = ShiftSeed.value()
            // (a or b) and (a.inv() or b.inv()) equals a xor b. toShort().toInt() keeps the low 16
            // bits, sign-extended, so the key lies in -32768..32767.
            val key = ((seed or 0x19e9) and (seed.inv() or 6633.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                val doubled = key + key
                val tripled = (doubled and key) + (doubled or key)
                // (x and i) + (x or i) equals x + i because the and-part counts shared bits once
                // more. GlyphCodec.of is chosen per code point, so the value goes back through the
                // same codec that produced it.
                codes[index] = codec.fromValue(decoded - ((tripled and index) + (tripled or index)))
                index++
            }
            // Builds the name from the first index entries written into codes.
            String(codes, 0, index)
        }
        val slot13 = run {
            val seed = MaskSeed.value()
            // (k.inv() and s) or (s.inv() and k) is s xor k, so LabelCipher gets the seed xor
            // 0x7fed, truncated to a Short.
            LabelCipher.decode("", ((32749.inv() and seed) or (seed.inv() and 0x7fed)).toShort())
        }
        val slot0 = run {
            val key = (PadSeed.value() xor 0x9b4).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                // Subtracts key xor index from the codec value, so the amount removed changes with
                // each position.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - ((key or index) and (key.inv() or index.inv())))
                // Adds 1 to index without using +: xor gives the sum bits and the shifted and
                // gives the carry, repeating until no carry remains. For index 3: sum 2, carry 2,
                // then sum 0, carry 4, then sum 4, carry 0, giving 4.
                var carry = 1
                while (carry != 0) {
                    val sum = index xor carry
                    carry = (index and carry) shl 1
                    index = sum
                }
            }
            String(codes, 0, index)
        }
        val slot1 = run {
            val first = MaskSeed.value()
            // MaskSeed.value() is read twice, once for each key, and each read is combined with
            // its own constant.
            val second = MaskSeed.value()
            FieldCipher.decodeKeyed(
                "",
                ((first or 0x31a0) and (first.inv() or 12704.inv())).toShort(),
                ((second or 0x481) and (second.inv() or 1153.inv())).toShort()
            )
        }
        val slot2 = run {
            val seed = MaskSeed.value()
            val key = ((seed or 0x6bea) and (seed.inv() or 27626.inv())).toShort().toInt()
            // Step scales the position, so each character gets its own offset index*step on top of
            // the doubled key.
            val step = (MaskSeed.value() xor 0x31d5).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                // ShiftTable.shifts is read cyclically, so index 0 and index shifts.size use the
                // same entry.
                val shift = ShiftTable.shifts[index % ShiftTable.shifts.size].toInt()
                var mixed = key + key
                var addend = index * step
                // Adds index*step to 2*key through the carry loop. The result is xored with the
                // table shift and then added to the codec value.
                while (addend != 0) {
                    val sum = mixed xor addend
                    addend = (mixed and addend) shl 1
                    mixed = sum
                }
                codes[index] = codec.fromValue(((mixed.inv() and shift) or (shift.inv() and mixed)) + decoded)
                index++
            }
            String(codes, 0, index)
        }
        val slot3 = run {
            val seed = BaseSeed.value()
            // 0xffffc4e6 and -15130 have the same low bits, so the expression is seed xor that
            // constant. Only the low 16 bits survive toShort.
            TokenCipher.decodeKeyed(
                "",
                ((seed or 0xffffc4e6.toInt()) and (seed.inv() or (-15130).inv())).toShort(),
                (BaseSeed.value() xor 0xffff860b.toInt()).toShort()
            )
        }
        val slot4 = run {
            val seed = TweakSeed.value()
            WordCipher.decode("", ((seed or 0xffffe175.toInt()) and (seed.inv() or (-7819).inv())).toShort())
        }
        val slot5 = run {
            val first = SaltSeed.value()
            val second = SaltSeed.value()
            TextCipher.decodeKeyed(
                "",
                ((29407.inv() and first) or (first.inv() and 0x72df)).toShort(),
                ((17898.inv() and second) or (second.inv() and 0x45ea)).toShort()
            )
        }
        val slot6 = run {
            val seed = ShiftSeed.value()
            PhraseCipher.decode("", ((30479.inv() and seed) or (seed.inv() and 0x770f)).toShort())
        }
        val slot7 = run {
            val seed = MaskSeed.value()
            val key = ((seed or 0x6b84) and (seed.inv() or 27524.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                // (key and key) + (key or key) is key + key. The output is codec value + 2*key +
                // index.
                val doubled = (key and key) + (key or key)
                val offset = (doubled and index) + (doubled or index)
                codes[index] = codec.fromValue((offset and decoded) + (offset or decoded))
                // (index and 1) + (index or 1) is index + 1 by the same identity. For index 2 it
                // gives 0 + 3 = 3.
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        }
        val slot8 = run {
            val seed = ShiftSeed.value()
            val key = ((seed or 0x4c9f) and (seed.inv() or 19615.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                var decoded = codec.toValue(codePoint)
                // Tripled is 3*key. The loop below adds the codec value to 3*key + index by
                // repeated xor and carry, and it ends when no carry bits are left.
                val tripled = (key and key) + (key or key) + key
                var sum = (tripled and index) + (tripled or index)
                while (decoded != 0) {
                    val next = sum xor decoded
                    decoded = (sum and decoded) shl 1
                    sum = next
                }
                codes[index] = codec.fromValue(sum)
                index++
            }
            String(codes, 0, index)
        }
        val slot9 = SymbolCipher.decodeKeyed(
            "",
            (OffsetSeed.value() xor 0xffffd8ac.toInt()).toShort(),
            (OffsetSeed.value() xor 0xffffead3.toInt()).toShort()
        )
        val slot10 = GlyphCipher.decode("", (MaskSeed.value() xor 0x1238).toShort())
        val slot11 = WordCipher.decodeKeyed(
            "",
            (ShiftSeed.value() xor 0x5b42).toShort(),
            (ShiftSeed.value() xor 0x50b4).toShort()
        )
        // The argument order fixes each name's index. slot12 and slot13 are computed first but
        // still take positions 12 and 13, so the order in which they are computed has no effect.
        options = JsonReader.Options.of(
            slot0, slot1, slot2, slot3, slot4, slot5, slot6,
            slot7, slot8, slot9, slot10, slot11, slot12, slot13
        )

        val stringLookupName = run {
            val base = (MaskSeed.value() xor 0x2114).toShort().toInt()
            val step = (MaskSeed.value() xor 0x3277).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                // Each character loses shift xor (index*step + base), where the shift is taken
                // cyclically from ShiftTable.
                val shift = ShiftTable.shifts[index % ShiftTable.shifts.size].toInt()
                val mixed = index * step + base
                codes[index] = codec.fromValue(decoded - ((shift or mixed) and (shift.inv() or mixed.inv())))
                index++
            }
            String(codes, 0, index)
        }
        // This one argument is passed to all six AdapterLookup.adapter calls below, so changing it
        // changes every delegate.
        val commonArgument = run {
            val seed = MaskSeed.value()
            CharCipher.decode("", ((seed or 0x308a) and (seed.inv() or 12426.inv())).toShort())
        }
        // The Class token, the computed name and the shared argument together pick the delegate.
        // The same Class with a different name gives stringAdapter.
        nullableStringAdapter = AdapterLookup.adapter(moshi, String::class.java, stringLookupName, commonArgument)

        val locationLookupName = run {
            val first = SaltSeed.value()
            val second = SaltSeed.value()
            NameCipher.decodeKeyed(
                "",
                ((first or 0x3c7a) and (first.inv() or 15482.inv())).toShort(),
                ((second or 0x7644) and (second.inv() or 30276.inv())).toShort()
            )
        }
        nullableLocationResponseAdapter =
            AdapterLookup.adapter(moshi, LocationResponse::class.java, locationLookupName, commonArgument)

        val booleanLookupName = run {
            val seed = RotateSeed.value()
            // -15319 inverted is 0x3bd6. (k and s) or (s.inv() and k.inv()) is the inverse of s
            // xor k, so this key is bitwise the opposite of the xor used elsewhere.
            val key = (((-15319).inv() and seed) or (seed.inv() and 0x3bd6.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                // Starts at 2*key and adds key in the first carry loop, then index in the second,
                // giving 3*key + index. That sum is subtracted from the codec value.
                var sum = key + key
                var addend = key
                while (addend != 0) {
                    val next = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = next
                }
                var position = index
                while (position != 0) {
                    val next = sum xor position
                    position = (sum and position) shl 1
                    sum = next
                }
                codes[index] = codec.fromValue(decoded - sum)
                index++
            }
            String(codes, 0, index)
        }
        nullableBooleanAdapter =
            AdapterLookup.adapter(moshi, Boolean::class.javaObjectType, booleanLookupName, commonArgument)

        val doubleLookupName = run {
            val seed = MaskSeed.value()
            val key = ((1644.inv() and seed) or (seed.inv() and 0x66c)).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                // Adds key xor index to the codec value before index is stepped by the carry loop
                // below.
                codes[index] = codec.fromValue(((key or index) and (key.inv() or index.inv())) + codec.toValue(codePoint))
                var carry = 1
                while (carry != 0) {
                    val sum = index xor carry
                    carry = (index and carry) shl 1
                    index = sum
                }
            }
            String(codes, 0, index)
        }
        nullableDoubleAdapter =
            AdapterLookup.adapter(moshi, Double::class.javaObjectType, doubleLookupName, commonArgument)

        val requiredStringLookupName = run {
            val seed = MaskSeed.value()
            SymbolCipher.decode("", ((seed or 0x5b4a) and (seed.inv() or 23370.inv())).toShort())
        }
        stringAdapter = AdapterLookup.adapter(moshi, String::class.java, requiredStringLookupName, commonArgument)

        val driverLookupName = run {
            val seed = RotateSeed.value()
            // The key comes from one RotateSeed read and the offset from a second read. Each
            // character becomes codec value + key + index - offset.
            val key = ((seed or 0xffff86da.toInt()) and (seed.inv() or (-31014).inv())).toShort().toInt()
            val offset = (RotateSeed.value() xor 0xffffd2bf.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                val mixed = (key and index) + (key or index)
                codes[index] = codec.fromValue((mixed and decoded) + (mixed or decoded) - offset)
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        }
        nullableDriverResponseAdapter =
            AdapterLookup.adapter(moshi, DriverResponse::class.java, driverLookupName, commonArgument)
    }

    /**
     * Returns a new LocationInfoResponse. It fails on a missing or null driverInformationStatus,
     * and it picks the direct constructor or the default-argument one depending on whether
     * location was seen.
     */
    override fun fromJson(reader: JsonReader): LocationInfoResponse {
        reader.beginObject()
        // Starts with every bit set. Only the location branch clears a bit, so the mask records
        // whether that key appeared at all, even if its value was null.
        var resultMask = -1
        var vin: String? = null
        var vehicleName: String? = null
        var location: LocationResponse? = null
        var ignitionStatus: String? = null
        var idleStatus: Boolean? = null
        var lastUpdatedTimeStamp: String? = null
        var movementStatus: String? = null
        var gdprType: String? = null
        var gdprActionDateTime: String? = null
        var customerId: String? = null
        var fuelLevel: Double? = null
        var fuelType: String? = null
        var driverInformationStatus: String? = null
        var driverResponse: DriverResponse? = null
        var jsonName: String
        var propertyName: String
        while (true) {
            val hasNext = reader.hasNext()
            // jsonName and propertyName are computed on every pass before the hasNext check,
            // including the pass that ends the loop. That order lets the compiler accept their use
            // in the missing-property errors after the loop.
            jsonName = run {
                val first = OffsetSeed.value()
                // Base is first xor 0xffffe0cb, and step is the bitwise inverse of second xor
                // 0x6d34. Each character adds (index*step) xor base.
                val base = ((first or 0xffffe0cb.toInt()) and (first.inv() or (-7989).inv())).toShort().toInt()
                val second = OffsetSeed.value()
                val step = (((-27957).inv() and second) or (second.inv() and 0x6d34.inv())).toShort().toInt()
                val codes = IntArray("".length)
                val source = CodePointReader("")
                var index = 0
                while (source.hasMore()) {
                    val codePoint = source.nextCodePoint()
                    val codec = GlyphCodec.of(codePoint)
                    val decoded = codec.toValue(codePoint)
                    val scaled = index * step
                    codes[index] = codec.fromValue(((scaled or base) and (scaled.inv() or base.inv())) + decoded)
                    index = (index and 1) + (index or 1)
                }
                String(codes, 0, index)
            }
            propertyName = run {
                val seed = RotateSeed.value()
                // Each character of propertyName loses key + index, where the key is seed xor
                // 0xffff9236 cut to 16 bits.
                val key = ((seed or 0xffff9236.toInt()) and (seed.inv() or (-28106).inv())).toShort().toInt()
                val codes = IntArray("".length)
                val source = CodePointReader("")
                var index = 0
                while (source.hasMore()) {
                    val codePoint = source.nextCodePoint()
                    val codec = GlyphCodec.of(codePoint)
                    codes[index] = codec.fromValue(codec.toValue(codePoint) - ((key and index) + (key or index)))
                    var carry = 1
                    while (carry != 0) {
                        val sum = index xor carry
                        carry = (index and carry) shl 1
                        index = sum
                    }
                }
                String(codes, 0, index)
            }
            if (!hasNext) {
                break
            }
            // selectName compares the next key with the options table and returns its position, or
            // -1 when no entry matches.
            when (reader.selectName(options)) {
                -1 -> {
                    // After a -1 from selectName, Moshi leaves the name unread, so both the name
                    // and its value must be skipped to stay aligned with the next key. Unknown
                    // keys are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> vin = nullableStringAdapter.fromJson(reader)
                1 -> vehicleName = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // -5 is -1 with the bit of value 4 cleared, which is bit 2. In two's
                    // complement, -1 and -5 give -5, and repeated location keys leave it
                    // unchanged.
                    resultMask = resultMask and -5
                    location = nullableLocationResponseAdapter.fromJson(reader)
                }

                3 -> ignitionStatus = nullableStringAdapter.fromJson(reader)
                4 -> idleStatus = nullableBooleanAdapter.fromJson(reader)
                5 -> lastUpdatedTimeStamp = nullableStringAdapter.fromJson(reader)
                6 -> movementStatus = nullableStringAdapter.fromJson(reader)
                7 -> gdprType = nullableStringAdapter.fromJson(reader)
                8 -> gdprActionDateTime = nullableStringAdapter.fromJson(reader)
                9 -> customerId = nullableStringAdapter.fromJson(reader)
                10 -> fuelLevel = nullableDoubleAdapter.fromJson(reader)
                11 -> fuelType = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null here fails at once, while a key that is absent is caught
                // after the loop as a missing property. A repeated key overwrites the earlier
                // value, as it does in every branch.
                12 -> driverInformationStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(propertyName, jsonName, reader)
                13 -> driverResponse = nullableDriverResponseAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when the
        // method returns.
        reader.endObject()

        // -5: the only property with a default value (location) was present.
        return if (resultMask == -5) {
            LocationInfoResponse(
                vin = vin,
                vehicleName = vehicleName,
                location = location,
                ignitionStatus = ignitionStatus,
                idleStatus = idleStatus,
                lastUpdatedTimeStamp = lastUpdatedTimeStamp,
                movementStatus = movementStatus,
                gdprType = gdprType,
                gdprActionDateTime = gdprActionDateTime,
                customerId = customerId,
                fuelLevel = fuelLevel,
                fuelType = fuelType,
                driverInformationStatus = driverInformationStatus ?: throw Util.missingProperty(propertyName, jsonName, reader),
                driverResponse = driverResponse
            )
        } else {
            // Reuses the cached constructor or looks it up. The parameter list is the fourteen
            // property types, then an Int mask and the marker class, which is the shape Kotlin
            // gives a constructor with default arguments.
            val defaultConstructorAccess = this.constructorRef ?: LocationInfoResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                LocationResponse::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                DriverResponse::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // Stores the looked-up constructor so later calls skip the reflection.
                this@LocationInfoResponseJsonAdapter.constructorRef = this
            }
            // This check runs after the constructor lookup, so the first call without location
            // looks up the constructor even when the required field is missing.
            if (driverInformationStatus == null)
                throw Util.missingProperty(propertyName, jsonName, reader)
            // Passes resultMask as the Int argument and null for the marker. Under Kotlin's
            // default-argument rules, location gets its declared default because its bit is still
            // set, while parameters without defaults take the values given here.
            defaultConstructorAccess.newInstance(
                vin,
                vehicleName,
                location,
                ignitionStatus,
                idleStatus,
                lastUpdatedTimeStamp,
                movementStatus,
                gdprType,
                gdprActionDateTime,
                customerId,
                fuelLevel,
                fuelType,
                driverInformationStatus,
                driverResponse,
                resultMask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: LocationInfoResponse?,
    ) {
        // A null value is rejected with a NullPointerException whose message comes from
        // PhraseCipher, and nothing is written before the check.
        if (value_ == null) {
            val seed = BaseSeed.value()
            throw NullPointerException(
                PhraseCipher.decode("", ((seed or 0xffffe241.toInt()) and (seed.inv() or (-7615).inv())).toShort())
            )
        }
        // Every property is written even when null. The delegate decides how a null value appears,
        // so the output always has these fourteen keys in this order.
        writer.beginObject()
        val vinSeed = SaltSeed.value()
        // Each writer.name call must come right before the matching value write; swapping two
        // values would put them under the wrong keys.
        writer.name(GlyphCipher.decode("", ((vinSeed or 0x3b22) and (vinSeed.inv() or 15138.inv())).toShort()))
        nullableStringAdapter.toJson(writer, value_.vin)
        writer.name(run {
            val first = TweakSeed.value()
            val base = (((-12984).inv() and first) or (first.inv() and 0x32b7.inv())).toShort().toInt()
            val second = TweakSeed.value()
            val offset = ((second or 0xffffbcfb.toInt()) and (second.inv() or (-17157).inv())).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                // Subtracts base + index and then adds the offset with the carry loop. The base is
                // the inverse of first xor 0x32b7, and the offset is second xor 0xffffbcfb.
                var sum = codec.toValue(codePoint) - ((base and index) + (base or index))
                var addend = offset
                while (addend != 0) {
                    val next = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = next
                }
                codes[index] = codec.fromValue(sum)
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.vehicleName)
        val locationSeed = SaltSeed.value()
        // RuneCipher gets the seed xor 0x206a, since 8298 is 0x206a and the or-of-ands form is
        // xor.
        writer.name(RuneCipher.decode("", ((8298.inv() and locationSeed) or (locationSeed.inv() and 0x206a)).toShort()))
        nullableLocationResponseAdapter.toJson(writer, value_.location)
        writer.name(run {
            val base = (ShiftSeed.value() xor 0x4307).toShort().toInt()
            val seed = ShiftSeed.value()
            val step = ((seed or 0x3a39) and (seed.inv() or 14905.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                val shift = ShiftTable.shifts[index % ShiftTable.shifts.size].toInt()
                val scaled = index * step
                // Subtracts shift xor (index*step + base), where the shift comes cyclically from
                // ShiftTable.
                codes[index] = codec.fromValue(decoded - (shift xor ((scaled and base) + (scaled or base))))
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.ignitionStatus)
        writer.name(run {
            val key = (ShiftSeed.value() xor 0x5fcf).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                var decoded = codec.toValue(codePoint)
                val shift = ShiftTable.shifts[index % ShiftTable.shifts.size].toInt()
                // The carry loop doubles the key. The sum below is shift xor (2*key + index), and
                // the second loop adds the codec value to it.
                var doubled = key
                var addend = key
                while (addend != 0) {
                    val next = doubled xor addend
                    addend = (doubled and addend) shl 1
                    doubled = next
                }
                var sum = shift xor ((doubled and index) + (doubled or index))
                while (decoded != 0) {
                    val next = sum xor decoded
                    decoded = (sum and decoded) shl 1
                    sum = next
                }
                codes[index] = codec.fromValue(sum)
                index = (index and 1) + (index or 1)
            }
            String(codes, 0, index)
        })
        nullableBooleanAdapter.toJson(writer, value_.idleStatus)
        // Both ShiftSeed reads happen before writer.name, and each is combined with its own
        // constant to form one of the two NameCipher keys.
        val timeStampFirst = ShiftSeed.value()
        val timeStampSecond = ShiftSeed.value()
        writer.name(
            NameCipher.decodeKeyed(
                "",
                ((timeStampFirst or 0x6d9a) and (timeStampFirst.inv() or 28058.inv())).toShort(),
                ((15746.inv() and timeStampSecond) or (timeStampSecond.inv() and 0x3d82)).toShort()
            )
        )
        nullableStringAdapter.toJson(writer, value_.lastUpdatedTimeStamp)
        // The movementStatus key is a single-key decode with ShiftSeed xor 0x4b30.
        writer.name(LiteralCipher.decode("", (ShiftSeed.value() xor 0x4b30).toShort()))
        nullableStringAdapter.toJson(writer, value_.movementStatus)
        writer.name(LabelCipher.decode("", (OffsetSeed.value() xor 0xffffcfd1.toInt()).toShort()))
        nullableStringAdapter.toJson(writer, value_.gdprType)
        writer.name(run {
            val key = (MaskSeed.value() xor 0x339e).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                // (i.inv() and k) or (k.inv() and i) is key xor index, which is subtracted from
                // each codec value.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - ((index.inv() and key) or (key.inv() and index)))
                var carry = 1
                while (carry != 0) {
                    val sum = index xor carry
                    carry = (index and carry) shl 1
                    index = sum
                }
            }
            String(codes, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.gdprActionDateTime)
        val customerFirst = OffsetSeed.value()
        val customerSecond = OffsetSeed.value()
        writer.name(
            FieldCipher.decodeKeyed(
                "",
                (((-16802).inv() and customerFirst) or (customerFirst.inv() and 0x41a1.inv())).toShort(),
                (((-11533).inv() and customerSecond) or (customerSecond.inv() and 0x2d0c.inv())).toShort()
            )
        )
        nullableStringAdapter.toJson(writer, value_.customerId)
        val fuelLevelSeed = MaskSeed.value()
        writer.name(
            MessageCipher.decodeKeyed(
                "",
                ((fuelLevelSeed or 0x70cd) and (fuelLevelSeed.inv() or 28877.inv())).toShort(),
                (MaskSeed.value() xor 0x3f04).toShort()
            )
        )
        nullableDoubleAdapter.toJson(writer, value_.fuelLevel)
        writer.name(run {
            val base = (ShiftSeed.value() xor 0x4bdc).toShort().toInt()
            val step = (ShiftSeed.value() xor 0x7af4).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                val decoded = codec.toValue(codePoint)
                val scaled = index * step
                // Mixed is (index*step) xor base. The next line adds it to the codec value through
                // the and-plus-or identity.
                val mixed = (scaled or base) and (scaled.inv() or base.inv())
                codes[index] = codec.fromValue((mixed and decoded) + (mixed or decoded))
                var carry = 1
                while (carry != 0) {
                    val sum = index xor carry
                    carry = (index and carry) shl 1
                    index = sum
                }
            }
            String(codes, 0, index)
        })
        nullableStringAdapter.toJson(writer, value_.fuelType)
        writer.name(WordCipher.decode("", (RotateSeed.value() xor 0xffffa448.toInt()).toShort()))
        // Written with the non-null adapter, matching the rule in fromJson that this property is
        // never null.
        stringAdapter.toJson(writer, value_.driverInformationStatus)
        // driverKey is read from MaskSeed before driverSeed, so the two keys come from successive
        // reads in that order.
        val driverKey = (MaskSeed.value() xor 0x4957).toShort()
        val driverSeed = MaskSeed.value()
        writer.name(
            TextCipher.decodeKeyed(
                "",
                driverKey,
                ((driverSeed or 0x24c3) and (driverSeed.inv() or 9411.inv())).toShort()
            )
        )
        nullableDriverResponseAdapter.toJson(writer, value_.driverResponse)
        // Closes the object opened at the top; an exception from a delegate before this point
        // leaves the object unclosed in the writer.
        writer.endObject()
    }

    /**
     * Builds the adapter's description at each call instead of storing it.
     */
    override fun toString(): String {
        val prefix = run {
            val seed = BaseSeed.value()
            val base = ((seed or 0xfffff91b.toInt()) and (seed.inv() or (-1765).inv())).toShort().toInt()
            val offset = (BaseSeed.value() xor 0xffff9279.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val source = CodePointReader("")
            var index = 0
            while (source.hasMore()) {
                val codePoint = source.nextCodePoint()
                val codec = GlyphCodec.of(codePoint)
                // Each character loses base + index and then the fixed offset. The base is seed
                // xor 0xfffff91b and the offset is a second read xor 0xffff9279, both cut to 16
                // bits.
                codes[index] = codec.fromValue(codec.toValue(codePoint) - ((base and index) + (base or index)) - offset)
                index++
            }
            String(codes, 0, index)
        }
        val seed = TweakSeed.value()
        // The result is whatever AdapterLookup.buildWithCapacity returns for 42, the computed
        // prefix and a second PhraseCipher decode keyed by TweakSeed xor 0xffffeafb.
        return AdapterLookup.buildWithCapacity(
            42,
            prefix,
            PhraseCipher.decode("", ((seed or 0xffffeafb.toInt()) and (seed.inv() or (-5381).inv())).toShort())
        )
    }
}
