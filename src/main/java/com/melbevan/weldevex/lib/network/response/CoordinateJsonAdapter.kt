/*
 * Converts a Coordinate to and from a JSON object holding two double fields, using Moshi's
 * JsonReader and JsonWriter. The constructor builds the field names at run time from seed values
 * and keeps them in options. It also gets a double adapter from moshi, and every read and write
 * shares both. fromJson, toJson, toString and invoke all go through dispatch, which picks a branch
 * from the remainder of an opcode, so the opcode each caller passes decides which body runs.
 * Reading fills two nullable doubles and builds a Coordinate only after the object ends; writing
 * emits the two fields in a fixed order, longitude first.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import registry.AlphaDecoder
import registry.AlphaSeed
import registry.BetaDecoder
import registry.BetaSeed
import app.registry.CodePointCodec
import registry.CodePointIterator
import registry.DeltaDecoder
import registry.DeltaSeed
import registry.EpsilonDecoder
import registry.EpsilonSeed
import registry.GammaDecoder
import registry.GammaSeed
import app.registry.ShortTable
import registry.ZetaDecoder
import registry.ZetaSeed

/**
 * Needs a Moshi instance because init gets the double adapter from it. Both fields are vals and
 * dispatch keeps its working state in locals, so one instance can serve repeated reads and writes.
 */
class CoordinateJsonAdapter(moshi: F_2) : k_2<Coordinate>() {
    /**
     * Name table for selectName: index 0 is longitudeKey and index 1 is latitudeKey, which the 0
     * and 1 cases in the read branches rely on.
     */
    @JvmField
    val options: n_2

    /**
     * Serves both fields in every branch. If it returns null while reading, the branch throws
     * instead of storing the null.
     */
    @JvmField
    val doubleAdapter: k_2<Double>

    init {
        // AlphaSeed.value() is called again for each constant, and .toShort() keeps only the low
        // 16 bits before they reach the decoder.
        val latitudeKey = AlphaDecoder.decode(
            "",
            (AlphaSeed.value() xor 0x218).toShort(),
            (AlphaSeed.value() xor 0x4bb7).toShort()
        )
        // Decode the first option name
        val keyShift = (AlphaSeed.value() xor 0x33a2).toShort().toInt()
        // (it or m) and (it.inv() or m.inv()) equals it xor m, and 11182 is 0x2bae, so keyStep is
        // the seed xor 0x2bae, cut to a short.
        val keyStep = AlphaSeed.value().let { ((it or 0x2bae) and (it.inv() or 11182.inv())).toShort() }.toInt()
        // The array is sized by the source's char count, which bounds the number of code points,
        // and String(keyCodes, 0, keyLength) keeps only the filled part.
        val keyCodes = IntArray("".length)
        val keyIterator = CodePointIterator("")
        var keyLength = 0
        while (keyIterator.hasNext()) {
            val codePoint = keyIterator.nextCodePoint()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // The shift depends on the position: for the third code point (keyLength 2) it is (2 *
            // keyStep xor keyShift), added to the codec index and then mapped back to a code
            // point.
            keyCodes[keyLength] = codec.fromIndex((keyLength * keyStep xor keyShift) + codec.toIndex(codePoint))
            keyLength++
        }
        val longitudeKey = String(keyCodes, 0, keyLength)
        // The order matters: putting longitudeKey first makes selectName return 0 for it.
        options = n_2.of(longitudeKey, latitudeKey)

        // Decode the adapter's name argument
        val adapterShift = AlphaSeed.value().let { ((10730.inv() and it) or (it.inv() and 0x29ea)).toShort() }.toInt()
        val adapterOffset = (AlphaSeed.value() xor 0x1983).toShort().toInt()
        val adapterCodes = IntArray("".length)
        val adapterIterator = CodePointIterator("")
        var adapterLength = 0
        while (adapterIterator.hasNext()) {
            val codePoint = adapterIterator.nextCodePoint()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Here the shift is subtracted and grows by one per position, so position 3 loses
            // adapterShift + 3 + adapterOffset.
            adapterCodes[adapterLength] = codec.fromIndex(codec.toIndex(codePoint) - (adapterShift + adapterLength) - adapterOffset)
            adapterLength++
        }
        // a_2.e receives moshi, the primitive double type, longitudeKey and the built text, and
        // its result becomes doubleAdapter.
        doubleAdapter = a_2.e(
            moshi,
            java.lang.Double.TYPE,
            longitudeKey,
            String(adapterCodes, 0, adapterLength)
        )
    }

