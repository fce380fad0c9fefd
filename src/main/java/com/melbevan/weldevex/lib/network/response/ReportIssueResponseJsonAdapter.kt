/*
 * Converts ReportIssueResponse to and from JSON objects through Moshi. The constructor builds the
 * option table that selectName matches against, and gets an Int adapter and a nullable String
 * adapter from the given Moshi instance. fromJson and toJson then pass each field through those
 * adapters. issueId must be present and non-null, while clientReference may be absent or null.
 * Property names are built at runtime by the registry helpers rather than written as literals.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.u13a5u459
import app.registry.u1d7
import app.registry.u40du459
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u43du459
import app.registry.u4e4d
import app.registry.u4eb1
import app.registry.u5dcu459
import app.registry.u905u459
import app.registry.u909u459
import app.registry.ue18

/**
 * Implementation of [k_2] for [ReportIssueResponse].
 */
class ReportIssueResponseJsonAdapter(moshi: F_2) : k_2<ReportIssueResponse>() {
    /**
     * The order of names in this table fixes the indices fromJson matches on: 0 for the int field
     * and 1 for the string field.
     */
    @JvmField
    val options: n_2
    @JvmField
    val intAdapter: k_2<Int>
    @JvmField
    val nullableStringAdapter: k_2<String?>

    /**
     * The two names built here are used both for the option table and for the adapter lookups, so
     * both see the same field names.
     */
    init {
        // Decodes the name read by the int adapter.
        val intOptionName = run {
            val key = (u909u459.љ() xor 0x687e).inv().toShort()
            val step = (u909u459.љ() xor 0x63c7).inv().toShort()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var count = 0
            while (cursor.`_҅`()) {
                val code = cursor.п()
                val glyph = u905u459.י(code)
                // Each code point read from the cursor is shifted down by key xor (count * step),
                // so the offset changes with position; with step 3 at count 2, the offset is key
                // xor 6.
                codes[count] = glyph.ъ(glyph.Ѝ(code) - (key.toInt() xor count * step))
                count++
            }
            String(codes, 0, count)
        }
        // Decodes the name read by the nullable string adapter.
        val stringOptionName = run {
            val key = (u1d7.љ() xor -29600).toShort()
            val codes = IntArray("".length)
            val cursor = u42f("")
            var count = 0
            while (cursor.`_҅`()) {
                val code = cursor.п()
                val glyph = u905u459.י(code)
                // Here the offset grows by one per position: position 0 subtracts 3 * key and
                // position 1 subtracts 3 * key + 1.
                codes[count] = glyph.ъ(glyph.Ѝ(code) - (3 * key + count))
                count++
            }
            String(codes, 0, count)
        }
        options = n_2.of(
            intOptionName, stringOptionName
        )
        val adapterMessage = u429.ν("", (u4e4d.љ() xor 0x1f9b).inv().toShort())
        intAdapter = a_2.e(moshi, Int::class.javaPrimitiveType, intOptionName, adapterMessage)
        nullableStringAdapter = a_2.e(moshi, String::class.java, stringOptionName, adapterMessage)
    }

    override fun fromJson(reader: p_2): ReportIssueResponse {
        var issueId: Int? = null
        var clientReference: String? = null

        reader.beginObject()
        val propertyName = ue18.ई("", (u4eb1.љ() xor 0x3835).toShort())
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both name and value skipped, which keeps the reader
                    // aligned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for issueId throws here instead of leaving the field unset.
                    issueId =
                        intAdapter.fromJson(reader) ?: throw f.unexpectedNull(
                            propertyName, propertyName, reader
                        )
                }

                // A null value is kept without error, and a repeated key overwrites the earlier
                // value.
                1 -> clientReference = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // issueId is still null only if its key never appeared, so that case is reported as a
        // missing property.
        return issueId?.let {
            ReportIssueResponse(
                issueId = it,
                clientReference = clientReference,
            )
        } ?: throw f.missingProperty(propertyName, propertyName, reader)
    }

    override fun toJson(writer: v_2, value: ReportIssueResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException(u5dcu459.Э("", (u909u459.љ() xor -19689).toShort()))
        }

        writer.beginObject()
        // Names are written in a fixed order, and clientReference is written even when it is null.
        writer.name(u13a5u459.___21("", (u909u459.љ() xor 0x6db4).inv().toShort()))
        intAdapter.toJson(writer, value.issueId)
        writer.name(
            u43du459.ל(
                "",
                (u43au459.љ() xor 0x352d).inv().toShort(),
                (u43au459.љ() xor 0x6429).inv().toShort()
            )
        )
        nullableStringAdapter.toJson(writer, value.clientReference)
        writer.endObject()
    }

    override fun toString(): String {
        // Decodes the class name shown in the description.
        val key = (u40du459.љ() xor 0x6892).toShort()
        val codes = IntArray("".length)
        val cursor = u42f("")
        var count = 0
        while (cursor.`_҅`()) {
            val code = cursor.п()
            val glyph = u905u459.י(code)
            // Unlike the name loops in init, this loop adds key xor count to each code point
            // instead of subtracting.
            codes[count] = glyph.ъ((key.toInt() xor count) + glyph.Ѝ(code))
            count++
        }
        return a_2.n(41, String(codes, 0, count), u429.ν("", (u42a.љ() xor 0x374d).toShort()))
    }
}
