/*
 * Converts IssueReminderDetails values to and from JSON objects through Moshi. Each object has
 * eight properties: an int id, four required strings, two optional doubles and a nested
 * ServiceRuleReference. The constructor builds the property-name Options and the four delegate
 * adapters once. fromJson, toJson, toString and callDispatch then all pass an integer code and an
 * argument list to dispatchState, which picks a branch from the remainder of that code. Reading
 * branches match names against the Options by index and build the object only after endObject.
 * Writing branches emit the names and delegate values in one fixed order.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as DefaultConstructorMarker2
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.ArchiveEntry
import app.registry.BufferedRandomAccessFile
import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import app.registry.EntryInfo
import app.registry.JsonHolder
import app.registry.LookupDecoder
import app.registry.LookupUtil
import app.registry.OffsetSource
import app.registry.RandomSource
import app.registry.RecordBatch
import app.registry.ReflectiveStrings
import app.registry.RemoteService
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeedSource
import app.registry.SeedSource3
import app.registry.ShortTable
import app.registry.SlotState
import app.registry.StringDecoder2
import app.registry.StringDecoder3
import app.registry.XorShiftRandom
import app.registry.ZipArchive

/**
 * The adapter holds no per-call state. Every field is assigned once in init, so one instance can
 * serve repeated reads and writes.
 */
class IssueReminderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<IssueReminderDetails>() {
    /**
     * Holds the eight property names in a fixed order. That order is the contract with the `when`
     * blocks in the reading branches: selectName returns the position of the matched name, so
     * index 0 means id and index 7 means serviceRuleReference. Reordering the arguments to
     * JsonReaderOptions.of without renumbering those cases would store values in the wrong
     * properties.
     */
    @JvmField
    val options: JsonReaderOptions
    /**
     * Delegate for the id property, built for the primitive int type. A JSON null is therefore
     * reported as unexpectedNull by the reading branches rather than being stored.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int>
    /**
     * Shared by four properties (issue, conditionTypeName, severityType and thresholdValueUnit).
     * It is used both when reading and when writing them.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>
    /**
     * Built for the boxed Double type so it can yield null. Only thresholdRemainder and
     * thresholdValue use it, and they are the only properties the reading branches let stay null.
     */
    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?>
    /**
     * Delegate for the nested ServiceRuleReference object. A JSON null for it is rejected while
     * reading.
     */
    @JvmField
    val serviceRuleReferenceAdapter: JsonAdapter<ServiceRuleReference>