    override fun fromJson(reader: p_2): Coordinate {
        // The cast throws ClassCastException if the branch reached returns null or a value of
        // another type.
        return dispatch(156401, reader) as Coordinate
    }

    override fun toJson(writer: v_2, value_: Coordinate?) {
        // The result is ignored, because the write branches return null.
        dispatch(74802, writer, value_)
    }

    override fun toString(): String {
        return dispatch(176462) as String
    }

    /**
     * Lets callers reach dispatch with any opcode. The args must match what the chosen branch
     * casts them to, or a ClassCastException or an index error follows.
     */
    operator fun invoke(opcode: Int, vararg args: Any?): Any? {
        return dispatch(opcode, *args)
    }

    // Routes each entry point to its body by opcode
    private fun dispatch(opcode: Int, vararg args: Any?): Any? {
        // The divisor comes from GammaSeed on every call, so which branch an opcode reaches
        // depends on that seed. Any remainder without a branch returns null.
        return when (opcode % (0xf15c6bc0.toInt() xor GammaSeed.value())) {
            // Reads one JSON object and matches fields by selectName. A Coordinate is built only
            // after endObject, so a missing field is reported only once the whole object has been
            // consumed.
            1 -> {
                val reader = args[0] as p_2
                reader.beginObject()
                var longitude: Double? = null
                var latitude: Double? = null
                var longitudeName = ""
                var latitudeName = ""
                // hasNext is taken before the error-message names are rebuilt and tested after, so
                // the names are set even on the last pass, when the loop exits.
                while (true) {
                    val hasNext = reader.hasNext()
                    // 0xffffe3dd.toInt() is negative, so the xor flips high bits too, but toShort
                    // keeps only the low 16.
                    val longitudeShift = (BetaSeed.value() xor 0xffffe3dd.toInt()).toShort().toInt()
                    val longitudeCodes = IntArray("".length)
                    val longitudeIterator = CodePointIterator("")
                    var longitudeLength = 0
                    while (longitudeIterator.hasNext()) {
                        val codePoint = longitudeIterator.nextCodePoint()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        longitudeCodes[longitudeLength] = codec.fromIndex(longitudeShift + longitudeShift + longitudeLength + codec.toIndex(codePoint))
                        longitudeLength++
                    }
                    longitudeName = String(longitudeCodes, 0, longitudeLength)
                    val latitudeShift = (AlphaSeed.value() xor 0x632f).toShort().toInt()
                    val latitudeCodes = IntArray("".length)
                    val latitudeIterator = CodePointIterator("")
                    var latitudeLength = 0
                    while (latitudeIterator.hasNext()) {
                        val codePoint = latitudeIterator.nextCodePoint()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        latitudeCodes[latitudeLength] = codec.fromIndex(latitudeShift + latitudeShift + latitudeShift + latitudeLength + codec.toIndex(codePoint))
                        latitudeLength++
                    }
                    latitudeName = String(latitudeCodes, 0, latitudeLength)
                    if (!hasNext) break
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            // An unknown name is skipped together with its value, so extra fields
                            // are tolerated.
                            reader.skipName(); reader.skipValue()
                        }
                        // A repeated field overwrites the earlier value, so the last occurrence
                        // wins. A JSON null throws at once via f.unexpectedNull.
                        0 -> longitude = doubleAdapter.fromJson(reader) ?: throw f.unexpectedNull(longitudeName, longitudeName, reader)
                        1 -> latitude = doubleAdapter.fromJson(reader) ?: throw f.unexpectedNull(latitudeName, latitudeName, reader)
                    }
                }
                reader.endObject()
                // If a field was never seen, its variable is still null here, and the branch
                // throws via f.missingProperty using the name built in the loop.
                val longitudeValue = longitude ?: throw f.missingProperty(longitudeName, longitudeName, reader)
                val latitudeValue = latitude ?: throw f.missingProperty(latitudeName, latitudeName, reader)
                Coordinate(longitudeValue, latitudeValue)
            }

