/*
 * Converts AzureTokenResponse to and from JSON with Moshi. The key options and the String adapter
 * are built once, at construction. fromJson matches each key against options and reads the value
 * through stringAdapter, while toJson writes the one field back through the same adapter. Names
 * used in errors and output are assembled by short per-character loops.
 */
package com.melbevan.weldevex.lib.network.auth.data.model

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.___5
import app.registry._u459_7
import app.registry._u487
import app.registry.u1d7
import app.registry.u40f
import app.registry.u42a
import app.registry.u42f
import app.registry.u45d
import app.registry.u4eb1
import app.registry.u5db
import app.registry.u905u459
import app.registry.u908u459

class AzureTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AzureTokenResponse>() {

    // The option name is decoded at runtime
    val options: JsonReader.Options = JsonReader.Options.of(run {
        // Position i of the input is offset using base twice plus i times step, so every position
        // gets a different value.
        val base = (u4eb1.љ() xor 22729).toShort()
        val step = (u4eb1.љ() xor 31283).toShort()
        val encoded = ""
        // codes is sized to the input length and index counts the filled slots, so String(codes,
        // 0, index) keeps only the characters produced.
        val codes = IntArray(encoded.length)
        val source = u42f(encoded)
        var index = 0
        while (source.`_҅`()) {
            val code = source.п()
            val mapper = u905u459.י(code)
            // Taking index modulo the table size starts the table over when the input is longer
            // than it.
            val key = u40f.љ[index % u40f.љ.size].toInt()
            codes[index] = mapper.ъ((key xor (base + base + index * step)) + mapper.Ѝ(code))
            index++
        }
        String(codes, 0, index)
    })

    // The property name is decoded at runtime
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), run {
        val shift = (u4eb1.љ() xor 25452).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val source = u42f(encoded)
        var index = 0
        while (source.`_҅`()) {
            val code = source.п()
            val mapper = u905u459.י(code)
            codes[index] = mapper.ъ(mapper.Ѝ(code) - (shift + index))
            index++
        }
        String(codes, 0, index)
    })

    override fun toString(): String {
        val prefix = u5db.љ("", (u42a.љ() xor 0x234a).toShort())
        val first = (u42a.љ() xor 20246).toShort()
        val second = (u42a.љ() xor 7816).toShort()
        val encoded = ""
        val codes = IntArray(encoded.length)
        val source = u42f(encoded)
        var index = 0
        while (source.`_҅`()) {
            val code = source.п()
            val mapper = u905u459.י(code)
            codes[index] = mapper.ъ(mapper.Ѝ(code) - (first + index) - second)
            index++
        }
        return a_2.n(40, prefix, String(codes, 0, index))
    }

    override fun fromJson(reader: JsonReader): AzureTokenResponse? {
        var accessToken: String? = null

        reader.beginObject()
        // Both names are computed once, before the loop, and are used only to build the error
        // messages thrown below.
        val jsonName = _u487.י("", (u908u459.љ() xor 0x1374).toShort())
        val propertyName = ___5.उ("", (u1d7.љ() xor -17635).toShort(), (u1d7.љ() xor -29214).toShort())
        while (reader.hasNext()) {
            // With one option, selectName gives 0 for the known key and -1 for any other. Unknown
            // keys have their name and value skipped so the reader stays in step, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        propertyName,
                        jsonName,
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves accessToken null, which is reported as a missing
        // property after the object is closed.
        return accessToken?.let { AzureTokenResponse(it) } ?: throw Util.missingProperty(
            propertyName,
            jsonName,
            reader
        )
    }

    override fun toJson(writer: JsonWriter, value: AzureTokenResponse?) {
        // Null cannot be written, because the output always holds the one required field.
        if (value == null) {
            throw NullPointerException(
                _u459_7.___15("", (u4eb1.љ() xor 10202).toShort(), (u4eb1.љ() xor 6351).toShort())
            )
        }

        writer.beginObject()
        writer.name(u45d.आ("", (u4eb1.љ() xor 32393).toShort(), (u4eb1.љ() xor 0x1e39).toShort()))
        stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }
}
