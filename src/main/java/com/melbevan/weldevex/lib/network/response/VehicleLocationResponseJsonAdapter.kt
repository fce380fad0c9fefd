/*
 * Converts VehicleLocationResponse to and from a JSON object with one property, handing that
 * property's value to an adapter for the details type that Moshi supplies. The init block builds
 * the property name once and uses it for both the reader options and the nested adapter lookup.
 * fromJson walks the object's names, matches them against those options and requires the property
 * to be present. toJson refuses a null value and otherwise writes the one property. Every message
 * and name text is rebuilt at run time by shifting code points with keys taken from source values.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import app.registry.CharCursor
import app.registry.CodePointCodec
import app.registry.KeySource
import app.registry.LabelDecoder
import app.registry.OffsetSource
import app.registry.SaltSource
import app.registry.SeedSource

public class VehicleLocationResponseJsonAdapter(
        moshi: Moshi) : JsonAdapter<VehicleLocationResponse>() {public final val options: JsonReader.Options
    public final val vehicleLocationDetailsResponseAdapter: JsonAdapter<VehicleLocationDetailsResponse>;

    override public fun toString(): String {
        // decode the first part of the description
        val prefixKey = (SaltSource.value() xor 0x3d78).toShort()
        // The array is sized to the input's length, and each code point read fills one slot, so
        // the result never outgrows the input.
        val prefixCodes = IntArray("".length)
        val prefixCursor = CharCursor("")
        var prefixLength = 0
        while (prefixCursor.hasNext()) {
            val c = prefixCursor.next()
            val codec = CodePointCodec.forCodePoint(c)
            // Each code point is moved down by the key plus its position. At position 2 the shift
            // is key + 2, so equal characters decode differently depending on where they sit.
            prefixCodes[prefixLength] = codec.fromValue(codec.toValue(c) - (prefixKey + prefixLength))
            prefixLength++
        }
        val prefix = String(prefixCodes, 0, prefixLength)

        // decode the second part of the description
        val nameKey = (OffsetSource.value() xor 0x37bc.inv()).toShort()
        val nameOffset = (OffsetSource.value() xor 0xffffeb0f.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val c = nameCursor.next()
            val codec = CodePointCodec.forCodePoint(c)
            nameCodes[nameLength] = codec.fromValue(codec.toValue(c) - (nameKey + nameLength) - nameOffset)
            nameLength++
        }
        // 45 is only the builder's starting capacity, and longer text still grows it.
        return StringBuilder(45).append(prefix).append(String(nameCodes, 0, nameLength)).toString()
    }

    override public fun fromJson(reader: JsonReader): VehicleLocationResponse {
        reader.beginObject()
        var vehicleLocationDetailsResponseMutable: VehicleLocationDetailsResponse? = null
        var propertyName = ""
        while (true) {
            val hasNext = reader.hasNext()
            // decode the property name used in error messages
            val key = (SeedSource.value() xor 0x33a5).toShort()
            val offset = (SeedSource.value() xor 0x293b).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CodePointCodec.forCodePoint(c)
                // This loop adds the key, the position and the offset, where the other loops
                // subtract.
                codes[length] = codec.fromValue(key + length + codec.toValue(c) + offset)
                length++
            }
            propertyName = String(codes, 0, length)
            if (!hasNext) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields never
                    // cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A duplicate property overwrites the earlier value, and a JSON null for it
                    // fails at once with the name and the reader's path.
                    vehicleLocationDetailsResponseMutable = vehicleLocationDetailsResponseAdapter.fromJson(reader)
                    if (vehicleLocationDetailsResponseMutable == null) {
                        throw Util.unexpectedNull(propertyName, propertyName, reader)
                    }
                }
            }
        }

        reader.endObject()
        // This is reached when the property never appeared in the object.
        if (vehicleLocationDetailsResponseMutable == null) {
            val missing = Util.missingProperty(propertyName, propertyName, reader)
            throw missing
        } else {
            return VehicleLocationResponse(vehicleLocationDetailsResponseMutable)
        }
    }

    override public fun toJson(writer: JsonWriter, value_: VehicleLocationResponse?) {
        // A null response is rejected with an exception instead of being written as JSON null.
        if (value_ == null) {
            // decode the message for a null value
            val key = (KeySource.value() xor 0x53a8).toShort()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var length = 0
            while (cursor.hasNext()) {
                val c = cursor.next()
                val codec = CodePointCodec.forCodePoint(c)
                // Here the shift is the position xor the key, not a sum.
                codes[length] = codec.fromValue(codec.toValue(c) - (length xor key.toInt()))
                length++
            }
            throw NullPointerException(String(codes, 0, length))
        } else {
            writer.beginObject()
            // The written name is built by a separate decoder, so matching the name that fromJson
            // reads depends on both decoders.
            writer.name(LabelDecoder.decode("", (SaltSource.value() xor 0x5c29).toShort()))
            vehicleLocationDetailsResponseAdapter.toJson(writer, value_.vehicleLocationDetails)
            writer.endObject()
        }
    }

    init {
        // decode the property name shared by the options and the nested adapter
        val key = (KeySource.value() xor 0xf9c).toShort()
        val offset = (KeySource.value() xor 0xb4c).toShort()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var length = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CodePointCodec.forCodePoint(c)
            codes[length] = codec.fromValue(codec.toValue(c) - (key + length) - offset)
            length++
        }
        val propertyName = String(codes, 0, length)
        // Options.of prepares the name once, so that selectName can match it for every object
        // read.
        val readerOptions: JsonReader.Options = JsonReader.Options.of(propertyName)
        options = readerOptions
        // The same name goes to the lookup together with an empty annotation set.
        vehicleLocationDetailsResponseAdapter = moshi.adapter(VehicleLocationDetailsResponse::class.java, emptySet(), propertyName)
    }
}