            // Writes both fields as one object: longitude first, then latitude.
            2 -> {
                val writer = args[0] as v_2
                val coordinate = args[1] as Coordinate?
                if (coordinate == null) {
                    // A null value is refused with a NullPointerException instead of being written
                    // as JSON null.
                    throw NullPointerException(
                        GammaDecoder.decode(
                            "",
                            AlphaSeed.value().let { ((17199.inv() and it) or (it.inv() and 0x432f)).toShort() },
                            (AlphaSeed.value() xor 0x225b).toShort()
                        )
                    )
                }
                writer.beginObject()
                // (-9850).inv() is 9849, or 0x2679, so this expression equals the seed xor
                // 0x2679.inv(), that is, xor -9850.
                val nameShift = DeltaSeed.value().let { (((-9850).inv() and it) or (it.inv() and 0x2679.inv())).toShort() }.toInt()
                val nameCodes = IntArray("".length)
                val nameIterator = CodePointIterator("")
                var nameLength = 0
                while (nameIterator.hasNext()) {
                    val codePoint = nameIterator.nextCodePoint()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // The shift is nameShift xor the position, so position 1 adds nameShift xor 1.
                    nameCodes[nameLength] = codec.fromIndex((nameShift xor nameLength) + codec.toIndex(codePoint))
                    nameLength++
                }
                writer.name(String(nameCodes, 0, nameLength))
                doubleAdapter.toJson(writer, coordinate.longitude)
                // These names are built here, apart from options, so a round trip reads them back
                // only where they equal the option names.
                writer.name(BetaDecoder.decode("", (ZetaSeed.value() xor 0x6a6b).toShort()))
                doubleAdapter.toJson(writer, coordinate.latitude)
                writer.endObject()
                null
            }

