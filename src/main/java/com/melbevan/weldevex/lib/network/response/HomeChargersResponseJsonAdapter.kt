/*
 * Moshi JSON adapter that reads and writes HomeChargersResponse as an object with one property
 * holding a list of Charger values. The constructor decodes the property name once, builds reader
 * options from it and obtains a nested List<Charger> adapter from the given Moshi. fromJson and
 * toJson both hand the list itself to that adapter. Error messages, the written name and toString
 * text are decoded again on each use rather than cached.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.CategoryEffectLambda

import app.registry.LookupDecoder
import app.registry.FormatUtils
import app.registry.Hasher
import app.registry.LookupUtil
import app.registry.SeedSource3
import app.registry.CharCursor
import app.registry.OffsetSource
import app.registry.RandomSource
import app.registry.SeedSource2
import app.registry.Entry
import app.registry.CodeMapper
import app.registry.KeySource

// Field names and messages are stored encoded and decoded at runtime.
class HomeChargersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeChargersResponse>() {
    /**
     * Holds exactly one name, so selectName returns 0 for that property and -1 for any other.
     */
    @JvmField
    val options: JsonReaderOptions

    /**
     * Built once in init and shared by fromJson and toJson for parsing and writing the Charger
     * elements.
     */
    @JvmField
    val listOfChargerAdapter: JsonAdapter<List<Charger>>

    init {
        val firstSeed = SeedSource3.seed()
        val secondSeed = SeedSource3.seed()
        val chargersKey = Entry.decode("", (firstSeed xor 0xb56).toShort(), (secondSeed xor 0x1975).toShort())
        options = JsonReaderOptions.of(chargersKey)
        val type = Types.newParameterizedType(List::class.java, Charger::class.java)
        val messageSeed = Hasher.seed()
        listOfChargerAdapter = CategoryEffectLambda.adapterOf(
            moshi, type, chargersKey,
            LookupDecoder.decodeWithKeys(
                "",
                (messageSeed xor 0x3ab3).inv().toShort(),
                (Hasher.seed() xor 0xffffac2f.toInt()).toShort()
            )
        )
    }

    override fun fromJson(reader: JsonReader): HomeChargersResponse {
        var chargers: List<Charger>? = null
        var chargersName: String
        reader.beginObject()
        while (true) {
            val hasNext = reader.hasNext()
            val nameSeed = OffsetSource.seed()
            // Assigned before the hasNext check so chargersName is definitely set when the loop
            // breaks, which the missingProperty call after the loop needs.
            chargersName = FormatUtils.decode(
                "",
                (nameSeed xor 0xffffba32.toInt()).toShort(),
                (OffsetSource.seed() xor 0xffffab06.toInt()).toShort()
            )
            if (!hasNext) {
                break
            }
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown properties are consumed, name and value, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null list is rejected; if the key repeats, the later value replaces
                    // the earlier one.
                    chargers = listOfChargerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(chargersName, chargersName, reader)
                }
            }
        }
        reader.endObject()
        // An object lacking the property leaves chargers null, which becomes a missingProperty
        // error.
        return HomeChargersResponse(
            chargers = chargers ?: throw Util.missingProperty(chargersName, chargersName, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeChargersResponse?) {
        if (value_ == null) {
            val messageKey = (KeySource.seed() xor 0xffffaa7b.toInt()).toShort()
            val messageCodes = IntArray("".length)
            val messageCursor = CharCursor("")
            var index = 0
            while (messageCursor.hasNext()) {
                val ch = messageCursor.next()
                val mapper = CodeMapper.of(ch)
                // With a key of 5 and a mapper code of 10 at index 2, charOf receives 17.
                messageCodes[index] = mapper.charOf(messageKey + index + mapper.codeOf(ch))
                index++
            }
            // Only the first index codes are used, one per character read.
            throw NullPointerException(String(messageCodes, 0, index))
        }
        writer.beginObject()
        val nameKey = (SeedSource2.seed() xor 0x7716).toShort()
        val nameSeed = SeedSource2.seed()
        // Decoded on every write rather than taken from options.
        writer.name(LookupUtil.decode("", nameKey, (nameSeed xor 0x4bfe).toShort()))
        listOfChargerAdapter.toJson(writer, value_.chargers)
        writer.endObject()
    }

    /**
     * A decoded prefix and suffix are joined on each call.
     */
    override fun toString(): String {
        val prefixSeed = RandomSource.seed()
        val prefix = LookupDecoder.decodeWithKey("", (prefixSeed xor 0xf1e).inv().toShort())
        val suffixSeed = SeedSource3.seed()
        return CategoryEffectLambda.concat(
            42, prefix,
            Entry.decode("", (suffixSeed xor 0x3afd).toShort(), (SeedSource3.seed() xor 0x602d).toShort())
        )
    }
}
