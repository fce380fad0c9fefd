/*
 * Converts CalmeLioEnergyDispensedResponse values to and from JSON objects with Moshi, using one
 * Double property and one Int property. The constructor builds both property names at runtime,
 * registers them in JsonReader.Options, and gets a delegate adapter for each type. fromJson,
 * toJson, toString and dispatch all go through callPrivate, where the remainder of the id by a
 * seed-derived divisor picks a branch. The reading branches fill two nullable locals and then
 * build the response, while the writing branches emit both properties in a fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import stringcodec.CharCodec
import stringcodec.CodePointIterator
import stringcodec.DispatchSeed
import stringcodec.ErrorDecoder
import stringcodec.FieldDecoder
import stringcodec.KeyPairDecoder
import stringcodec.KeyTable
import stringcodec.LabelSeed
import stringcodec.MessageDecoder
import stringcodec.MessageSeed
import stringcodec.NameDecoder
import stringcodec.NameSeed
import stringcodec.OptionSeed
import stringcodec.PropertyDecoder
import stringcodec.PropertySeed
import stringcodec.ValueSeed
import stringcodec.WriterSeed

public class CalmeLioEnergyDispensedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CalmeLioEnergyDispensedResponse>() {
    /**
     * The selectName index follows the order passed to Options.of: 0 means the Double property and
     * 1 means the Int property, and both reading branches depend on that order.
     */
    @JvmField
    public val options: JsonReader.Options

    /**
     * Delegate used for energyDelivered when reading and writing.
     */
    @JvmField
    public val doubleAdapter: JsonAdapter<Double>

    /**
     * Delegate used for numberOfSessions when reading and writing.
     */
    @JvmField
    public val intAdapter: JsonAdapter<Int>

    init {
        // Decodes the name bound to the double adapter.
        val optionSeed = OptionSeed.value()
        // (~(-29333) and s) or (s.inv() and 0x7294.inv()) is the complement of s xor 0x7294,
        // because ~(-29333) equals 0x7294.
        val base = (((-29333).inv() and optionSeed) or (optionSeed.inv() and 0x7294.inv())).toShort()
        val step = (OptionSeed.value() xor 0xffffa46c.toInt()).toShort()
        val codePoints = IntArray("".length)
        val iterator = CodePointIterator("")
        var index = 0
        while (iterator.hasNext()) {
            val codePoint = iterator.next()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            val key = KeyTable.KEYS[index % KeyTable.KEYS.size]
            val product = index * step.toInt()
            // (p and b) + (p or b) equals p + b; for example, p = 6 and b = 3 give 2 + 7 = 9.
            val offset = (product and base.toInt()) + (product or base.toInt())
            // (x.inv() and k) or (k.inv() and x) is x xor k, so the offset is xored with the
            // cycling KeyTable entry and then subtracted from the decoded code point.
            codePoints[index] = codec.encode(decoded - ((offset.inv() and key.toInt()) or (key.toInt().inv() and offset)))
            // (i and 1) + (i or 1) equals i + 1; for example, i = 2 gives 0 + 3 = 3, so the index
            // advances by one.
            index = (index and 1) + (index or 1)
        }
        // Only the first index slots are filled, so the string is built from exactly that many
        // code points.
        val doubleName = String(codePoints, 0, index)
        val intName = NameDecoder.decode("", (NameSeed.value() xor 0xffff8210.toInt()).toShort())
        // Both names are also passed on to the delegate adapters below, so each one sees the same
        // name the reader matches against.
        options = JsonReader.Options.of(doubleName, intName)
        val messageSeed = MessageSeed.value()
        // The ((~246 and s) or (s.inv() and 0xf6)) pattern is s xor 0xf6, because 246 equals 0xf6.
        val adapterArgument = MessageDecoder.decode("", ((246.inv() and messageSeed) or (messageSeed.inv() and 0xf6)).toShort())
        doubleAdapter = a_2.e(moshi, Double::class.java, doubleName, adapterArgument)
        intAdapter = a_2.e(moshi, Int::class.java, intName, adapterArgument)
    }

    /**
     * The reader branch's result is cast to the response type.
     */
    public override fun fromJson(reader: JsonReader): CalmeLioEnergyDispensedResponse = callPrivate(190401, reader) as CalmeLioEnergyDispensedResponse

    /**
     * The writer branch returns null, and that result is dropped here.
     */
    public override fun toJson(writer: JsonWriter, value_: CalmeLioEnergyDispensedResponse?): Unit {
        callPrivate(163202, writer, value_)
    }

    public override fun toString(): String = callPrivate(101662) as String

    /**
     * Forwards any id and arguments straight to callPrivate, so callers outside the class can
     * reach every branch.
     */
    public fun dispatch(id: Int, vararg args: Any?): Any? = callPrivate(id, *args)

    // Every operation is selected through a key-dependent switch.
    private fun callPrivate(id: Int, vararg args: Any?): Any? = when (id % (0xf15c6bc0.toInt() xor DispatchSeed.value())) {
        // Reads one JSON object. The loop puts each matched value into a nullable local, and the
        // checks after endObject decide between building the response and throwing.
        1 -> {
            val reader = args[0] as JsonReader
            reader.beginObject()
            var energyDelivered: Double? = null
            var numberOfSessions: Int? = null
            var doubleName: String
            var intName: String
            // Both names are set before the hasNext check on every pass, so they are definitely
            // assigned when the loop breaks and can be used in the missing-property errors below.
            while (true) {
                val hasNext = reader.hasNext()
                val propertySeed = PropertySeed.value()
                // (s or 0x1c0a) and (s.inv() or 7178.inv()) is s xor 0x1c0a, because 7178 equals
                // 0x1c0a.
                doubleName = PropertyDecoder.decode("", ((propertySeed or 0x1c0a) and (propertySeed.inv() or 7178.inv())).toShort())
                val firstKey = (OptionSeed.value() xor 0xffffbb39.toInt()).toShort()
                val optionSeed = OptionSeed.value()
                // The third argument is the complement of the seed xor 0x6b57, because ~(-27480)
                // equals 0x6b57.
                intName = KeyPairDecoder.decode("", firstKey, (((-27480).inv() and optionSeed) or (optionSeed.inv() and 0x6b57.inv())).toShort())
                if (!hasNext) {
                    break
                }
                // selectName returns the option index of the next name, or -1 when the name
                // matches no option.
                val selected = reader.selectName(options)
                if (selected != -1) {
                    // Index 0 is the Double property and index 1 is the Int property. If a key
                    // appears twice, the later value overwrites the earlier one.
                    if (selected != 0) {
                        if (selected != 1) {
                            continue
                        }
                        numberOfSessions = intAdapter.fromJson(reader)
                        if (numberOfSessions == null) {
                            throw Util.unexpectedNull(intName, intName, reader)
                        }
                        continue
                    }
                    energyDelivered = doubleAdapter.fromJson(reader)
                    if (energyDelivered == null) {
                        throw Util.unexpectedNull(doubleName, doubleName, reader)
                    }
                    continue
                }
                // Unrecognised properties are skipped as a name and value pair, so the reader
                // stays in step with the object.
                reader.skipName()
                reader.skipValue()
            }
            // endObject runs before the presence checks, so a missing property is reported only
            // after the whole object has been read.
            reader.endObject()
            // An absent Double property is checked before the Int property, so when both are
            // absent the error names the Double property.
            if (energyDelivered == null) {
                throw Util.missingProperty(doubleName, doubleName, reader)
            }
            val doubleValue: Double = energyDelivered
            if (numberOfSessions == null) {
                throw Util.missingProperty(intName, intName, reader)
            }
            val intValue: Int = numberOfSessions
            // Both locals have already passed their null checks, so the smart-cast values go
            // straight into the constructor.
            CalmeLioEnergyDispensedResponse(doubleValue, intValue)
        }

        // Writes the response as an object holding the Double property and then the Int property;
        // a null value throws instead of writing a JSON null.
        2 -> {
            val writer = args[0] as JsonWriter
            val value_ = args[1] as CalmeLioEnergyDispensedResponse?
            if (value_ == null) {
                // Builds the exception message from ValueSeed xor 0x7bd1.
                val nullMessage = ErrorDecoder.decode("", (ValueSeed.value() xor 0x7bd1).toShort())
                throw NullPointerException(nullMessage)
            }
            // JsonWriter needs each name before its value, so the order here is name, value, name,
            // value inside beginObject and endObject.
            writer.beginObject()
            val valueSeed = ValueSeed.value()
            // Same xor identity as before: (s or 0x470a) and (s.inv() or 18186.inv()) is s xor
            // 0x470a.
            writer.name(FieldDecoder.decode("", ((valueSeed or 0x470a) and (valueSeed.inv() or 18186.inv())).toShort()))
            doubleAdapter.toJson(writer, value_.energyDelivered)
            // Decodes the name written before the int value.
            val shift = (WriterSeed.value() xor 0xffffc15b.toInt()).toShort()
            val writerSeed = WriterSeed.value()
            val addend = (((-7193).inv() and writerSeed) or (writerSeed.inv() and 0x1c18.inv())).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is lowered by shift plus its own index, and then addend is added
                // back by the carry loop.
                var sum = codec.decode(codePoint) - (shift.toInt() + index)
                var carry = addend.toInt()
                // Adds carry to sum with xor and shifted and: for 5 + 3, the pairs go 6/2, 4/4,
                // 0/8, 8/0, which leaves 8.
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                codePoints[index] = codec.encode(sum)
                // Uses the same carry adder to add one to index.
                var increment = 1
                while (increment != 0) {
                    val result = index xor increment
                    increment = (index and increment) shl 1
                    index = result
                }
            }
            // The decoded name comes straight before intAdapter writes numberOfSessions.
            writer.name(String(codePoints, 0, index))
            intAdapter.toJson(writer, value_.numberOfSessions)
            writer.endObject()
            null
        }

        // Reads the same object shape as branch 1; only the way the two names are derived differs.
        4 -> {
            val reader = args[0] as JsonReader
            reader.beginObject()
            var energyDelivered: Double? = null
            var numberOfSessions: Int? = null
            var doubleName: String
            var intName: String
            while (true) {
                val hasNext = reader.hasNext()
                // Decodes the name read through the double adapter.
                val firstSeed = MessageSeed.value()
                // (s or 0x7ab1) and (s.inv() or 31409.inv()) is s xor 0x7ab1.
                val base = ((firstSeed or 0x7ab1) and (firstSeed.inv() or 31409.inv())).toShort()
                val shift = (MessageSeed.value() xor 0x7f89).toShort()
                val doubleCodePoints = IntArray("".length)
                val doubleIterator = CodePointIterator("")
                var doubleIndex = 0
                while (doubleIterator.hasNext()) {
                    val codePoint = doubleIterator.next()
                    val codec = CharCodec.of(codePoint)
                    // Each code point is lowered by base plus its index, and then by shift.
                    doubleCodePoints[doubleIndex] = codec.encode(codec.decode(codePoint) - (base.toInt() + doubleIndex) - shift.toInt())
                    doubleIndex = (doubleIndex and 1) + (doubleIndex or 1)
                }
                doubleName = String(doubleCodePoints, 0, doubleIndex)
                // Decodes the name read through the int adapter.
                val secondSeed = MessageSeed.value()
                // Equals seed xor 0x3f7f, because 16255 equals 0x3f7f.
                val offset = ((16255.inv() and secondSeed) or (secondSeed.inv() and 0x3f7f)).toShort()
                val intCodePoints = IntArray("".length)
                val intIterator = CodePointIterator("")
                var intIndex = 0
                while (intIterator.hasNext()) {
                    val codePoint = intIterator.next()
                    val codec = CharCodec.of(codePoint)
                    val decoded = codec.decode(codePoint)
                    // The carry loop works out offset + intIndex, and that sum is added to the
                    // decoded code point.
                    var sum = offset.toInt()
                    var carry = intIndex
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    intCodePoints[intIndex] = codec.encode(sum + decoded)
                    var increment = 1
                    while (increment != 0) {
                        val result = intIndex xor increment
                        increment = (intIndex and increment) shl 1
                        intIndex = result
                    }
                }
                intName = String(intCodePoints, 0, intIndex)
                // The break comes only after both names are rebuilt, so the checks after the loop
                // always see assigned names.
                if (!hasNext) {
                    break
                }
                val selected = reader.selectName(options)
                if (selected != -1) {
                    if (selected != 0) {
                        if (selected != 1) {
                            continue
                        }
                        numberOfSessions = intAdapter.fromJson(reader)
                        if (numberOfSessions == null) {
                            throw Util.unexpectedNull(intName, intName, reader)
                        }
                        continue
                    }
                    energyDelivered = doubleAdapter.fromJson(reader)
                    if (energyDelivered == null) {
                        throw Util.unexpectedNull(doubleName, doubleName, reader)
                    }
                    continue
                }
                reader.skipName()
                reader.skipValue()
            }
            reader.endObject()
            if (energyDelivered == null) {
                throw Util.missingProperty(doubleName, doubleName, reader)
            }
            val doubleValue: Double = energyDelivered
            if (numberOfSessions == null) {
                throw Util.missingProperty(intName, intName, reader)
            }
            val intValue: Int = numberOfSessions
            CalmeLioEnergyDispensedResponse(doubleValue, intValue)
        }

        // Writes the same two properties in the same order as branch 2, with the names and null
        // message derived from different seeds.
        15 -> {
            val writer = args[0] as JsonWriter
            val value_ = args[1] as CalmeLioEnergyDispensedResponse?
            if (value_ == null) {
                val nullMessage = MessageDecoder.decode("", (MessageSeed.value() xor 0x4587).toShort())
                throw NullPointerException(nullMessage)
            }
            writer.beginObject()
            val nameSeed = NameSeed.value()
            // The argument is the complement of NameSeed xor 0x47d0, because ~(-18385) equals
            // 0x47d0.
            writer.name(NameDecoder.decode("", (((-18385).inv() and nameSeed) or (nameSeed.inv() and 0x47d0.inv())).toShort()))
            doubleAdapter.toJson(writer, value_.energyDelivered)
            // Decodes the name written before the int value.
            val messageSeed = MessageSeed.value()
            // (~4857 and s) or (s.inv() and 0x12f9) is s xor 0x12f9.
            val mask = ((4857.inv() and messageSeed) or (messageSeed.inv() and 0x12f9)).toShort()
            val step = (MessageSeed.value() xor 0x105d).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // The amount subtracted for each code point is index times step, xored with mask;
                // at index 0 it is mask itself.
                codePoints[index] = codec.encode(codec.decode(codePoint) - ((index * step.toInt()) xor mask.toInt()))
                index++
            }
            writer.name(String(codePoints, 0, index))
            intAdapter.toJson(writer, value_.numberOfSessions)
            writer.endObject()
            null
        }

        // The result of this branch is whatever a_2.n returns, given 57, the first decoded part
        // and a second decoded part.
        6462 -> {
            // Decodes the first part of the adapter's description.
            val key = (LabelSeed.value() xor 0xffff9b17.toInt()).toShort()
            val codePoints = IntArray("".length)
            val iterator = CodePointIterator("")
            var index = 0
            while (iterator.hasNext()) {
                val codePoint = iterator.next()
                val codec = CharCodec.of(codePoint)
                // (index.inv() and key) or (key.inv() and index) is index xor key, and that is
                // added to the decoded code point.
                codePoints[index] = codec.encode(((index.inv() and key.toInt()) or (key.toInt().inv() and index)) + codec.decode(codePoint))
                var increment = 1
                while (increment != 0) {
                    val result = index xor increment
                    increment = (index and increment) shl 1
                    index = result
                }
            }
            val firstPart = String(codePoints, 0, index)
            val propertySeed = PropertySeed.value()
            // The second part uses the seed xor 0x2277, because 8823 equals 0x2277.
            a_2.n(57, firstPart, PropertyDecoder.decode("", ((propertySeed or 0x2277) and (propertySeed.inv() or 8823.inv())).toShort()))
        }

        else -> null
    }
}
