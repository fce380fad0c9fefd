/*
 * Converts BraleNia values to and from JSON objects with two properties, vehicleIdentifier as a
 * String and identifierType as an IdentifierType, through Moshi's JsonReader and JsonWriter. The
 * constructor builds the name options and two child adapters once. Every later call goes through
 * invoke, which picks a branch from the remainder of a selector, so fromJson, toJson, toString and
 * dispatch differ only in the selector and arguments they pass. Property names are rebuilt at run
 * time from seed-derived keys, and only the two names in options are kept.
 */
package com.melbevan.weldevex.lib.model.association

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CipherStream
import app.registry.Hasher
import app.registry.MaskSource
import app.registry.KeyTable
import app.registry.LookupUtil
import app.registry.StringUtils
import app.registry.SeedSource3
import app.registry.CharCursor
import app.registry.OffsetSource
import app.registry.RandomSource
import app.registry.SeedSource2
import app.registry.StringDecoder2
import app.registry.Entry
import app.registry.MessageSource
import app.registry.CodeMapper
import app.registry.SeedSource

/**
 * After init it holds no mutable state; the three fields are set once and shared by every branch
 * of invoke.
 */
class BraleNiaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BraleNia>() {
    /**
     * Holds the two expected property names in this order, so selectName returns 0 for the vehicle
     * identifier and 1 for the identifier type; both reading branches depend on this order.
     */
    @JvmField
    val options: JsonReaderOptions
    /**
     * Reads and writes the vehicleIdentifier value.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>
    /**
     * Reads and writes the identifierType value.
     */
    @JvmField
    val identifierTypeAdapter: JsonAdapter<IdentifierType>

    init {
        // Each key is a seed xor a constant, cut to 16 bits and sign-extended by
        // toShort().toInt(); for example an xor result of 0x12345 keeps 0x2345, giving 9029, while
        // 0x18000 keeps 0x8000, giving -32768.
        val nameKey = (RandomSource.seed() xor -6910).toShort().toInt()
        val vehicleIdentifierName = decode("") { index, code -> nameKey + index + code }
        val identifierTypeName = StringDecoder2.decode("", (RandomSource.seed() xor -9807).toShort())
        // The same two names are passed to the adapter lookups below, so each option index stays
        // paired with its adapter's name.
        options = JsonReaderOptions.of(vehicleIdentifierName, identifierTypeName)
        val adapterLabel = StringUtils.decode(
            "", (Hasher.seed() xor -30742).toShort(),
            (Hasher.seed() xor -20418).toShort()
        )
        // Each child adapter is obtained by passing moshi, the target class, its property name and
        // the label computed just above.
        stringAdapter = a_2.e(moshi, String::class.java, vehicleIdentifierName, adapterLabel)
        identifierTypeAdapter = a_2.e(moshi, IdentifierType::class.java, identifierTypeName, adapterLabel)
    }

    // Decodes an obfuscated string literal; [shift] maps a character index and its value to the output code.
    private fun decode(encoded: String, shift: (Int, Int) -> Int): String {
        // The array has one slot per character of encoded, and index counts the items the cursor
        // actually yields, so only that filled prefix becomes the String.
        val codes = IntArray(encoded.length)
        val cursor = CharCursor(encoded)
        var index = 0
        while (cursor.hasNext()) {
            val next = cursor.next()
            // The mapper chosen for each item turns it into a numeric value before shift runs and
            // turns the result back into a code after, so shift works on values and positions
            // rather than raw characters.
            val mapper = CodeMapper.forCode(next)
            codes[index] = mapper.codeOf(shift(index, mapper.valueOf(next)))
            index++
        }
        return String(codes, 0, index)
    }