    /**
     * Every name below is produced by the same scheme. A key is taken from a helper, XORed with a
     * constant and truncated to 16 bits. Then each code point of the source text is shifted by an
     * amount built from the key and its position. The Options and adapters must be complete before
     * any read or write runs.
     */
    init {
        // JSON names are decoded at runtime from encoded text.
        val thresholdValueUnitOption = run {
            // toShort().toInt() keeps only the low 16 bits and sign-extends them, so a key always
            // lies in -32768..32767. For example, 0x18000 becomes 0x8000 and then -32768.
            val key = (SeedSource3.getHashInt() xor 0x63f6).toShort().toInt()
            // The buffer is sized by the source length. The loop fills it from position 0 and
            // counts the filled entries in index.
            val chars = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasNext()) {
                val codePoint = source.next()
                val codec = CodePointCodec.of(codePoint)
                // The shift depends on the position as well as the key, so equal input characters
                // at different positions map to different outputs. With key 3, index 2 and a
                // decoded value of 100, the result passed to encode is 3+3+3+2+100 = 111.
                chars[index] = codec.encode(key + key + key + index + codec.decode(codePoint))
                index++
            }
            // Builds the string from code points 0 until index, so any unfilled tail of the buffer
            // is ignored.
            String(chars, 0, index)
        }
        val serviceRuleReferenceOption = run {
            val keyA = (SeedSource.nextInt() xor 0x4c26).toShort().toInt()
            val keyB = (SeedSource.nextInt() xor 0x708).toShort().toInt()
            val chars = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasNext()) {
                val codePoint = source.next()
                val codec = CodePointCodec.of(codePoint)
                // Here the shift is keyA + index + keyB. With keyA 5, keyB 7, index 1 and a
                // decoded value of 100, the result is 113.
                chars[index] = codec.encode(keyA + index + codec.decode(codePoint) + keyB)
                index++
            }
            String(chars, 0, index)
        }
        val idOption = StringDecoder3.decode("", (SecureRandomSource.nextInt2() xor 0xffffc05d.toInt()).toShort())
        val issueOption = run {
            val keyA = (SeedRandom.randomInt() xor 0x56cc).toShort().toInt()
            val keyB = (SeedRandom.randomInt() xor 0x72c9).toShort().toInt()
            val chars = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasNext()) {
                val codePoint = source.next()
                val codec = CodePointCodec.of(codePoint)
                // This variant subtracts keyA + index and then adds keyB. With keyA 5, keyB 7,
                // index 1 and a decoded value of 100, the result is 100 - 6 + 7 = 101.
                chars[index] = codec.encode(codec.decode(codePoint) - (keyA + index) + keyB)
                index++
            }
            String(chars, 0, index)
        }
        val conditionTypeNameOption = RemoteService.decodeName("", (SeedRandom.randomInt() xor 0x7f82).toShort())
        val thresholdRemainderOption = run {
            val keyA = (SlotState.lazyInt() xor 0xffff8535.toInt()).toShort().toInt()
            val keyB = (SlotState.lazyInt() xor 0xffff952b.toInt()).toShort().toInt()
            val chars = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasNext()) {
                val codePoint = source.next()
                val codec = CodePointCodec.of(codePoint)
                // index % size walks the table cyclically. With n entries, position n reuses entry
                // 0 and position n+1 reuses entry 1, so input longer than the table still has a
                // value at every position.
                val tableValue = ShortTable.table[index % ShortTable.table.size].toInt()
                // Subtracts (index * keyB + keyA) XOR the table entry. With index 0 and keyA 4
                // this is 4 XOR the first table entry.
                chars[index] = codec.encode(codec.decode(codePoint) - ((index * keyB + keyA) xor tableValue))
                index++
            }
            String(chars, 0, index)
        }
        val severityTypeOption = run {
            val key = (SeedSource.nextInt() xor 0x2f3a).toShort().toInt()
            val chars = IntArray("".length)
            val source = CharReader("")
            var index = 0
            while (source.hasNext()) {
                val codePoint = source.next()
                val codec = CodePointCodec.of(codePoint)
                val tableValue = ShortTable.table[index % ShortTable.table.size].toInt()
                chars[index] = codec.encode((tableValue xor (key + key + index)) + codec.decode(codePoint))
                index++
            }
            String(chars, 0, index)
        }
        val thresholdValueOption = ArchiveEntry.decode("", (SlotState.lazyInt() xor 0xfffffc4c.toInt()).toShort(), (SlotState.lazyInt() xor 0xffffa6f5.toInt()).toShort())
        // The argument order here fixes the indices 0 to 7 tested in the reading branches.
        options = JsonReaderOptions.of(idOption, issueOption, conditionTypeNameOption, thresholdRemainderOption, severityTypeOption, thresholdValueOption, thresholdValueUnitOption, serviceRuleReferenceOption)
        val intArgument = OffsetSource.decode("", (SecureRandomSource.nextInt2() xor 0xffffc58b.toInt()).toShort())
        // One tag value is shared by all four delegate lookups below.
        val adapterTag = RecordBatch.decodeShifted("", (SeedGenerator.getCachedValue() xor 0x3e66).toShort())
        // Each delegate is obtained with the Moshi instance, the property's Java type, a decoded
        // string and the shared tag. A failure here propagates out of the constructor.
        intAdapter = a_2.e(moshi, Int::class.javaPrimitiveType, intArgument, adapterTag)
        stringAdapter = a_2.e(moshi, String::class.java, BufferedRandomAccessFile.decodeShifted("", (SeedRandom.randomInt() xor 0x163a).toShort(), (SeedRandom.randomInt() xor 0x689f).toShort()), adapterTag)
        // Double::class.javaObjectType is the boxed Double, which matches the nullable field type.
        nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType, CipherStream.decode("", (SecureRandomSource.nextInt2() xor 0xfffff1c9.toInt()).toShort(), (SecureRandomSource.nextInt2() xor 0xffff97ae.toInt()).toShort()), adapterTag)
        serviceRuleReferenceAdapter = a_2.e(moshi, ServiceRuleReference::class.java, LookupDecoder.decodeString("", (RandomSource.nextInt() xor 0xffffc6d7.toInt()).toShort(), (RandomSource.nextInt() xor 0xffff8eea.toInt()).toShort()), adapterTag)
    }

    // Routes the adapter's operations by call code.
    private fun dispatchState(i: Int, vararg objArr: Any?): Any? {
        var result: Any? = null
        // Branches on the remainder of i divided by a value derived at runtime. A divisor of zero
        // would throw ArithmeticException. Any remainder without a branch ends in the else case
        // and returns null.
        when (i % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> {
                // Reading branch: objArr[0] must be a JsonReader, otherwise the cast throws
                // ClassCastException.
                val reader = objArr[0] as JsonReader
                reader.beginObject()
                // Every slot starts as null, meaning the property has not been seen. A key that
                // appears twice overwrites the earlier value.
                var id: Int? = null
                var issue: String? = null
                var conditionTypeName: String? = null
                var thresholdRemainder: Double? = null
                var severityType: String? = null
                var thresholdValue: Double? = null
                var thresholdValueUnit: String? = null
                var serviceRuleReference: ServiceRuleReference? = null
                // The name holders are declared outside the loop and assigned in every pass,
                // before the break. This guarantees they are set when the error calls after the
                // loop need them, even for an empty object.
                var idName: String
                var issueName: String
                var conditionName: String
                var severityName: String
                var unitName: String
                var referenceName: String
                do {
                    val hasNext = reader.hasNext()
                    // The names only label errors raised by unexpectedNull and missingProperty.
                    // They are recomputed on every pass, including the final pass that breaks.
                    idName = LookupUtil.decodeString("", (SeedRandom.randomInt() xor 0x65a0).toShort(), (SeedRandom.randomInt() xor 0x1af).toShort())
                    issueName = EntryInfo.decode("", (SeedSource.nextInt() xor 0x3507).toShort())
                    conditionName = run {
                        val key = (SlotState.lazyInt() xor 0xffffb646.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(key + key + index + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    severityName = ZipArchive.decodeNamed("", (SeedSource.nextInt() xor 0xb54).toShort())
                    unitName = RecordBatch.decodeText("", (XorShiftRandom.nextInt3() xor 0xffffd275.toInt()).toShort(), (XorShiftRandom.nextInt3() xor 0xfffff0ec.toInt()).toShort())
                    referenceName = run {
                        val key = (SeedSource.nextInt() xor 0x7a4e).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            val tableValue = ShortTable.table[index % ShortTable.table.size].toInt()
                            chars[index] = codec.encode(codec.decode(codePoint) - (tableValue xor (key + index)))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    // The loop ends only when the object has no more names. Each other pass
                    // consumes exactly one name and its value.
                    if (!hasNext) break
                    // selectName returns the position of the name within options, or -1 when the
                    // name is not among the eight.
                    when (reader.selectName(options)) {
                        -1 -> {
                            // Unknown keys are dropped along with their whole value, including
                            // nested arrays or objects, so the reader stays aligned on the next
                            // name.
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            // A JSON null for a required property throws JsonDataException at
                            // once, labelled with the property name and the reader path.
                            id = intAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(idName, idName, reader)
                        }
                        1 -> {
                            issue = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(issueName, issueName, reader)
                        }
                        2 -> {
                            conditionTypeName = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(conditionName, conditionName, reader)
                        }
                        3 -> {
                            // No null check here: a JSON null leaves thresholdRemainder null,
                            // which the constructor accepts.
                            thresholdRemainder = nullableDoubleAdapter.fromJson(reader)
                        }
                        4 -> {
                            severityType = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(severityName, severityName, reader)
                        }
                        5 -> {
                            thresholdValue = nullableDoubleAdapter.fromJson(reader)
                        }
                        6 -> {
                            thresholdValueUnit = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(unitName, unitName, reader)
                        }
                        7 -> {
                            // The nested object is read entirely by its own adapter before the
                            // loop continues.
                            serviceRuleReference = serviceRuleReferenceAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(referenceName, referenceName, reader)
                        }
                    }
                } while (true)
                // endObject is called before the absence checks, so a missing property is reported
                // only after the whole object has been consumed.
                reader.endObject()
                // The six required properties throw missingProperty if they never appeared. The
                // two doubles are passed through and may be null. The checks run left to right, so
                // with both id and issue absent the error names id.
                result = IssueReminderDetails(id ?: throw DefaultConstructorMarker2.missingProperty(idName, idName, reader), issue ?: throw DefaultConstructorMarker2.missingProperty(issueName, issueName, reader), conditionTypeName ?: throw DefaultConstructorMarker2.missingProperty(conditionName, conditionName, reader), thresholdRemainder, severityType ?: throw DefaultConstructorMarker2.missingProperty(severityName, severityName, reader), thresholdValue, thresholdValueUnit ?: throw DefaultConstructorMarker2.missingProperty(unitName, unitName, reader), serviceRuleReference ?: throw DefaultConstructorMarker2.missingProperty(referenceName, referenceName, reader))
            }
            2 -> {
                // Writing branch: objArr[0] is the writer and objArr[1] the value, and either may
                // be absent from the call only at the cost of an exception.
                val writer = objArr[0] as JsonWriter
                val details = objArr[1] as IssueReminderDetails?
                if (details != null) {
                    // Names are written in the same order as the properties are declared in
                    // options. Each name is immediately followed by its value through the matching
                    // delegate.
                    writer.beginObject()
                    writer.name(LookupUtil.decodeString("", (SeedRandom.randomInt() xor 0x4fa6).toShort(), (SeedRandom.randomInt() xor 0x5e3d).toShort()))
                    intAdapter.toJson(writer, details.id)
                    writer.name(run {
                        val key = (SeedRandom.randomInt() xor 0x5671).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(key + index + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    })
                    stringAdapter.toJson(writer, details.issue)
                    writer.name(StringDecoder2.decodeString("", (SecureRandomSource.nextInt2() xor 0xffffde9f.toInt()).toShort()))
                    stringAdapter.toJson(writer, details.conditionTypeName)
                    writer.name(run {
                        val key = (SlotState.lazyInt() xor 0xffff9e2a.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(key + key + key + index + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    })
                    // A null thresholdRemainder is handed to the nullable delegate rather than
                    // skipped, so the name is written in every case.
                    nullableDoubleAdapter.toJson(writer, details.thresholdRemainder)
                    writer.name(run {
                        val keyA = (SeedSource3.getHashInt() xor 0xa76).toShort().toInt()
                        val keyB = (SeedSource3.getHashInt() xor 0x5dae).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(keyA + index + codec.decode(codePoint) + keyB)
                            index++
                        }
                        String(chars, 0, index)
                    })
                    stringAdapter.toJson(writer, details.severityType)
                    writer.name(StringDecoder3.decode("", (XorShiftRandom.nextInt3() xor 0xffffec7b.toInt()).toShort()))
                    nullableDoubleAdapter.toJson(writer, details.thresholdValue)
                    writer.name(ReflectiveStrings.decodeWithOffset("", (SecureRandomSource.nextInt2() xor 0xffffb642.toInt()).toShort(), (SecureRandomSource.nextInt2() xor 0xffffaaa8.toInt()).toShort()))
                    stringAdapter.toJson(writer, details.thresholdValueUnit)
                    writer.name(run {
                        val key = (RandomSource.nextInt() xor 0xffffe11f.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(codec.decode(codePoint) - (key + key + index))
                            index++
                        }
                        String(chars, 0, index)
                    })
                    serviceRuleReferenceAdapter.toJson(writer, details.serviceRuleReference)
                    writer.endObject()
                } else {
                    // A null value is rejected with NullPointerException instead of writing JSON
                    // null. The message is decoded the same way as the names.
                    throw NullPointerException(run {
                        val keyA = (SeedSource3.getHashInt() xor 0x2495).toShort().toInt()
                        val keyB = (SeedSource3.getHashInt() xor 0x3907).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            val tableValue = ShortTable.table[index % ShortTable.table.size].toInt()
                            chars[index] = codec.encode(codec.decode(codePoint) - (tableValue xor (index * keyB + keyA)))
                            index++
                        }
                        String(chars, 0, index)
                    })
                }
            }
            // A second reading branch with the same contract as the first: unknown keys are
            // skipped, nulls are rejected except for the two doubles, and missing required
            // properties are reported after endObject. Only the key formulas for the error labels
            // differ.
            4 -> {
                val reader = objArr[0] as JsonReader
                reader.beginObject()
                var id: Int? = null
                var issue: String? = null
                var conditionTypeName: String? = null
                var thresholdRemainder: Double? = null
                var severityType: String? = null
                var thresholdValue: Double? = null
                var thresholdValueUnit: String? = null
                var serviceRuleReference: ServiceRuleReference? = null
                var idName: String
                var issueName: String
                var conditionName: String
                var severityName: String
                var unitName: String
                var referenceName: String
                do {
                    val hasNext = reader.hasNext()
                    // This label uses a table-mixed shift: table entry XOR (2·key + index) is
                    // added to each decoded value.
                    idName = run {
                        val key = (SeedGenerator.getCachedValue() xor 0x6cb6).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            val tableValue = ShortTable.table[index % ShortTable.table.size].toInt()
                            chars[index] = codec.encode((tableValue xor (key + key + index)) + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    issueName = run {
                        val keyA = (SlotState.lazyInt() xor 0xffffc18e.toInt()).toShort().toInt()
                        val keyB = (SlotState.lazyInt() xor 0xffffa6f9.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(codec.decode(codePoint) - ((index * keyB) xor keyA))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    conditionName = run {
                        val key = (SeedRandom.randomInt() xor 0x4a26).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(codec.decode(codePoint) - (key + key + key + index))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    severityName = OffsetSource.decode("", (XorShiftRandom.nextInt3() xor 0xfffff114.toInt()).toShort())
                    unitName = run {
                        val key = (SeedSource.nextInt() xor 0x7f8b).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            // The shift is index XOR key, so for key 0 it equals the position
                            // itself: 0, 1, 2, and so on.
                            chars[index] = codec.encode(codec.decode(codePoint) - (index xor key))
                            index++
                        }
                        String(chars, 0, index)
                    }
                    referenceName = run {
                        val keyA = (SecureRandomSource.nextInt2() xor 0xffff91f2.toInt()).toShort().toInt()
                        val keyB = (SecureRandomSource.nextInt2() xor 0xffffb2ff.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(keyA + index + codec.decode(codePoint) - keyB)
                            index++
                        }
                        String(chars, 0, index)
                    }
                    // As in the first reading branch, the labels are assigned before this break so
                    // they exist for missingProperty below.
                    if (!hasNext) break
                    when (reader.selectName(options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> {
                            id = intAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(idName, idName, reader)
                        }
                        1 -> {
                            issue = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(issueName, issueName, reader)
                        }
                        2 -> {
                            conditionTypeName = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(conditionName, conditionName, reader)
                        }
                        3 -> {
                            thresholdRemainder = nullableDoubleAdapter.fromJson(reader)
                        }
                        4 -> {
                            severityType = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(severityName, severityName, reader)
                        }
                        5 -> {
                            thresholdValue = nullableDoubleAdapter.fromJson(reader)
                        }
                        6 -> {
                            thresholdValueUnit = stringAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(unitName, unitName, reader)
                        }
                        7 -> {
                            serviceRuleReference = serviceRuleReferenceAdapter.fromJson(reader) ?: throw DefaultConstructorMarker2.unexpectedNull(referenceName, referenceName, reader)
                        }
                    }
                } while (true)
                reader.endObject()
                result = IssueReminderDetails(id ?: throw DefaultConstructorMarker2.missingProperty(idName, idName, reader), issue ?: throw DefaultConstructorMarker2.missingProperty(issueName, issueName, reader), conditionTypeName ?: throw DefaultConstructorMarker2.missingProperty(conditionName, conditionName, reader), thresholdRemainder, severityType ?: throw DefaultConstructorMarker2.missingProperty(severityName, severityName, reader), thresholdValue, thresholdValueUnit ?: throw DefaultConstructorMarker2.missingProperty(unitName, unitName, reader), serviceRuleReference ?: throw DefaultConstructorMarker2.missingProperty(referenceName, referenceName, reader))
            }
            // A second writing branch that emits the same eight names in the same order and
            // likewise throws on a null value. Only the decoding of each name differs.
            15 -> {
                val writer = objArr[0] as JsonWriter
                val details = objArr[1] as IssueReminderDetails?
                if (details != null) {
                    writer.beginObject()
                    writer.name(ArchiveEntry.decode("", (XorShiftRandom.nextInt3() xor 0xffffb412.toInt()).toShort(), (XorShiftRandom.nextInt3() xor 0xfffffcbb.toInt()).toShort()))
                    intAdapter.toJson(writer, details.id)
                    writer.name(JsonHolder.decode("", (SlotState.lazyInt() xor 0xffffab76.toInt()).toShort()))
                    stringAdapter.toJson(writer, details.issue)
                    writer.name(run {
                        val key = (RandomSource.nextInt() xor 0xffff8f6e.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            // Adds key XOR index to each decoded value. With key 6 and index 3,
                            // the shift is 5.
                            chars[index] = codec.encode((key xor index) + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    })
                    stringAdapter.toJson(writer, details.conditionTypeName)
                    writer.name(RecordBatch.decodeShifted("", (SeedSource3.getHashInt() xor 0xca5).toShort()))
                    nullableDoubleAdapter.toJson(writer, details.thresholdRemainder)
                    writer.name(run {
                        val keyA = (SeedSource.nextInt() xor 0x5874).toShort().toInt()
                        val keyB = (SeedSource.nextInt() xor 0x195d).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(keyA + index + codec.decode(codePoint) - keyB)
                            index++
                        }
                        String(chars, 0, index)
                    })
                    stringAdapter.toJson(writer, details.severityType)
                    writer.name(run {
                        val keyA = (RandomSource.nextInt() xor 0xffffbbe9.toInt()).toShort().toInt()
                        val keyB = (RandomSource.nextInt() xor 0xfffffda2.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            val tableValue = ShortTable.table[index % ShortTable.table.size].toInt()
                            // The shift is (2·keyA + index·keyB) XOR the table entry, so it varies
                            // with position in two ways at once.
                            chars[index] = codec.encode(((keyA + keyA + index * keyB) xor tableValue) + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    })
                    nullableDoubleAdapter.toJson(writer, details.thresholdValue)
                    writer.name(run {
                        val keyA = (SeedGenerator.getCachedValue() xor 0x7822).toShort().toInt()
                        val keyB = (SeedGenerator.getCachedValue() xor 0x5b3).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode((keyA xor (index * keyB)) + codec.decode(codePoint))
                            index++
                        }
                        String(chars, 0, index)
                    })
                    stringAdapter.toJson(writer, details.thresholdValueUnit)
                    writer.name(ReflectiveStrings.decodeString("", (SeedSource3.getHashInt() xor 0x337e).toShort()))
                    serviceRuleReferenceAdapter.toJson(writer, details.serviceRuleReference)
                    writer.endObject()
                } else {
                    // Subtracts keyA + index and then keyB from each decoded value to build the
                    // message.
                    throw NullPointerException(run {
                        val keyA = (RandomSource.nextInt() xor 0xffffad67.toInt()).toShort().toInt()
                        val keyB = (RandomSource.nextInt() xor 0xfffffe56.toInt()).toShort().toInt()
                        val chars = IntArray("".length)
                        val source = CharReader("")
                        var index = 0
                        while (source.hasNext()) {
                            val codePoint = source.next()
                            val codec = CodePointCodec.of(codePoint)
                            chars[index] = codec.encode(codec.decode(codePoint) - (keyA + index) - keyB)
                            index++
                        }
                        String(chars, 0, index)
                    })
                }
            }
            // Builds two decoded strings and passes them, together with 42, to a_2.n. Whatever
            // that call returns becomes the result.
            6462 -> {
                val prefix = run {
                    val key = (RandomSource.nextInt() xor 0xffffbb9a.toInt()).toShort().toInt()
                    val chars = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasNext()) {
                        val codePoint = source.next()
                        val codec = CodePointCodec.of(codePoint)
                        chars[index] = codec.encode(key + index + codec.decode(codePoint))
                        index++
                    }
                    String(chars, 0, index)
                }
                val suffix = run {
                    val key = (SeedRandom.randomInt() xor 0x5ff8).toShort().toInt()
                    val chars = IntArray("".length)
                    val source = CharReader("")
                    var index = 0
                    while (source.hasNext()) {
                        val codePoint = source.next()
                        val codec = CodePointCodec.of(codePoint)
                        chars[index] = codec.encode(key + key + index + codec.decode(codePoint))
                        index++
                    }
                    String(chars, 0, index)
                }
                result = a_2.n(42, prefix, suffix)
            }
            else -> return null
        }
        // Reading branches return the built object and writing branches return null, since they
        // set no result.
        return result
    }

    override fun fromJson(reader: JsonReader): IssueReminderDetails? {
        // The result is cast to the nullable type, so a null from dispatchState passes through as
        // null rather than failing.
        return dispatchState(652801, reader) as IssueReminderDetails?
    }

    override fun toJson(writer: JsonWriter, value_: IssueReminderDetails?) {
        // The return value is ignored. Errors reach the caller only as exceptions, such as the
        // NullPointerException for a null value.
        dispatchState(224402, writer, value_)
    }

    override fun toString(): String {
        // The cast is to non-null String, so if dispatchState returns null this call throws
        // instead of returning.
        return dispatchState(6462) as String
    }

    /**
     * Forwards any code and arguments unchanged. The caller must supply arguments in the positions
     * and types the chosen branch casts them to.
     */
    fun callDispatch(i: Int, vararg objArr: Any?): Any? {
        return dispatchState(i, *objArr)
    }
}
