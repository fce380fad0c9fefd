/*
 * Converts AddVehicleResponse to and from JSON with Moshi. The constructor decodes three property
 * names into a selection table and obtains two String adapters. fromJson matches each incoming
 * name against that table by position, while toJson decodes its names again on every call. Each
 * decode takes its key from a generator call xored with a constant, so the order and results of
 * those calls decide every name. Only vin is required: a null or absent vin throws, while
 * licensePlate and name may be null.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.CategoryEffectLambda
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as DefaultConstructorMarker2
import app.registry.CharReader
import app.registry.CodePointCodec
import stringcodec.NameDecoder
import stringcodec.RandomSource
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.StringDecoder2
import app.registry.StringDecoder3
import stringcodec.TextDecoder
import app.registry.XorShiftRandom

class AddVehicleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddVehicleResponse>() {
    @JvmField
    val options: JsonReaderOptions

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    @JvmField
    val stringAdapter: JsonAdapter<String>

    init {
        val thirdNameKey = (SeedRandom.nextInt() xor 0x3cfc).toShort()
        val optionName2 = decodeString("") { value, index -> value - (thirdNameKey + index) }
        val optionName0 = StringDecoder2.decode(
            "",
            (RandomSource.nextInt() xor 0xffffad5c.toInt()).toShort(),
            (RandomSource.nextInt() xor 0xffffd558.toInt()).toShort()
        )
        val secondNameKey = (XorShiftRandom.nextInt3() xor -2043).toShort()
        val optionName1 = decodeString("") { value, index -> secondNameKey + index + value }
        // Positions come from this argument order. fromJson reads index 0 as licensePlate, 1 as
        // vin and 2 as name, so reordering these names breaks reading.
        options = JsonReaderOptions.of(optionName0, optionName1, optionName2)

        val adapterKey = (SlotMixer.getHashInt() xor 0x60a7).toShort()
        val adapterContext = decodeString("") { value, index -> adapterKey + adapterKey + adapterKey + index + value }
        // Both adapters come from the same call and differ only in the option name passed; the
        // field types make one yield String? and the other String.
        nullableStringAdapter = CategoryEffectLambda.adapterFor(moshi, String::class.java, optionName0, adapterContext)
        stringAdapter = CategoryEffectLambda.adapterFor(moshi, String::class.java, optionName1, adapterContext)
    }

    override fun toJson(writer: JsonWriter, value: AddVehicleResponse?) {
        // A null response cannot be written; its exception message is decoded only on this path.
        if (value == null) {
            throw NullPointerException(TextDecoder.decode("", (RandomSource.nextInt() xor 0xffffdaff.toInt()).toShort()))
        }

        writer.beginObject()
        val licensePlateKey = (SlotMixer.getHashInt() xor 0x3a95).toShort()
        val licensePlateOffset = (SlotMixer.getHashInt() xor 0x351c).toShort()
        // The key and offset are drawn fresh on each call, so toJson repeats these decodes every
        // time it writes.
        writer.name(decodeString("") { code, index -> code - (licensePlateKey + index) - licensePlateOffset })
        nullableStringAdapter.toJson(writer, value.licensePlate)
        val vinKey = (SeedGenerator.nextInt() xor 0x4a0b).toShort()
        writer.name(decodeString("") { code, index -> vinKey + index + code })
        stringAdapter.toJson(writer, value.vin)
        writer.name(NameDecoder.decode("", (SecureRandomSource.nextInt2() xor 0x52b8.inv()).toShort()))
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AddVehicleResponse? {
        var licensePlate: String? = null
        var vin: String? = null
        var name: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the option index for a known name and -1 for any other; an
            // unknown name is skipped along with its value, so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> licensePlate = nullableStringAdapter.fromJson(reader)
                // A JSON null for vin fails here at once, before any remaining properties are
                // read.
                1 -> vin = stringAdapter.fromJson(reader) ?: run {
                    val propertyName = StringDecoder3.decode("", (SlotMixer.getHashInt() xor 0x51cb).toShort())
                    throw DefaultConstructorMarker2.unexpectedNull(propertyName, propertyName, reader)
                }
                2 -> name = nullableStringAdapter.fromJson(reader)
                0xffffffff.toInt() -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A repeated key overwrites the earlier value, since each branch only reassigns its
        // variable.
        return AddVehicleResponse(
            licensePlate = licensePlate,
            vin = vin ?: run {
                val propertyName = StringDecoder3.decode("", (SlotMixer.getHashInt() xor 0x51cb).toShort())
                throw DefaultConstructorMarker2.missingProperty(propertyName, propertyName, reader)
            },
            name = name)
    }

    override fun toString(): String {
        val prefixKey = (XorShiftRandom.nextInt3() xor -18546).toShort()
        val prefixOffset = (XorShiftRandom.nextInt3() xor 0xffff9cf8.toInt()).toShort()
        val prefix = decodeString("") { code, index -> prefixKey + index + code + prefixOffset }
        val typeKey = (SeedGenerator.nextInt() xor 0x2233).toShort()
        val typeName = decodeString("") { code, index ->
            code - (ShortTable.values[index % ShortTable.values.size].toInt() xor (typeKey + index))
        }
        // Combines the decoded prefix and type name into the adapter's description; the value 40
        // is passed through unchanged.
        return CategoryEffectLambda.buildDescription(40, prefix, typeName) as String
    }
}

// Decodes an encoded string one code point at a time; the transform receives the decoded value and its index.
private inline fun decodeString(encoded: String, transform: (Int, Int) -> Int): String {
    // The array is sized by UTF-16 length, which is at least the number of code points read, so it
    // cannot overflow; index ends as the count actually filled.
    val codePoints = IntArray(encoded.length)
    val cursor = CharReader(encoded)
    var index = 0
    while (cursor.hasNext()) {
        val codePoint = cursor.nextCodePoint()
        val codec = CodePointCodec.forCodePoint(codePoint)
        codePoints[index] = codec.encode(transform(codec.decode(codePoint), index))
        index++
    }
    return String(codePoints, 0, index)
}