    // Routes selector values to the adapter operations.
    private operator fun invoke(selector: Int, vararg args: Any?): Any? {
        // The branch depends on the remainder of selector against a value built from
        // MaskSource.seed(), so the same selector can reach a different branch if that seed
        // differs; any unlisted remainder returns null.
        when (selector % (0xf15c6bc0.toInt() xor MaskSource.seed())) {
            // Writes a BraleNia as a two-property object; a null value throws NullPointerException
            // instead of writing JSON null.
            15 -> {
                val writer = args[0] as JsonWriter
                val association = args[1] as BraleNia?
                if (association == null) {
                    throw NullPointerException(
                        StringUtils.decode(
                            "", (SeedSource.seed() xor 0x36bb).toShort(),
                            (SeedSource.seed() xor 0x7ed).toShort()
                        )
                    )
                }
                writer.beginObject()
                val nameKey = (RandomSource.seed() xor -11577).toShort().toInt()
                // Names are written in a fixed order, vehicle identifier first, and each is
                // followed by its value through the matching child adapter.
                writer.name(decode("") { index, code -> code + (nameKey + nameKey + index) })
                stringAdapter.toJson(writer, association.vehicleIdentifier)
                val typeKey = (OffsetSource.seed() xor -2648).toShort().toInt()
                writer.name(decode("") { index, code -> code + (typeKey + typeKey + typeKey + index) })
                identifierTypeAdapter.toJson(writer, association.identifierType)
                writer.endObject()
                // Writing branches return null; only their effect on writer matters.
                return null
            }

            // Builds the text that toString returns, from two decoded parts and the number 40.
            6462 -> {
                val key = (RandomSource.seed() xor -7722).toShort().toInt()
                val firstPart = decode("") { index, code ->
                    code - (KeyTable.values[index % KeyTable.values.size].toInt() xor (key + index))
                }
                val offset = (Hasher.seed() xor -25070).toShort().toInt()
                val shift = (Hasher.seed() xor -23566).toShort().toInt()
                val secondPart = decode("") { index, code -> code - (offset + index) + shift }
                return a_2.n(40, firstPart, secondPart)
            }

            // Reads one object into a BraleNia; unknown names are skipped, and a repeated known
            // name overwrites the earlier value.
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var vehicleIdentifier: String? = null
                var identifierType: IdentifierType? = null
                lateinit var vehicleIdentifierName: String
                lateinit var identifierTypeName: String
                while (true) {
                    val hasNext = reader.hasNext()
                    // Both names are rebuilt on every pass, before the hasNext check, so they are
                    // set when the loop breaks and can label the missing-property errors after it.
                    vehicleIdentifierName = Entry.decode(
                        "", (SeedSource3.seed() xor 5926).toShort(),
                        (SeedSource3.seed() xor 27523).toShort()
                    )
                    val typeKey = (SeedSource3.seed() xor 9753).toShort().toInt()
                    identifierTypeName = decode("") { index, code -> code - (typeKey + typeKey + index) }
                    if (!hasNext) {
                        break
                    }
                    // The indices 0 and 1 follow the order of names in options, and -1 means no
                    // match.
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            // Skipping both the name and the value leaves the reader at the next
                            // property.
                            reader.skipValue()
                        }

                        0 -> {
                            vehicleIdentifier = stringAdapter.fromJson(reader)
                            // A present but null value fails here, which is separate from an
                            // absent property, caught after the loop.
                            if (vehicleIdentifier == null) {
                                throw Util.unexpectedNull(
                                    vehicleIdentifierName,
                                    vehicleIdentifierName, reader
                                )
                            }
                        }

                        1 -> {
                            identifierType =
                                identifierTypeAdapter.fromJson(reader)
                            if (identifierType == null) {
                                throw Util.unexpectedNull(
                                    identifierTypeName,
                                    identifierTypeName, reader
                                )
                            }
                        }
                    }
                }
                // Missing properties are checked only after the whole object is consumed; the
                // vehicle identifier is checked first, so when both are absent the error names it.
                reader.endObject()
                if (vehicleIdentifier == null) {
                    throw Util.missingProperty(vehicleIdentifierName, vehicleIdentifierName, reader)
                }
                if (identifierType != null) {
                    return BraleNia(
                        vehicleIdentifier,
                        identifierType
                    )
                }
                // Reached only when identifierType never appeared in the object.
                throw Util.missingProperty(identifierTypeName, identifierTypeName, reader)
            }

            // Gives the same output shape as the other writing branch; only how the names and the
            // null-value message are produced differs.
            2 -> {
                val writer = args[0] as JsonWriter
                val association = args[1] as BraleNia?
                if (association == null) {
                    throw NullPointerException(
                        LookupUtil.decode(
                            "", (SeedSource3.seed() xor 7866).toShort(),
                            (SeedSource3.seed() xor 22736).toShort()
                        )
                    )
                }
                writer.beginObject()
                writer.name(
                    CipherStream.decode(
                        "", (RandomSource.seed() xor -6200).toShort(),
                        (RandomSource.seed() xor -13636).toShort()
                    )
                )
                stringAdapter.toJson(writer, association.vehicleIdentifier)
                val typeKey = (SeedSource2.seed() xor 18480).toShort().toInt()
                writer.name(decode("") { index, code -> code - (typeKey + index) })
                identifierTypeAdapter.toJson(writer, association.identifierType)
                writer.endObject()
                return null
            }

            // Uses the same reading logic as the branch for remainder 1, with the names rebuilt
            // from other seeds and decoders.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var vehicleIdentifier: String? = null
                var identifierType: IdentifierType? = null
                lateinit var vehicleIdentifierName: String
                lateinit var identifierTypeName: String
                while (true) {
                    val hasNext = reader.hasNext()
                    // As in the other reading branch, these are set before the hasNext check so
                    // they exist after the loop.
                    vehicleIdentifierName = MessageSource.decode("", (SeedSource2.seed() xor 6778).toShort())
                    val typeKey = (SeedSource.seed() xor 3850).toShort().toInt()
                    identifierTypeName = decode("") { index, code -> (typeKey xor index) + code }
                    if (!hasNext) {
                        break
                    }
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }

                        0 -> {
                            vehicleIdentifier =
                                stringAdapter.fromJson(reader)
                            if (vehicleIdentifier == null) {
                                throw Util.unexpectedNull(
                                    vehicleIdentifierName, vehicleIdentifierName, reader
                                )
                            }
                        }

                        1 -> {
                            identifierType = identifierTypeAdapter.fromJson(reader)
                            if (identifierType == null) {
                                throw Util.unexpectedNull(
                                    identifierTypeName, identifierTypeName, reader
                                )
                            }
                        }
                    }
                }
                reader.endObject()
                if (vehicleIdentifier == null) {
                    throw Util.missingProperty(vehicleIdentifierName, vehicleIdentifierName, reader)
                }
                if (identifierType != null) {
                    return BraleNia(
                        vehicleIdentifier,
                        identifierType
                    )
                }
                throw Util.missingProperty(identifierTypeName, identifierTypeName, reader)
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Passes the reader with a fixed selector; the nullable cast covers the null that invoke
     * returns when no branch matches.
     */
    override fun fromJson(reader: JsonReader): BraleNia? {
        return invoke(204001, reader) as BraleNia?
    }

    /**
     * Passes the writer and value with a fixed selector and discards the result.
     */
    override fun toJson(writer: JsonWriter, value_: BraleNia?) {
        invoke(81602, writer, value_)
    }

    override fun toString(): String {
        // The cast to a non-null String throws if the selector's remainder lands on a branch that
        // returns null.
        return invoke(496062) as String
    }

    /**
     * Exposes invoke with any selector; args are spread, so each branch finds the reader or the
     * writer and value at the indices it casts.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return invoke(selector, *args)
    }

}
