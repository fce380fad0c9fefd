/*
 * Converts LocationDetailsResponse objects to and from JSON objects with two fields for Moshi: a
 * list of LocationInfoResponse that must be present and non-null, and a list of FailedSegments
 * that may be null or absent. The constructor builds the JsonReader.Options name table and the two
 * element adapters once, before any reading or writing. After that, fromJson, toJson and toString
 * all call dispatch with a fixed code. The branch a code reaches is its remainder by a divisor
 * computed from EpsilonKey at run time. Field names, labels and error messages are rebuilt on each
 * use, either by code-point shifting loops keyed from the decoder key objects or by decoder calls.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import decoder.AlphaKey
import decoder.BetaKey
import decoder.CodePointIterator
import decoder.DeltaKey
import decoder.EpsilonKey
import decoder.EtaKey
import decoder.GammaKey
import decoder.Glyph
import decoder.KeyTable
import decoder.LiteralDecoder
import decoder.MessageDecoder
import decoder.StringDecoder
import decoder.TextDecoder
import decoder.ZetaKey

class LocationDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationDetailsResponse>() {
    /**
     * Name table for reader.selectName. Index 0 is the first name built below and index 1 the
     * second. Both read branches treat 0 as the location list and 1 as the failed-segments list,
     * so the order passed to of() fixes that mapping.
     */
    val options: n_2
    /**
     * Element adapter for the required list. A null it returns is rejected by both read branches.
     */
    val listOfLocationInfoResponseAdapter: JsonAdapter<List<LocationInfoResponse>>
    /**
     * Adapter for the optional list. Its result is stored as returned, so an explicit JSON null
     * and a missing key both leave the property null.
     */
    val nullableListOfFailedSegmentsAdapter: JsonAdapter<List<FailedSegments>?>

    init {
        val firstOptionSeed = BetaKey.value()
        // The key is the seed combined bitwise with a fixed mask, cut to 16 bits by toShort and
        // sign-extended by toInt. The key is therefore always in -32768..32767; for example,
        // 0x18000 becomes -32768.
        val firstOptionKey = (((-28988).inv() and firstOptionSeed) or (firstOptionSeed.inv() and 0x713b.inv())).toShort().toInt()
        val firstOptionCodes = IntArray("".length)
        val firstOptionIterator = CodePointIterator("")
        var firstOptionIndex = 0
        // Each code point goes through its Glyph: toIndex gives a position, the position is
        // shifted, and fromIndex turns it back. The array is sized by char count, which is never
        // less than the code-point count, and String(codes, 0, index) keeps only the filled slots.
        while (firstOptionIterator.hasNext()) {
            val codePoint = firstOptionIterator.next()
            val glyph = Glyph.of(codePoint)
            // The shift (k and k) + (k or k) + k + index equals 3k + index, because a and a, and a
            // or a, are both a. With key 2 at position 4, the position moves down by 10.
            firstOptionCodes[firstOptionIndex] = glyph.fromIndex(glyph.toIndex(codePoint) - ((firstOptionKey and firstOptionKey) + (firstOptionKey or firstOptionKey) + firstOptionKey + firstOptionIndex))
            // (i and 1) + (i or 1) equals i + 1, since (a and b) + (a or b) is always a + b. For
            // example, i = 2 gives 0 + 3 = 3.
            firstOptionIndex = (firstOptionIndex and 1) + (firstOptionIndex or 1)
        }
        val firstOptionName = String(firstOptionCodes, 0, firstOptionIndex)
        val secondOptionSeed = GammaKey.value()
        // (s or m) and (s.inv() or m.inv()) is s xor m, where the hex and decimal constants are
        // the same mask.
        val secondOptionKey = ((secondOptionSeed or 0x7e6b) and (secondOptionSeed.inv() or 32363.inv())).toShort().toInt()
        val secondOptionCodes = IntArray("".length)
        val secondOptionIterator = CodePointIterator("")
        var secondOptionIndex = 0
        while (secondOptionIterator.hasNext()) {
            val codePoint = secondOptionIterator.next()
            val glyph = Glyph.of(codePoint)
            // The added shift is key xor position, written in the same or/and form. Key 6 at
            // position 3 adds 5.
            secondOptionCodes[secondOptionIndex] = glyph.fromIndex(((secondOptionKey or secondOptionIndex) and (secondOptionKey.inv() or secondOptionIndex.inv())) + glyph.toIndex(codePoint))
            secondOptionIndex = (secondOptionIndex and 1) + (secondOptionIndex or 1)
        }
        options = n_2.of(firstOptionName, String(secondOptionCodes, 0, secondOptionIndex))
        // Builds the runtime type List<LocationInfoResponse> that is handed on with the two
        // labels.
        val locationInfoType = Types.newParameterizedType(List::class.java, LocationInfoResponse::class.java)
        val locationInfoBaseSeed = DeltaKey.value()
        // Base and offset each come from a separate DeltaKey.value() call, and each is combined
        // with its own mask and cut to 16 bits.
        val locationInfoBase = ((locationInfoBaseSeed or 0xffffe200.toInt()) and (locationInfoBaseSeed.inv() or (-7680).inv())).toShort().toInt()
        val locationInfoOffsetSeed = DeltaKey.value()
        val locationInfoOffset = (((-20048).inv() and locationInfoOffsetSeed) or (locationInfoOffsetSeed.inv() and 0x4e4f.inv())).toShort().toInt()
        val locationInfoCodes = IntArray("".length)
        val locationInfoIterator = CodePointIterator("")
        var locationInfoIndex = 0
        while (locationInfoIterator.hasNext()) {
            val codePoint = locationInfoIterator.next()
            val glyph = Glyph.of(codePoint)
            val index = glyph.toIndex(codePoint)
            // (shift and index) + (shift or index) below equals shift + index. Each position
            // therefore moves up by base + position - offset; base 5 and offset 2 at position 1
            // add 4.
            val shift = (locationInfoBase and locationInfoIndex) + (locationInfoBase or locationInfoIndex)
            locationInfoCodes[locationInfoIndex] = glyph.fromIndex((shift and index) + (shift or index) - locationInfoOffset)
            locationInfoIndex++
        }
        val locationInfoLabel = String(locationInfoCodes, 0, locationInfoIndex)
        val adapterLabelFirstSeed = BetaKey.value()
        val adapterLabelSecondSeed = BetaKey.value()
        // The label comes from StringDecoder given two 16-bit values, each a seed combined with a
        // mask. The same label is passed for both adapters.
        val adapterLabel = StringDecoder.decode("",
                ((adapterLabelFirstSeed or 0xfffff3a7.toInt()) and (adapterLabelFirstSeed.inv() or (-3161).inv())).toShort(),
                (((-20537).inv() and adapterLabelSecondSeed) or (adapterLabelSecondSeed.inv() and 0x5038.inv())).toShort())
        listOfLocationInfoResponseAdapter = a_2.d(moshi, locationInfoType, locationInfoLabel, adapterLabel)
        val failedSegmentsType = Types.newParameterizedType(List::class.java, FailedSegments::class.java)
        val failedSegmentsBaseSeed = EpsilonKey.value()
        // Base and step are each the seed xor a mask given once in hex and once in decimal.
        val failedSegmentsBase = ((failedSegmentsBaseSeed or 0xaac) and (failedSegmentsBaseSeed.inv() or 2732.inv())).toShort().toInt()
        val failedSegmentsStepSeed = EpsilonKey.value()
        val failedSegmentsStep = ((failedSegmentsStepSeed or 0x179c) and (failedSegmentsStepSeed.inv() or 6044.inv())).toShort().toInt()
        val failedSegmentsCodes = IntArray("".length)
        val failedSegmentsIterator = CodePointIterator("")
        var failedSegmentsIndex = 0
        while (failedSegmentsIterator.hasNext()) {
            val codePoint = failedSegmentsIterator.next()
            val glyph = Glyph.of(codePoint)
            var addend = glyph.toIndex(codePoint)
            // position * step wraps on Int overflow. Its xor with base starts the sum, and the
            // carry loop below then adds the glyph position.
            val product = failedSegmentsIndex * failedSegmentsStep
            var sum = (product or failedSegmentsBase) and (product.inv() or failedSegmentsBase.inv())
            // Addition without +: xor adds the bits without carries, and (sum and addend) shl 1
            // holds the carries, repeating until no carry is left. For 5 + 3: 6 with carry 2, then
            // 4 with carry 4, then 0 with carry 8, then 8.
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            failedSegmentsCodes[failedSegmentsIndex] = glyph.fromIndex(sum)
            failedSegmentsIndex = (failedSegmentsIndex and 1) + (failedSegmentsIndex or 1)
        }
        nullableListOfFailedSegmentsAdapter = a_2.d(moshi, failedSegmentsType, String(failedSegmentsCodes, 0, failedSegmentsIndex), adapterLabel)
    }

    // Runs the member selected by the call code.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        var result: Any? = null
        // The remainder takes the sign of i, so a negative code always falls to else and returns
        // null. A divisor of zero makes % throw ArithmeticException.
        when (i % (0xf15c6bc0.toInt() xor EpsilonKey.value())) {
            1 -> {
                // Read branch. It consumes exactly one JSON object from the reader.
                val reader = os[0] as JsonReader
                reader.beginObject()
                var locationInfoResponse: List<LocationInfoResponse>? = null
                var failedSegmentsResponse: List<FailedSegments>? = null
                // These names are used only to build the unexpectedNull and missingProperty
                // errors. They hold the values from the latest pass.
                var jsonName = ""
                var propertyName = ""
                while (true) {
                    // hasMore is read first, and both names are rebuilt on every pass, including
                    // the final one, before the loop can break.
                    val hasMore = reader.hasNext()
                    val jsonNameBase = (AlphaKey.value() xor 0x1910).toShort().toInt()
                    val jsonNameSeed = AlphaKey.value()
                    val jsonNameOffset = ((12950.inv() and jsonNameSeed) or (jsonNameSeed.inv() and 0x3296)).toShort().toInt()
                    val jsonNameCodes = IntArray("".length)
                    val jsonNameIterator = CodePointIterator("")
                    var jsonNameIndex = 0
                    while (jsonNameIterator.hasNext()) {
                        val codePoint = jsonNameIterator.next()
                        val glyph = Glyph.of(codePoint)
                        // The position moves down by base + position + offset.
                        jsonNameCodes[jsonNameIndex] = glyph.fromIndex(glyph.toIndex(codePoint) - (jsonNameBase + jsonNameIndex) - jsonNameOffset)
                        // Carry-loop increment, the same as index + 1. From 3: partial 2 with
                        // carry 2, then 0 with carry 4, then 4.
                        var carry = 1
                        while (carry != 0) {
                            val partial = jsonNameIndex xor carry
                            carry = (jsonNameIndex and carry) shl 1
                            jsonNameIndex = partial
                        }
                    }
                    jsonName = String(jsonNameCodes, 0, jsonNameIndex)
                    val propertyNameSeed = AlphaKey.value()
                    val propertyNameKey = ((1267.inv() and propertyNameSeed) or (propertyNameSeed.inv() and 0x4f3)).toShort().toInt()
                    val propertyNameCodes = IntArray("".length)
                    val propertyNameIterator = CodePointIterator("")
                    var propertyNameIndex = 0
                    while (propertyNameIterator.hasNext()) {
                        val codePoint = propertyNameIterator.next()
                        val glyph = Glyph.of(codePoint)
                        var addend = glyph.toIndex(codePoint)
                        // The sum starts at key + position, and the carry loop adds the glyph
                        // position. Key 1 at position 2 raises the position by 3.
                        var sum = propertyNameKey + propertyNameIndex
                        while (addend != 0) {
                            val partial = sum xor addend
                            addend = (sum and addend) shl 1
                            sum = partial
                        }
                        propertyNameCodes[propertyNameIndex] = glyph.fromIndex(sum)
                        propertyNameIndex = (propertyNameIndex and 1) + (propertyNameIndex or 1)
                    }
                    propertyName = String(propertyNameCodes, 0, propertyNameIndex)
                    if (!hasMore) {
                        break
                    }
                    // selectName returns -1 for a name not in options. With two names it otherwise
                    // returns only 0 or 1, so the continue on any other index only guards.
                    val selected = reader.selectName(options)
                    if (selected != -1) {
                        if (selected != 0) {
                            if (selected != 1) {
                                continue
                            }
                            // A repeated key overwrites the earlier value. A null from this
                            // adapter is accepted.
                            failedSegmentsResponse = nullableListOfFailedSegmentsAdapter.fromJson(reader)
                            continue
                        }
                        // A JSON null for the required list fails at once through Moshi's
                        // Util.unexpectedNull, before the rest of the object is read.
                        locationInfoResponse = listOfLocationInfoResponseAdapter.fromJson(reader)
                        if (locationInfoResponse == null) {
                            throw f.unexpectedNull(propertyName, jsonName, reader)
                        }
                        continue
                    }
                    // An unknown name is skipped together with its value, so the next pass starts
                    // at the following name.
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                // A missing required key can only be known after the whole object is read, so this
                // check comes after endObject.
                if (locationInfoResponse == null) {
                    throw f.missingProperty(propertyName, jsonName, reader)
                }
                result = LocationDetailsResponse(locationInfoResponse, failedSegmentsResponse)
            }
            2 -> {
                val writer = os[0] as JsonWriter
                // os[0] must be a JsonWriter and os[1] a LocationDetailsResponse or null,
                // otherwise the casts throw ClassCastException.
                val value_ = os[1] as LocationDetailsResponse?
                if (value_ != null) {
                    writer.beginObject()
                    val firstNameSeed = EtaKey.value()
                    val secondNameSeed = EtaKey.value()
                    writer.name(TextDecoder.decode("",
                            ((firstNameSeed or 0xffff90af.toInt()) and (firstNameSeed.inv() or (-28497).inv())).toShort(),
                            (((-16494).inv() and secondNameSeed) or (secondNameSeed.inv() and 0x406d.inv())).toShort()))
                    // The required list is written first, so its name must be emitted just before
                    // it.
                    listOfLocationInfoResponseAdapter.toJson(writer, value_.locationInfoResponse)
                    val nameSeed = EpsilonKey.value()
                    val nameKey = ((nameSeed or 0x1a1e) and (nameSeed.inv() or 6686.inv())).toShort().toInt()
                    val nameCodes = IntArray("".length)
                    val nameIterator = CodePointIterator("")
                    var nameIndex = 0
                    while (nameIterator.hasNext()) {
                        val codePoint = nameIterator.next()
                        val glyph = Glyph.of(codePoint)
                        val index = glyph.toIndex(codePoint)
                        // doubled is 2k and sum is 3k. The carry loop then adds the position, so
                        // the code point moves down by 3k + position; k = 1 at position 2 moves
                        // down by 5.
                        val doubled = (nameKey and nameKey) + (nameKey or nameKey)
                        var sum = (doubled and nameKey) + (doubled or nameKey)
                        var addend = nameIndex
                        while (addend != 0) {
                            val partial = sum xor addend
                            addend = (sum and addend) shl 1
                            sum = partial
                        }
                        nameCodes[nameIndex] = glyph.fromIndex(index - sum)
                        nameIndex = (nameIndex and 1) + (nameIndex or 1)
                    }
                    writer.name(String(nameCodes, 0, nameIndex))
                    // A null failed list is passed to the nullable adapter unchanged.
                    nullableListOfFailedSegmentsAdapter.toJson(writer, value_.failedSegmentsResponse)
                    writer.endObject()
                } else {
                    // For a null value, nothing is written, since beginObject has not been called.
                    // A message is built and a NullPointerException is thrown.
                    val messageKey = (ZetaKey.value() xor 0xffffba72.toInt()).toShort().toInt()
                    val messageCodes = IntArray("".length)
                    val messageIterator = CodePointIterator("")
                    var messageIndex = 0
                    while (messageIterator.hasNext()) {
                        val codePoint = messageIterator.next()
                        val glyph = Glyph.of(codePoint)
                        val index = glyph.toIndex(codePoint)
                        // mixed is key xor position, and the (and)+(or) form adds it to the glyph
                        // position. Key 4 at position 1 adds 5.
                        val mixed = (messageKey or messageIndex) and (messageKey.inv() or messageIndex.inv())
                        messageCodes[messageIndex] = glyph.fromIndex((mixed and index) + (mixed or index))
                        var carry = 1
                        while (carry != 0) {
                            val partial = messageIndex xor carry
                            carry = (messageIndex and carry) shl 1
                            messageIndex = partial
                        }
                    }
                    val message = String(messageCodes, 0, messageIndex)
                    throw NullPointerException(message)
                }
            }
            // Second read branch with the same protocol and exceptions as the first. Its names are
            // built with other keys, and its final check is an if/else.
            4 -> {
                val reader = os[0] as JsonReader
                reader.beginObject()
                var locationInfoResponse: List<LocationInfoResponse>? = null
                var failedSegmentsResponse: List<FailedSegments>? = null
                var jsonName = ""
                var propertyName = ""
                while (true) {
                    val hasMore = reader.hasNext()
                    val jsonNameSeed = EpsilonKey.value()
                    val jsonNameKey = ((3098.inv() and jsonNameSeed) or (jsonNameSeed.inv() and 0xc1a)).toShort().toInt()
                    val jsonNameCodes = IntArray("".length)
                    val jsonNameIterator = CodePointIterator("")
                    var jsonNameIndex = 0
                    while (jsonNameIterator.hasNext()) {
                        val codePoint = jsonNameIterator.next()
                        val glyph = Glyph.of(codePoint)
                        val index = glyph.toIndex(codePoint)
                        // The table key cycles with position: position 5 in a three-entry table
                        // uses entry 2. An empty table makes % throw ArithmeticException.
                        val tableKey = KeyTable.keys[jsonNameIndex % KeyTable.keys.size].toInt()
                        // The carry loop makes sum equal key + position. The code point then moves
                        // down by tableKey xor sum.
                        var sum = jsonNameKey
                        var addend = jsonNameIndex
                        while (addend != 0) {
                            val partial = sum xor addend
                            addend = (sum and addend) shl 1
                            sum = partial
                        }
                        jsonNameCodes[jsonNameIndex] = glyph.fromIndex(index - ((tableKey or sum) and (tableKey.inv() or sum.inv())))
                        jsonNameIndex = (jsonNameIndex and 1) + (jsonNameIndex or 1)
                    }
                    jsonName = String(jsonNameCodes, 0, jsonNameIndex)
                    val propertyNameBaseSeed = DeltaKey.value()
                    val propertyNameBase = (((-25135).inv() and propertyNameBaseSeed) or (propertyNameBaseSeed.inv() and 0x622e.inv())).toShort().toInt()
                    val propertyNameOffsetSeed = DeltaKey.value()
                    val propertyNameOffset = ((propertyNameOffsetSeed or 0xffffe3c6.toInt()) and (propertyNameOffsetSeed.inv() or (-7226).inv())).toShort().toInt()
                    val propertyNameCodes = IntArray("".length)
                    val propertyNameIterator = CodePointIterator("")
                    var propertyNameIndex = 0
                    while (propertyNameIterator.hasNext()) {
                        val codePoint = propertyNameIterator.next()
                        val glyph = Glyph.of(codePoint)
                        // The position first moves down by base + position, and the carry loop
                        // then adds the offset.
                        var sum = glyph.toIndex(codePoint) - ((propertyNameBase and propertyNameIndex) + (propertyNameBase or propertyNameIndex))
                        var addend = propertyNameOffset
                        while (addend != 0) {
                            val partial = sum xor addend
                            addend = (sum and addend) shl 1
                            sum = partial
                        }
                        propertyNameCodes[propertyNameIndex] = glyph.fromIndex(sum)
                        propertyNameIndex = (propertyNameIndex and 1) + (propertyNameIndex or 1)
                    }
                    propertyName = String(propertyNameCodes, 0, propertyNameIndex)
                    if (!hasMore) {
                        break
                    }
                    val selected = reader.selectName(options)
                    if (selected != -1) {
                        if (selected != 0) {
                            if (selected != 1) {
                                continue
                            }
                            failedSegmentsResponse = nullableListOfFailedSegmentsAdapter.fromJson(reader)
                            continue
                        }
                        locationInfoResponse = listOfLocationInfoResponseAdapter.fromJson(reader)
                        if (locationInfoResponse == null) {
                            throw f.unexpectedNull(propertyName, jsonName, reader)
                        }
                        continue
                    }
                    reader.skipName()
                    reader.skipValue()
                }
                reader.endObject()
                if (locationInfoResponse != null) {
                    result = LocationDetailsResponse(locationInfoResponse, failedSegmentsResponse)
                } else {
                    throw f.missingProperty(propertyName, jsonName, reader)
                }
            }
            15 -> {
                val writer = os[0] as JsonWriter
                val value_ = os[1] as LocationDetailsResponse?
                if (value_ == null) {
                    val firstMessageSeed = EtaKey.value()
                    val secondMessageSeed = EtaKey.value()
                    val message = LiteralDecoder.decode("",
                            ((firstMessageSeed or 0xffffee1c.toInt()) and (firstMessageSeed.inv() or (-4580).inv())).toShort(),
                            (((-1216).inv() and secondMessageSeed) or (secondMessageSeed.inv() and 0x4bf.inv())).toShort())
                    throw NullPointerException(message)
                }
                writer.beginObject()
                // The name position moves up by base + position through the carry loop, then down
                // by the offset. Base 4 and offset 1 at position 2 add 5.
                val nameBase = (AlphaKey.value() xor 0x7e61).toShort().toInt()
                val nameOffsetSeed = AlphaKey.value()
                val nameOffset = ((nameOffsetSeed or 0x66f1) and (nameOffsetSeed.inv() or 26353.inv())).toShort().toInt()
                val nameCodes = IntArray("".length)
                val nameIterator = CodePointIterator("")
                var nameIndex = 0
                while (nameIterator.hasNext()) {
                    val codePoint = nameIterator.next()
                    val glyph = Glyph.of(codePoint)
                    var addend = glyph.toIndex(codePoint)
                    var sum = nameBase + nameIndex
                    while (addend != 0) {
                        val partial = sum xor addend
                        addend = (sum and addend) shl 1
                        sum = partial
                    }
                    nameCodes[nameIndex] = glyph.fromIndex(sum - nameOffset)
                    nameIndex++
                }
                writer.name(String(nameCodes, 0, nameIndex))
                listOfLocationInfoResponseAdapter.toJson(writer, value_.locationInfoResponse)
                // The first StringDecoder argument is EpsilonKey xor a mask, used directly as a
                // 16-bit value.
                val secondNameBase = (EpsilonKey.value() xor 0x5863).toShort()
                val secondNameSeed = EpsilonKey.value()
                writer.name(StringDecoder.decode("", secondNameBase, ((5054.inv() and secondNameSeed) or (secondNameSeed.inv() and 0x13be)).toShort()))
                // As in the other write branch, the failed list may be null and is written after
                // its name.
                nullableListOfFailedSegmentsAdapter.toJson(writer, value_.failedSegmentsResponse)
                writer.endObject()
            }
            6462 -> {
                val prefixSeed = ZetaKey.value()
                // The prefix positions move down by key + position. Key 3 at position 2 moves down
                // by 5.
                val prefixKey = (((-11813).inv() and prefixSeed) or (prefixSeed.inv() and 0x2e24.inv())).toShort().toInt()
                val prefixCodes = IntArray("".length)
                val prefixIterator = CodePointIterator("")
                var prefixIndex = 0
                while (prefixIterator.hasNext()) {
                    val codePoint = prefixIterator.next()
                    val glyph = Glyph.of(codePoint)
                    prefixCodes[prefixIndex] = glyph.fromIndex(glyph.toIndex(codePoint) - (prefixKey + prefixIndex))
                    prefixIndex++
                }
                val prefix = String(prefixCodes, 0, prefixIndex)
                val firstSuffixSeed = ZetaKey.value()
                val secondSuffixSeed = ZetaKey.value()
                // The result comes from a_2.n, given 45, the prefix and a suffix from
                // MessageDecoder. toString casts it to String.
                result = a_2.n(45, prefix,
                        MessageDecoder.decode("",
                                (((-25885).inv() and firstSuffixSeed) or (firstSuffixSeed.inv() and 0x651c.inv())).toShort(),
                                (((-26173).inv() and secondSuffixSeed) or (secondSuffixSeed.inv() and 0x663c.inv())).toShort()))
            }
            else -> return null
        }
        // Both write branches leave result null, so toJson receives null.
        return result
    }

    /**
     * The cast is to a nullable type, so a null from else passes through. Whether this code
     * reaches a read branch depends on the run-time divisor.
     */
    override fun fromJson(reader: JsonReader): LocationDetailsResponse? {
        return dispatch(455601, reader) as LocationDetailsResponse?
    }

    /**
     * The return value is ignored. Writing happens only if this code's remainder selects a write
     * branch.
     */
    override fun toJson(writer: JsonWriter, value_: LocationDetailsResponse?) {
        dispatch(251602, writer, value_)
    }

    /**
     * The cast is to a non-null String, so a null result from else makes this cast throw.
     */
    override fun toString(): String {
        return dispatch(462062) as String
    }

    /**
     * Lets any caller run any branch. Arguments must match what that branch casts, and too few
     * arguments throw ArrayIndexOutOfBoundsException.
     */
    fun invokeMember(i: Int, vararg os: Any?): Any? {
        return dispatch(i, *os)
    }
}
