/*
 * Converts VehicleHealthSummary to and from a JSON object with one property, handing the list
 * value to a nested List<VehicleHealth> adapter. The constructor builds the selectName Options and
 * the nested adapter once, and both fromJson and toJson reuse them. Every name and message string
 * is rebuilt at runtime by decoder calls keyed with seed values.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.SharedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import stringcodec.CharCodec
import stringcodec.CodePointReader
import app.registry.LookupDecoder
import app.registry.SeedGenerator
import stringcodec.SeedProvider
import app.registry.SeedRandom
import stringcodec.SeedSource
import stringcodec.SeedStore
import stringcodec.SeedSupplier
import app.registry.StringDecoder
import stringcodec.StringUtils
import stringcodec.TextDecoder

class VehicleHealthSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleHealthSummary>() {
    @JvmField
    val options: Options

    @JvmField
    val listOfVehicleHealthAdapter: JsonAdapter<List<VehicleHealth>>

    init {
        // Decodes the protected option name.
        val optionKey = (SeedGenerator.seed() xor 0x2e2b).toShort()
        val optionStep = (SeedGenerator.seed() xor 0x2836).toShort()
        // One output slot per source code point; optionLength both fills the array and gives the
        // final length passed to String.
        val optionChars = IntArray("".length)
        val optionReader = CodePointReader("")
        var optionLength = 0
        while (optionReader.hasNext()) {
            val point = optionReader.next()
            val codec = CharCodec.of(point)
            // Each point is shifted by its index times optionStep, XORed with optionKey, so equal
            // characters at different positions come out differently.
            optionChars[optionLength] = codec.encode(codec.decode(point) + ((optionLength * optionStep) xor optionKey.toInt()))
            optionLength++
        }
        // With one name in Options, selectName returns 0 for it and -1 for anything else, which is
        // what the when in fromJson matches on.
        options = Options.of(String(optionChars, 0, optionLength))

        val type = Types.newParameterizedType(List::class.java, VehicleHealth::class.java)
        val adapterLabel = StringDecoder.decode("", (SeedSource.seed() xor 0x173f).toShort(), (SeedSource.seed() xor 0x1eb).toShort())
        // Decodes the second protected adapter argument.
        val adapterKey = (SeedProvider.seed() xor 0xfffff26c.toInt()).toShort()
        val adapterChars = IntArray("".length)
        val adapterReader = CodePointReader("")
        var adapterLength = 0
        while (adapterReader.hasNext()) {
            val point = adapterReader.next()
            val codec = CharCodec.of(point)
            // Here the shift is simply adapterKey plus the index, with no step or XOR.
            adapterChars[adapterLength] = codec.encode(adapterKey + adapterLength + codec.decode(point))
            adapterLength++
        }
        listOfVehicleHealthAdapter = SharedHelpers.moshiAdapter(moshi, type, adapterLabel, String(adapterChars, 0, adapterLength))
    }

    override fun fromJson(reader: JsonReader): VehicleHealthSummary {
        reader.beginObject()
        var vehicles: List<VehicleHealth>? = null
        var jsonName: String
        var propertyName: String
        // Both names are decoded before the exit check so they are still set after the loop, where
        // missingProperty needs them.
        while (true) {
            val hasNext = reader.hasNext()
            jsonName = LookupDecoder.decode("", (SeedProvider.seed() xor 0xffff99d4.toInt()).toShort())
            propertyName = StringUtils.decodeWithKeys("", (SeedSupplier.seed() xor -13027).toShort(), (SeedSupplier.seed() xor -2399).toShort())
            if (!hasNext) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here; if the key repeats, the last value read
                // wins.
                0 -> vehicles = listOfVehicleHealthAdapter.fromJson(reader) ?: throw Util.unexpectedNull(propertyName, jsonName, reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves vehicles null and raises missingProperty.
        return VehicleHealthSummary(
            vehicles ?: throw Util.missingProperty(propertyName, jsonName, reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleHealthSummary?) {
        // A null summary throws instead of writing JSON null.
        if (value_ == null) {
            // Decodes the protected error message.
            val messageKey = (SeedRandom.randomInt() xor 10692).toShort()
            val messageOffset = (SeedRandom.randomInt() xor 0x2dbd).toShort()
            val messageChars = IntArray("".length)
            val messageReader = CodePointReader("")
            var messageLength = 0
            while (messageReader.hasNext()) {
                val point = messageReader.next()
                val codec = CharCodec.of(point)
                // Same index-based shift as the adapter argument, less messageOffset.
                messageChars[messageLength] = codec.encode(messageKey + messageLength + codec.decode(point) - messageOffset)
                messageLength++
            }
            throw NullPointerException(String(messageChars, 0, messageLength))
        }
        writer.beginObject()
        // Writes the single property name, then the list through the shared nested adapter, inside
        // one object.
        writer.name(StringUtils.decode("", (SeedRandom.randomInt() xor 0x7f53).toShort()))
        listOfVehicleHealthAdapter.toJson(writer, value_.vehicles)
        writer.endObject()
    }

    override fun toString(): String = SharedHelpers.buildString(
        42,
        StringDecoder.decode("", (SeedSource.seed() xor 18567).toShort(), (SeedSource.seed() xor 0x2e9d).toShort()),
        TextDecoder.decode("", (SeedStore.seed() xor -31882).toShort()),
    )
}
