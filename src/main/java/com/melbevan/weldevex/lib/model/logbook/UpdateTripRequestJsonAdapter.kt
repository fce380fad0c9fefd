/*
 * Converts UpdateTripRequest values to and from JSON objects through Moshi. Each object carries a
 * trip id string and a UserAddedInformation value. The constructor builds the JsonReader.Options
 * name list and obtains both delegate adapters from moshi. It computes every name and label at run
 * time from key values and per-character arithmetic. fromJson, toJson and toString each pass a
 * fixed selector to the private handle method, which reduces it by a key-derived divisor and runs
 * the matching case; dispatch exposes that routing for any selector. The read and write cases use
 * the fields that init assigns, so the adapter is ready only after construction.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import decoding.BaseKey
import app.registry.CharReader
import app.registry.CodePointCodec
import decoding.CycleDecoder
import decoding.MaskDecoder
import decoding.MaskKey
import decoding.OffsetKey
import decoding.PairDecoder
import decoding.RotateDecoder
import decoding.SaltKey
import decoding.ShiftDecoder
import decoding.ShiftKey
import app.registry.ShortTable
import decoding.StepDecoder
import decoding.StepKey
import decoding.SwitchKey
import decoding.TableDecoder
import decoding.TweakKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

/**
 * One instance holds the name options and delegate adapters, and every case of handle shares them.
 * No per-call state lives in fields, so values read or written in one call do not carry over to
 * the next.
 */
class UpdateTripRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTripRequest>() {
    /**
     * Passed to reader.selectName in both read cases. Slot 0 of the name array maps to the trip id
     * branch and slot 1 to the information branch, so the order in which init fills the array
     * fixes that mapping.
     */
    @JvmField
    val options: Options
    /**
     * Reads and writes the tripId value. A null result while reading is turned into
     * Util.unexpectedNull in the read cases.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>
    /**
     * Reads and writes request.userAddedInformation. A null result while reading also ends in
     * Util.unexpectedNull.
     */
    @JvmField
    val userAddedInformationAdapter: JsonAdapter<UserAddedInformation>