            // Same read steps as branch 1; only the way the error-message names are built differs.
            4 -> {
                val reader = args[0] as p_2
                reader.beginObject()
                var longitude: Double? = null
                var latitude: Double? = null
                var longitudeName = ""
                var latitudeName = ""
                while (true) {
                    val hasNext = reader.hasNext()
                    longitudeName = DeltaDecoder.decode("", (GammaSeed.value() xor 0x246b).toShort())
                    val latitudeShift = (GammaSeed.value() xor 0x7e6b).toShort().toInt()
                    val latitudeStep = GammaSeed.value().let { ((23194.inv() and it) or (it.inv() and 0x5a9a)).toShort() }.toInt()
                    val latitudeCodes = IntArray("".length)
                    val latitudeIterator = CodePointIterator("")
                    var latitudeLength = 0
                    while (latitudeIterator.hasNext()) {
                        val codePoint = latitudeIterator.nextCodePoint()
                        val codec = CodePointCodec.forCodePoint(codePoint)
                        // The table is indexed modulo its size, so its entries repeat for sources
                        // longer than the table.
                        val tableValue = ShortTable.SHORT_TABLE[latitudeLength % ShortTable.SHORT_TABLE.size].toInt()
                        // Position i subtracts the table entry xor (i * latitudeStep +
                        // latitudeShift).
                        latitudeCodes[latitudeLength] = codec.fromIndex(codec.toIndex(codePoint) - (tableValue xor (latitudeLength * latitudeStep + latitudeShift)))
                        latitudeLength++
                    }
                    latitudeName = String(latitudeCodes, 0, latitudeLength)
                    if (!hasNext) break
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            reader.skipName(); reader.skipValue()
                        }
                        0 -> longitude = doubleAdapter.fromJson(reader) ?: throw f.unexpectedNull(longitudeName, longitudeName, reader)
                        1 -> latitude = doubleAdapter.fromJson(reader) ?: throw f.unexpectedNull(latitudeName, latitudeName, reader)
                    }
                }
                reader.endObject()
                val longitudeValue = longitude ?: throw f.missingProperty(longitudeName, longitudeName, reader)
                val latitudeValue = latitude ?: throw f.missingProperty(latitudeName, latitudeName, reader)
                Coordinate(longitudeValue, latitudeValue)
            }

            // Same writes as branch 2, with both names produced by other decoders.
            15 -> {
                val writer = args[0] as v_2
                val coordinate = args[1] as Coordinate?
                if (coordinate == null) {
                    throw NullPointerException(
                        EpsilonDecoder.decode(
                            "",
                            BetaSeed.value().let { (((-6934).inv() and it) or (it.inv() and 0x1b15.inv())).toShort() },
                            (BetaSeed.value() xor 0xffffb247.toInt()).toShort()
                        )
                    )
                }
                writer.beginObject()
                writer.name(
                    ZetaDecoder.decode(
                        "",
                        ZetaSeed.value().let { ((it or 0x3fd) and (it.inv() or 1021.inv())).toShort() },
                        (ZetaSeed.value() xor 0x4c80).toShort()
                    )
                )
                doubleAdapter.toJson(writer, coordinate.longitude)
                // 0xfffff3d1 is -3119 as an Int, so this expression equals the seed xor -3119.
                val latitudeShift = BetaSeed.value().let { ((it or 0xfffff3d1.toInt()) and (it.inv() or (-3119).inv())).toShort() }.toInt()
                val latitudeCodes = IntArray("".length)
                val latitudeIterator = CodePointIterator("")
                var latitudeLength = 0
                while (latitudeIterator.hasNext()) {
                    val codePoint = latitudeIterator.nextCodePoint()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // Subtracts latitudeShift plus the position, so position 2 loses latitudeShift
                    // + 2.
                    latitudeCodes[latitudeLength] = codec.fromIndex(codec.toIndex(codePoint) - (latitudeShift + latitudeLength))
                    latitudeLength++
                }
                writer.name(String(latitudeCodes, 0, latitudeLength))
                doubleAdapter.toJson(writer, coordinate.latitude)
                writer.endObject()
                null
            }

            // Builds two strings and returns what a_2.n gives for 32 and them. toString casts this
            // result to String.
            6462 -> {
                // 0xffffc9b5 is -13899 as an Int, so the shift is the seed xor -13899, cut to a
                // short.
                val firstShift = DeltaSeed.value().let { ((it or 0xffffc9b5.toInt()) and (it.inv() or (-13899).inv())).toShort() }.toInt()
                val firstCodes = IntArray("".length)
                val firstIterator = CodePointIterator("")
                var firstLength = 0
                while (firstIterator.hasNext()) {
                    val codePoint = firstIterator.nextCodePoint()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    firstCodes[firstLength] = codec.fromIndex(firstShift + firstLength + codec.toIndex(codePoint))
                    firstLength++
                }
                val firstText = String(firstCodes, 0, firstLength)
                val secondShift = (EpsilonSeed.value() xor 0xffffd66a.toInt()).toShort().toInt()
                val secondCodes = IntArray("".length)
                val secondIterator = CodePointIterator("")
                var secondLength = 0
                while (secondIterator.hasNext()) {
                    val codePoint = secondIterator.nextCodePoint()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // The shift is doubled before the position is added, so position 1 adds 2 *
                    // secondShift + 1.
                    secondCodes[secondLength] = codec.fromIndex(secondShift + secondShift + secondLength + codec.toIndex(codePoint))
                    secondLength++
                }
                a_2.n(32, firstText, String(secondCodes, 0, secondLength))
            }

            else -> null
        }
    }
}