    /**
     * Assignment order matters: options is built first, and stringAdapter is built before
     * userAddedInformationAdapter because the second call reuses adapterExtra, which is computed
     * while building the first.
     */
    init {
        // Exactly two slots, one per property that selectName can report, so selectName can only
        // return -1, 0 or 1 here.
        val names = arrayOfNulls<String>(2)
        val maskKey1 = MaskKey.key()
        val maskKey2 = MaskKey.key()
        names[0] = PairDecoder.decode(
            "",
            (((-5476).inv() and maskKey1) or (maskKey1.inv() and 0x1563.inv())).toShort(),
            ((maskKey2 or 0xffffb3b3.toInt()) and (maskKey2.inv() or (-19533).inv())).toShort()
        )
        names[1] = ShiftDecoder.decode("", (ShiftKey.key() xor 0x4114).toShort())
        // Options.of receives the names in slot order, which is why index 0 is handled as the trip
        // id further down.
        options = Options.of(*names)

        val shiftKey = ShiftKey.key()
        // The pattern (~a and m) or (~m and a) equals a xor m, so this is the shift key xor a
        // constant. toShort().toInt() keeps the low 16 bits, sign-extended.
        val stringMask = ((5160.inv() and shiftKey) or (shiftKey.inv() and 0x1428)).toShort().toInt()
        val stringLabelCodes = IntArray("".length)
        val stringLabelChars = CharReader("")
        var stringLabelLength = 0
        // Each character becomes one output code point, so the label length equals the number of
        // characters read.
        while (stringLabelChars.hasNext()) {
            val c = stringLabelChars.next()
            val codec = CodePointCodec.of(c)
            // Subtracts the position xor the mask from the code point. For example, position 2
            // with mask 5 gives 2 xor 5 = 7, so 7 is taken off that character.
            stringLabelCodes[stringLabelLength] = codec.encode(
                codec.decode(c) - ((stringLabelLength.inv() and stringMask) or (stringMask.inv() and stringLabelLength))
            )
            stringLabelLength++
        }
        val stringLabel = String(stringLabelCodes, 0, stringLabelLength)

        val extraBase = (SwitchKey.key() xor 0x41bd).toShort().toInt()
        val switchKey = SwitchKey.key()
        // (k or C) and (~k or ~C) is another form of k xor C, here with C = 0x200f.
        val extraOffset = ((switchKey or 0x200f) and (switchKey.inv() or 8207.inv())).toShort().toInt()
        val extraCodes = IntArray("".length)
        val extraChars = CharReader("")
        var extraLength = 0
        while (extraChars.hasNext()) {
            val c = extraChars.next()
            val codec = CodePointCodec.of(c)
            var carry = codec.decode(c)
            // (a and b) + (a or b) equals a + b. For example, base 5 and position 3 give and = 1
            // and or = 7, which sum to 8 = 5 + 3.
            var sum = (extraBase and extraLength) + (extraBase or extraLength)
            // Adds the code point to sum without using +: xor keeps the bits that do not carry,
            // and the shifted and moves the carries up. For example, 6 + 3: xor gives 5 with carry
            // 4, then 1 with carry 8, then 9 with carry 0.
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            extraCodes[extraLength] = codec.encode(sum - extraOffset)
            // Increments by one through the same (x and 1) + (x or 1) = x + 1 identity.
            extraLength = (extraLength and 1) + (extraLength or 1)
        }
        val stringType = String::class.java
        val adapterExtra = String(extraCodes, 0, extraLength)
        // The adapter for String comes from a_2.e with moshi, the type, the computed label and
        // adapterExtra. adapterExtra is passed again for the information adapter below.
        stringAdapter = a_2.e(moshi, stringType, stringLabel, adapterExtra)

        val infoBase = (BaseKey.key() xor 0xb4f).toShort().toInt()
        val baseKey = BaseKey.key()
        val infoStep = ((baseKey or 0x1ed7) and (baseKey.inv() or 7895.inv())).toShort().toInt()
        val infoCodes = IntArray("".length)
        val infoChars = CharReader("")
        var infoLength = 0
        while (infoChars.hasNext()) {
            val c = infoChars.next()
            val codec = CodePointCodec.of(c)
            var carry = codec.decode(c)
            // The modulo wraps the position, so strings longer than ShortTable.TABLE reuse its
            // entries from the start.
            val tableValue = ShortTable.TABLE[infoLength % ShortTable.TABLE.size].toInt()
            // Both operands are infoBase, so this is infoBase + infoBase, twice the base.
            var shift = (infoBase and infoBase) + (infoBase or infoBase)
            var stepCarry = infoLength * infoStep
            // Adds infoLength * infoStep to the doubled base with the carry loop, so the offset
            // grows linearly with the position.
            while (stepCarry != 0) {
                val next = shift xor stepCarry
                stepCarry = (shift and stepCarry) shl 1
                shift = next
            }
            // The table entry is xored with the position-dependent shift, and the code point is
            // then added to that result by the next loop.
            var sum = tableValue xor shift
            while (carry != 0) {
                val next = sum xor carry
                carry = (sum and carry) shl 1
                sum = next
            }
            infoCodes[infoLength] = codec.encode(sum)
            // Adds one to infoLength. For example, 3 becomes 2 with carry 2, then 0 with carry 4,
            // then 4 with carry 0.
            var one = 1
            while (one != 0) {
                val next = infoLength xor one
                one = (infoLength and one) shl 1
                infoLength = next
            }
        }
        // Built the same way as stringAdapter, but for the UserAddedInformation class with its own
        // computed label.
        userAddedInformationAdapter =
            a_2.e(moshi, UserAddedInformation::class.java, String(infoCodes, 0, infoLength), adapterExtra)
    }

    // Routes each call to its case by the given selector.
    private fun handle(selector: Int, vararg args: Any?): Any? {
        // Stays null for the branches that do not set it, so the write cases return null.
        var result: Any? = null
        // Kotlin % keeps the sign of the dividend, and all fixed selectors here are positive, so
        // the case chosen is a non-negative remainder that depends on the SwitchKey value.
        when (selector % (0xf15c6bc0.toInt() xor SwitchKey.key())) {
            // Read case: it consumes one JSON object and requires both properties to be present.
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var tripId: String? = null
                var information: UserAddedInformation? = null
                var tripIdJson: String
                var tripIdProperty: String
                var informationJson: String
                var informationProperty: String
                // The loop runs until the reader reports no more names. Each pass handles exactly
                // one name and its value.
                do {
                    // hasNext is taken before the names for error messages are rebuilt. This
                    // ensures the names exist on the pass that breaks, because the
                    // missing-property checks after the loop use them.
                    val hasNext = reader.hasNext()
                    val baseKey = BaseKey.key()
                    val jsonMask = ((13159.inv() and baseKey) or (baseKey.inv() and 0x3367)).toShort().toInt()
                    val jsonCodes = IntArray("".length)
                    val jsonChars = CharReader("")
                    var jsonLength = 0
                    while (jsonChars.hasNext()) {
                        val c = jsonChars.next()
                        val codec = CodePointCodec.of(c)
                        val value = codec.decode(c)
                        // The carry loop below makes sum equal jsonMask + jsonLength, so each
                        // character is shifted down by the mask plus its position.
                        var sum = jsonMask
                        var carry = jsonLength
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        jsonCodes[jsonLength] = codec.encode(value - sum)
                        jsonLength++
                    }
                    tripIdJson = String(jsonCodes, 0, jsonLength)
                    val stepKey1 = StepKey.key()
                    val stepKey2 = StepKey.key()
                    tripIdProperty = MaskDecoder.decode(
                        "",
                        ((stepKey1 or 0xffffa4e7.toInt()) and (stepKey1.inv() or (-23321).inv())).toShort(),
                        ((stepKey2 or 0xffffe175.toInt()) and (stepKey2.inv() or (-7819).inv())).toShort()
                    )
                    informationJson = TableDecoder.decode("", (SaltKey.key() xor 0xffff8cd9.toInt()).toShort())
                    val offsetKey = OffsetKey.key()
                    val propertyMask = (((-11604).inv() and offsetKey) or (offsetKey.inv() and 0x2d53.inv())).toShort().toInt()
                    val propertyCodes = IntArray("".length)
                    val propertyChars = CharReader("")
                    var propertyLength = 0
                    while (propertyChars.hasNext()) {
                        val c = propertyChars.next()
                        val codec = CodePointCodec.of(c)
                        val value = codec.decode(c)
                        // x and x plus x or x is 2x, so doubled is twice the mask. shifted then
                        // adds the position, and the encoded code point is the character plus that
                        // amount.
                        val doubled = (propertyMask and propertyMask) + (propertyMask or propertyMask)
                        val shifted = (doubled and propertyLength) + (doubled or propertyLength)
                        propertyCodes[propertyLength] = codec.encode((shifted and value) + (shifted or value))
                        var one = 1
                        while (one != 0) {
                            val next = propertyLength xor one
                            one = (propertyLength and one) shl 1
                            propertyLength = next
                        }
                    }
                    informationProperty = String(propertyCodes, 0, propertyLength)
                    // The object ends here. The remaining fields are checked after endObject.
                    if (!hasNext) {
                        break
                    }
                    // The returned index is -1 for a name not in options, otherwise its slot in
                    // the array built in init.
                    val index = reader.selectName(options)
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                continue
                            }
                            // A later occurrence of the same name overwrites an earlier value, so
                            // duplicates keep the last one.
                            information = userAddedInformationAdapter.fromJson(reader)
                            if (information == null) {
                                throw Util.unexpectedNull(informationProperty, informationJson, reader)
                            }
                            continue
                        }
                        // Index 0 is the trip id. The delegate adapter reads the value, so the
                        // reader advances past it.
                        tripId = stringAdapter.fromJson(reader)
                        if (tripId == null) {
                            throw Util.unexpectedNull(tripIdProperty, tripIdJson, reader)
                        }
                        continue
                    }
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                } while (true)
                // Closes the object before validation, so a missing field is reported only after
                // the whole object has been consumed.
                reader.endObject()
                // A trip id that never appeared fails as missing, while an explicit JSON null
                // failed earlier as unexpected null.
                if (tripId == null) {
                    throw Util.missingProperty(tripIdProperty, tripIdJson, reader)
                }
                if (information == null) {
                    throw Util.missingProperty(informationProperty, informationJson, reader)
                }
                // Built only once both values are known non-null.
                result = UpdateTripRequest(tripId, information)
            }
            // Write case: it emits an object with the trip id first and the information second.
            2 -> {
                val writer = args[0] as JsonWriter
                val request = args[1] as UpdateTripRequest?
                if (request == null) {
                    val messageBase = (SaltKey.key() xor 0xffff87ac.toInt()).toShort()
                    val messageKey = SaltKey.key()
                    val message = RotateDecoder.decode(
                        "",
                        messageBase,
                        (((-20360).inv() and messageKey) or (messageKey.inv() and 0x4f87.inv())).toShort()
                    )
                    throw NullPointerException(message)
                }
                // Each writer.name call below is paired with exactly one delegate toJson call, as
                // JsonWriter expects a value after every name.
                writer.beginObject()
                val saltKey = SaltKey.key()
                val tripIdMask = (((-21090).inv() and saltKey) or (saltKey.inv() and 0x5261.inv())).toShort().toInt()
                val tripIdCodes = IntArray("".length)
                val tripIdChars = CharReader("")
                var tripIdLength = 0
                while (tripIdChars.hasNext()) {
                    val c = tripIdChars.next()
                    val codec = CodePointCodec.of(c)
                    tripIdCodes[tripIdLength] = codec.encode(
                        codec.decode(c) - ((tripIdLength.inv() and tripIdMask) or (tripIdMask.inv() and tripIdLength))
                    )
                    var one = 1
                    while (one != 0) {
                        val next = tripIdLength xor one
                        one = (tripIdLength and one) shl 1
                        tripIdLength = next
                    }
                }
                writer.name(String(tripIdCodes, 0, tripIdLength))
                stringAdapter.toJson(writer, request.tripId)
                val tweakKey = TweakKey.key()
                val infoBase = ((13765.inv() and tweakKey) or (tweakKey.inv() and 0x35c5)).toShort().toInt()
                val infoOffset = (TweakKey.key() xor 0x7a52).toShort().toInt()
                val infoCodes = IntArray("".length)
                val infoChars = CharReader("")
                var infoLength = 0
                while (infoChars.hasNext()) {
                    val c = infoChars.next()
                    val codec = CodePointCodec.of(c)
                    // Shifts each code point by infoBase plus its position minus infoOffset.
                    infoCodes[infoLength] = codec.encode(infoBase + infoLength + codec.decode(c) - infoOffset)
                    infoLength++
                }
                writer.name(String(infoCodes, 0, infoLength))
                userAddedInformationAdapter.toJson(writer, request.userAddedInformation)
                // Closes the object after both properties, and nothing is returned.
                writer.endObject()
            }
            // Second read case, with the same control flow as case 1. Only the arithmetic used to
            // build the error-message names differs.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var tripId: String? = null
                var information: UserAddedInformation? = null
                var tripIdJson: String
                var tripIdProperty: String
                var informationJson: String
                var informationProperty: String
                do {
                    val hasNext = reader.hasNext()
                    val maskKey1 = MaskKey.key()
                    // Both terms reduce to key xor constant through the same bit identities used
                    // in init.
                    val jsonBase = ((maskKey1 or 0xffffbdb9.toInt()) and (maskKey1.inv() or (-16967).inv())).toShort().toInt()
                    val maskKey2 = MaskKey.key()
                    val jsonMask = (((-4326).inv() and maskKey2) or (maskKey2.inv() and 0x10e5.inv())).toShort().toInt()
                    val jsonCodes = IntArray("".length)
                    val jsonChars = CharReader("")
                    var jsonLength = 0
                    while (jsonChars.hasNext()) {
                        val c = jsonChars.next()
                        val codec = CodePointCodec.of(c)
                        // Subtracts base plus position, then adds jsonMask through the (a and b) +
                        // (a or b) identity.
                        val shifted = codec.decode(c) - (jsonBase + jsonLength)
                        jsonCodes[jsonLength] = codec.encode((shifted and jsonMask) + (shifted or jsonMask))
                        var one = 1
                        while (one != 0) {
                            val next = jsonLength xor one
                            one = (jsonLength and one) shl 1
                            jsonLength = next
                        }
                    }
                    tripIdJson = String(jsonCodes, 0, jsonLength)
                    val propertyBase = (OffsetKey.key() xor 0xffffe7a0.toInt()).toShort().toInt()
                    val propertyCodes = IntArray("".length)
                    val propertyChars = CharReader("")
                    var propertyLength = 0
                    while (propertyChars.hasNext()) {
                        val c = propertyChars.next()
                        val codec = CodePointCodec.of(c)
                        val value = codec.decode(c)
                        // Twice propertyBase, to which the carry loop adds the position before it
                        // is subtracted from the code point.
                        var sum = (propertyBase and propertyBase) + (propertyBase or propertyBase)
                        var carry = propertyLength
                        while (carry != 0) {
                            val next = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = next
                        }
                        propertyCodes[propertyLength] = codec.encode(value - sum)
                        // Increment by one through the and/or identity.
                        propertyLength = (propertyLength and 1) + (propertyLength or 1)
                    }
                    tripIdProperty = String(propertyCodes, 0, propertyLength)
                    val saltKey1 = SaltKey.key()
                    val infoBase = (((-433).inv() and saltKey1) or (saltKey1.inv() and 0x1b0.inv())).toShort().toInt()
                    val saltKey2 = SaltKey.key()
                    val infoStep = ((saltKey2 or 0xffffcc2c.toInt()) and (saltKey2.inv() or (-13268).inv())).toShort().toInt()
                    val infoCodes = IntArray("".length)
                    val infoChars = CharReader("")
                    var infoLength = 0
                    while (infoChars.hasNext()) {
                        val c = infoChars.next()
                        val codec = CodePointCodec.of(c)
                        infoCodes[infoLength] = codec.encode(
                            codec.decode(c) - (ShortTable.TABLE[infoLength % ShortTable.TABLE.size].toInt() xor (infoLength * infoStep + infoBase))
                        )
                        infoLength++
                    }
                    informationJson = String(infoCodes, 0, infoLength)
                    // This name is computed by StepDecoder. It is used only in the error paths for
                    // the information property.
                    informationProperty = StepDecoder.decode("", (BaseKey.key() xor 0x1f9f).toShort())
                    if (!hasNext) {
                        break
                    }
                    // Same mapping as case 1: -1 means skip, 0 means the trip id, 1 means the
                    // information.
                    val index = reader.selectName(options)
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                continue
                            }
                            information = userAddedInformationAdapter.fromJson(reader)
                            if (information == null) {
                                throw Util.unexpectedNull(informationProperty, informationJson, reader)
                            }
                            continue
                        }
                        tripId = stringAdapter.fromJson(reader)
                        if (tripId == null) {
                            throw Util.unexpectedNull(tripIdProperty, tripIdJson, reader)
                        }
                        continue
                    }
                    reader.skipName()
                    reader.skipValue()
                } while (true)
                // As in case 1, the object is closed before the missing-property checks run.
                reader.endObject()
                if (tripId == null) {
                    throw Util.missingProperty(tripIdProperty, tripIdJson, reader)
                }
                if (information == null) {
                    throw Util.missingProperty(informationProperty, informationJson, reader)
                }
                result = UpdateTripRequest(tripId, information)
            }
            // Second write case, with the same output order as case 2. Its field names come from
            // different per-character arithmetic.
            15 -> {
                val writer = args[0] as JsonWriter
                val request = args[1] as UpdateTripRequest?
                if (request == null) {
                    // The null-request message here comes from TableDecoder instead.
                    val stepKey = StepKey.key()
                    val message = TableDecoder.decode(
                        "",
                        ((stepKey or 0xffffe0bd.toInt()) and (stepKey.inv() or (-8003).inv())).toShort()
                    )
                    throw NullPointerException(message)
                }
                writer.beginObject()
                val tweakKey = TweakKey.key()
                val tripIdBase = ((tweakKey or 0xae) and (tweakKey.inv() or 174.inv())).toShort().toInt()
                val tripIdCodes = IntArray("".length)
                val tripIdChars = CharReader("")
                var tripIdLength = 0
                while (tripIdChars.hasNext()) {
                    val c = tripIdChars.next()
                    val codec = CodePointCodec.of(c)
                    tripIdCodes[tripIdLength] = codec.encode(
                        codec.decode(c) - ((tripIdBase and tripIdLength) + (tripIdBase or tripIdLength))
                    )
                    // Advances the position by one through (x and 1) + (x or 1).
                    tripIdLength = (tripIdLength and 1) + (tripIdLength or 1)
                }
                writer.name(String(tripIdCodes, 0, tripIdLength))
                stringAdapter.toJson(writer, request.tripId)
                val maskKey = MaskKey.key()
                val infoBase = ((maskKey or 0xffffe651.toInt()) and (maskKey.inv() or (-6575).inv())).toShort().toInt()
                val infoOffset = (MaskKey.key() xor 0xffffc059.toInt()).toShort().toInt()
                val infoCodes = IntArray("".length)
                val infoChars = CharReader("")
                var infoLength = 0
                while (infoChars.hasNext()) {
                    val c = infoChars.next()
                    val codec = CodePointCodec.of(c)
                    // Subtracts infoBase plus the position, then infoOffset, from each code point.
                    infoCodes[infoLength] = codec.encode(codec.decode(c) - (infoBase + infoLength) - infoOffset)
                    infoLength++
                }
                writer.name(String(infoCodes, 0, infoLength))
                userAddedInformationAdapter.toJson(writer, request.userAddedInformation)
                writer.endObject()
            }
            // Builds a label and passes it, with 39 and a CycleDecoder result, to a_2.n. Whatever
            // that call returns becomes the result.
            6462 -> {
                val switchKey = SwitchKey.key()
                val labelBase = ((switchKey or 0x41d4) and (switchKey.inv() or 16852.inv())).toShort().toInt()
                val labelCodes = IntArray("".length)
                val labelChars = CharReader("")
                var labelLength = 0
                while (labelChars.hasNext()) {
                    val c = labelChars.next()
                    val codec = CodePointCodec.of(c)
                    var value = codec.decode(c)
                    // Starts from twice labelBase, adds the position, then adds the code point in
                    // the second carry loop.
                    var sum = (labelBase and labelBase) + (labelBase or labelBase)
                    var carry = labelLength
                    while (carry != 0) {
                        val next = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = next
                    }
                    while (value != 0) {
                        val next = sum xor value
                        value = (sum and value) shl 1
                        sum = next
                    }
                    labelCodes[labelLength] = codec.encode(sum)
                    labelLength++
                }
                val label = String(labelCodes, 0, labelLength)
                val tweakKey = TweakKey.key()
                result = a_2.n(
                    39,
                    label,
                    CycleDecoder.decode("", ((tweakKey or 0xaea) and (tweakKey.inv() or 2794.inv())).toShort())
                )
            }
            else -> return null
        }
        // Case 1 and case 4 return the new request, case 6462 returns the a_2.n value, and the
        // write cases return null.
        return result
    }

    /**
     * The cast allows null, so a selector that falls through to else yields null instead of
     * throwing.
     */
    override fun fromJson(reader: JsonReader): UpdateTripRequest? {
        return handle(197201, reader) as UpdateTripRequest?
    }

    /**
     * Any result is discarded. The work is the writing done by the chosen case.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateTripRequest?) {
        handle(285602, writer, value_)
    }

    /**
     * The result is cast to non-null String, so a null from handle makes this call throw.
     */
    override fun toString(): String {
        return handle(278462) as String
    }

    /**
     * Forwards any selector and arguments unchanged. The caller must supply argument types that
     * match the chosen case, or the casts inside handle fail.
     */
    fun dispatch(selector: Int, vararg args: Any?): Any? {
        return handle(selector, *args)
    }
}
