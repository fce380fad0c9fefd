/*
 * Serializes and deserializes NotificationSettingsDetails as a JSON object with six nullable
 * fields: four Booleans, one Double and one String. The constructor rebuilds the JSON field names
 * and the three nullable value adapters from encoded literals and runtime keys. The public entry
 * points all pass through one dispatcher that picks a branch from a reduced integer key. Reading
 * fills local variables and a bitmask; the adapter then either calls the primary constructor or
 * uses the cached synthetic default constructor.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import app.registry.CharReader
import app.registry.CodePointCodec
import decoding.EntryCipher
import decoding.FieldCipher
import decoding.FormatCipher
import decoding.KeyCipher
import decoding.LabelCipher
import decoding.MaskSource
import decoding.MessageCipher
import decoding.NameCipher
import decoding.NonceSource
import decoding.OffsetSource
import decoding.PadSource
import decoding.ParamCipher
import decoding.SaltSource
import decoding.ShiftSource
import app.registry.ShortTable
import decoding.TextCipher
import decoding.TweakSource
import decoding.ValueCipher
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reflection is used only on the deserialization path, and its constructor lookup is cached in
 * constructorRef.
 */
class NotificationSettingsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationSettingsDetails>() {

    /**
     * The six names must stay in this order, because selectName returns their position and the
     * reader branch maps positions 0 to 5 onto sms, inApp, email, pushNotification, threshold and
     * thresholdUnit.
     */
    @JvmField
    val options: Options

    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @JvmField
    val nullableDoubleAdapter: JsonAdapter<Double?>

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?>

    /**
     * Each key expression combines a runtime source value with a constant, so the decoded names
     * depend on what those sources return when the adapter is built.
     */
    init {
        val fifthOption = NameCipher.decode("", (SaltSource.value() xor 0x1d4b).toShort())
        val sixthKey = (MaskSource.value() xor 0x1599).toShort()
        val maskKey = MaskSource.value()
        val sixthOption = FieldCipher.decodePair(
            "",
            sixthKey,
            ((15025.inv() and maskKey) or (maskKey.inv() and 0x3ab1)).toShort()
        )
        val saltKey = SaltSource.value()
        // The form (k or C) and (k.inv() or C.inv()) is the same as k xor C; here C is 0x552e,
        // which equals 21806, so the key is saltKey xor 0x552e.
        val firstOption = KeyCipher.decode("", ((saltKey or 0x552e) and (saltKey.inv() or 21806.inv())).toShort())
        val firstPadKey = PadSource.value()
        val secondPadKey = PadSource.value()
        val secondOption = ValueCipher.decodePair(
            "",
            ((firstPadKey or 0xfffff9bf.toInt()) and (firstPadKey.inv() or (-1601).inv())).toShort(),
            (((-3290).inv() and secondPadKey) or (secondPadKey.inv() and 0xcd9.inv())).toShort()
        )
        val thirdOption = LabelCipher.decode("", (MaskSource.value() xor 0x2ba2).toShort())
        // Truncating to Short and widening back to Int keeps only the low 16 bits, sign-extended,
        // so the later arithmetic works on a value in -32768..32767.
        val fourthBase = (TweakSource.value() xor 0xffffa7e1.toInt()).toShort().toInt()
        val tweakKey = TweakSource.value()
        val fourthStep = (((-21444).inv() and tweakKey) or (tweakKey.inv() and 0x53c3.inv())).toShort().toInt()
        // Each code point is shifted by a table entry xor a linear term in its index; the index
        // wraps modulo the table size, so strings longer than ShortTable still reuse entries.
        val fourthOption = decodeCodePoints("") { value, index ->
            val tableValue = ShortTable.values[index % ShortTable.values.size].toInt()
            value - (tableValue xor (index * fourthStep + fourthBase))
        }
        // Options.of prepares the names for selectName, so the reader can match known keys without
        // building strings for them.
        options = Options.of(firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption)

        val booleanPadKey = PadSource.value()
        val booleanMask =
            ((booleanPadKey or 0xfffff902.toInt()) and (booleanPadKey.inv() or (-1790).inv())).toShort().toInt()
        val booleanStepKey = PadSource.value()
        val booleanStep =
            (((-18853).inv() and booleanStepKey) or (booleanStepKey.inv() and 0x49a4.inv())).toShort().toInt()
        val booleanName = decodeCodePoints("") { value, index ->
            val product = index * booleanStep
            // The expression (p or m) and (p.inv() or m.inv()) is p xor m, so each code point is
            // reduced by (index * booleanStep) xor booleanMask.
            value - ((product or booleanMask) and (product.inv() or booleanMask.inv()))
        }
        // One decoded label is shared by all three adapter lookups below.
        val adapterLabel = TextCipher.decode("", (NonceSource.value() xor 0x172b).toShort())
        // The Boolean adapter uses the boxed class so that JSON null can be kept as a Kotlin null.
        nullableBooleanAdapter = a_2.e(moshi, Boolean::class.javaObjectType, booleanName, adapterLabel)

        val doubleSaltKey = SaltSource.value()
        // This is doubleSaltKey xor 0x667d written with and/or; in the lambda below the same
        // pattern gives index xor doubleMask, which is added to each value.
        val doubleMask = ((26237.inv() and doubleSaltKey) or (doubleSaltKey.inv() and 0x667d)).toShort().toInt()
        val doubleName = decodeCodePoints("") { value, index ->
            ((index.inv() and doubleMask) or (doubleMask.inv() and index)) + value
        }
        nullableDoubleAdapter = a_2.e(moshi, Double::class.javaObjectType, doubleName, adapterLabel)

        // The String adapter's name comes from a cipher call keyed by shiftKey xor 0x1421, where
        // 0x1421 equals 5153.
        val shiftKey = ShiftSource.value()
        nullableStringAdapter = a_2.e(
            moshi,
            String::class.java,
            FieldCipher.decode("", ((shiftKey or 0x1421) and (shiftKey.inv() or 5153.inv())).toShort()),
            adapterLabel
        )
    }

    @Volatile
    @JvmField
    var constructorRef: Constructor<NotificationSettingsDetails>? = null

    /**
     * Forwards an arbitrary key and arguments to the dispatcher unchanged, and returns null when
     * no branch matches.
     */
    fun call(i: Int, vararg os: Any?): Any? {
        return dispatch(i, *os)
    }

    /**
     * The cast to String throws if the branch chosen for this key returns null or some other type.
     */
    override fun toString(): String {
        return dispatch(196862) as String
    }

    /**
     * The writer and the value are passed in that order, matching the os[0] and os[1] casts in the
     * writer branches.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationSettingsDetails?) {
        dispatch(448802, writer, value_)
    }

    /**
     * The cast fails if the selected branch returns null, so a key that maps to no reader branch
     * surfaces as a cast exception here.
     */
    override fun fromJson(reader: JsonReader): NotificationSettingsDetails {
        return dispatch(632401, reader) as NotificationSettingsDetails
    }

    // Rebuilds an obfuscated literal code point by code point; transform maps each decoded value at its index.
    private inline fun decodeCodePoints(encoded: String, transform: (value: Int, index: Int) -> Int): String {
        // The array is sized by the number of chars, which is an upper bound; only the first index
        // entries are filled and turned into the result.
        val codePoints = IntArray(encoded.length)
        val reader = CharReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each code point picks its own codec, so the value passed to transform and the
            // mapping back to a code point can differ from one code point to the next.
            codePoints[index] = codec.codePointOf(transform(codec.valueOf(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }

    // Every entry point of the adapter is routed here by a key reduced with a runtime value.
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        // The divisor is a constant xor a runtime value, so which branch a key reaches is known
        // only at run time; a divisor of zero would throw ArithmeticException.
        when (i % (0xf15c6bc0.toInt() xor MaskSource.value())) {
            1 -> {
                val p: JsonReader = os[0] as JsonReader
                var sms: Boolean? = null
                var inApp: Boolean? = null
                var email: Boolean? = null
                var pushNotification: Boolean? = null
                var threshold: Double? = null
                var thresholdUnit: String? = null
                p.beginObject()
                // mask0 starts as -1, with every bit set; each field that is present clears its
                // bit, so a bit still set marks a parameter missing from the JSON.
                var mask0 = -1
                while (p.hasNext()) {
                    // A name that is not in options returns -1, and its name and value are both
                    // skipped, so unknown keys are ignored instead of failing.
                    when (p.selectName(options)) {
                        -1 -> {
                            p.skipName()
                            p.skipValue()
                        }
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // counts as present and will not be replaced by a default.
                        0 -> sms = nullableBooleanAdapter.fromJson(p)
                            .also { mask0 = mask0 and 1.inv() }
                        1 -> inApp = nullableBooleanAdapter.fromJson(p)
                            .also { mask0 = mask0 and 2.inv() }
                        2 -> email = nullableBooleanAdapter.fromJson(p)
                            .also { mask0 = mask0 and 4.inv() }
                        3 -> pushNotification = nullableBooleanAdapter.fromJson(p)
                            .also { mask0 = mask0 and 8.inv() }
                        4 -> threshold = nullableDoubleAdapter.fromJson(p)
                            .also { mask0 = mask0 and 16.inv() }
                        5 -> thresholdUnit = nullableStringAdapter.fromJson(p)
                            .also { mask0 = mask0 and 32.inv() }
                    }
                }
                p.endObject()
                // The value -64 is -1 with the low six bits cleared, meaning all six fields were
                // seen. For example, if only sms and email appear, mask0 = -1 and 1.inv() and
                // 4.inv() = -6, which takes the reflective path.
                return when (mask0) {
                    -64 -> NotificationSettingsDetails(
                        sms = sms,
                        inApp = inApp,
                        email = email,
                        pushNotification = pushNotification,
                        threshold = threshold,
                        thresholdUnit = thresholdUnit
                    )
                    else -> {
                        var ctor = constructorRef
                        val field = if (ctor != null) ctor else {
                            // This parameter list matches the Kotlin synthetic default
                            // constructor: the six properties, then an Int bitmask and a
                            // DefaultConstructorMarker.
                            val parameters = arrayOf<Class<*>?>(
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Boolean::class.javaObjectType,
                                Double::class.javaObjectType,
                                String::class.java,
                                Int::class.javaPrimitiveType!!,
                                Util.DEFAULT_CONSTRUCTOR_MARKER
                            )
                            // getDeclaredConstructor throws NoSuchMethodException if the class has
                            // no constructor with this exact signature.
                            ctor = NotificationSettingsDetails::class.java.getDeclaredConstructor(*parameters)
                            constructorRef = ctor
                            ctor
                        }

                        // mask0 is passed as the bitmask, so parameters whose bits are still set
                        // take their declared defaults; the trailing null fills the marker slot.
                        field.newInstance(
                            sms,
                            inApp,
                            email,
                            pushNotification,
                            threshold,
                            thresholdUnit,
                            mask0,
                            null
                        )
                    }
                }
            }
            // This writer branch and the one under 15 write the same six fields in the same order;
            // they differ only in how each name string is rebuilt.
            2 -> {
                val v: JsonWriter = os[0] as JsonWriter
                // A null value is rejected with a NullPointerException whose message is decoded
                // from a literal, and nothing is written to the stream.
                val details: NotificationSettingsDetails = os[1] as NotificationSettingsDetails? ?: throw NullPointerException(
                    run {
                        val key = MaskSource.value()
                        val offset = ((20919.inv() and key) or (key.inv() and 0x51b7)).toShort().toInt()
                        val secondKey = MaskSource.value()
                        val shift = ((secondKey or 0x254f) and (secondKey.inv() or 9551.inv())).toShort().toInt()
                        decodeCodePoints("") { value, index -> value - (offset + index) + shift }
                    }
                )
                v.beginObject()
                v.name(run {
                    val key = MaskSource.value()
                    val offset = ((13181.inv() and key) or (key.inv() and 0x337d)).toShort().toInt()
                    val shift = (MaskSource.value() xor 0x7f6).toShort().toInt()
                    // (offset and index) + (offset or index) equals offset + index, so each code
                    // point is reduced by offset + index + shift.
                    decodeCodePoints("") { value, index -> value - ((offset and index) + (offset or index)) - shift }
                })
                // Each name call is followed by exactly one value write, which keeps the
                // JsonWriter's name/value pairing valid.
                nullableBooleanAdapter.toJson(v, details.sms)
                v.name(run {
                    val key = SaltSource.value()
                    EntryCipher.decode("", ((19783.inv() and key) or (key.inv() and 0x4d47)).toShort())
                })
                nullableBooleanAdapter.toJson(v, details.inApp)
                v.name(run {
                    val base = (PadSource.value() xor 0xffffa1e4.toInt()).toShort().toInt()
                    // Each code point is raised by twice base plus its index.
                    decodeCodePoints("") { value, index -> base + base + index + value }
                })
                nullableBooleanAdapter.toJson(v, details.email)
                v.name(run {
                    val key = ShiftSource.value()
                    val base = ((key or 0x4abf) and (key.inv() or 19135.inv())).toShort().toInt()
                    decodeCodePoints("") { value, index -> base + base + base + index + value }
                })
                nullableBooleanAdapter.toJson(v, details.pushNotification)
                v.name(run {
                    val base = (PadSource.value() xor 0xfffff17a.toInt()).toShort().toInt()
                    val key = PadSource.value()
                    val shift = ((key or 0xffffd220.toInt()) and (key.inv() or (-11744).inv())).toShort().toInt()
                    decodeCodePoints("") { value, index -> base + index + value + shift }
                })
                nullableDoubleAdapter.toJson(v, details.threshold)
                v.name(run {
                    val key = TweakSource.value()
                    KeyCipher.decode("", (((-13769).inv() and key) or (key.inv() and 0x35c8.inv())).toShort())
                })
                nullableStringAdapter.toJson(v, details.thresholdUnit)
                v.endObject()
            }
            // This branch calls fromJson, which enters the dispatcher again with its own key, so
            // the result depends on where that key lands.
            4 -> return fromJson(os[0] as JsonReader)
            15 -> {
                val v: JsonWriter = os[0] as JsonWriter
                // As in the other writer branch, a null value throws before beginObject is called.
                val details: NotificationSettingsDetails = os[1] as NotificationSettingsDetails? ?: throw NullPointerException(
                    run {
                        val key = OffsetSource.value()
                        val secondKey = OffsetSource.value()
                        ParamCipher.decodePair(
                            "",
                            (((-6045).inv() and key) or (key.inv() and 0x179c.inv())).toShort(),
                            (((-4010).inv() and secondKey) or (secondKey.inv() and 0xfa9.inv())).toShort()
                        )
                    }
                )
                v.beginObject()
                v.name(run {
                    val key = OffsetSource.value()
                    val secondKey = OffsetSource.value()
                    KeyCipher.decodePair(
                        "",
                        ((key or 0xffffc431.toInt()) and (key.inv() or (-15311).inv())).toShort(),
                        ((secondKey or 0xffffb87b.toInt()) and (secondKey.inv() or (-18309).inv())).toShort()
                    )
                })
                nullableBooleanAdapter.toJson(v, details.sms)
                v.name(run {
                    val key = TweakSource.value()
                    MessageCipher.decode("", ((key or 0xffffbe5f.toInt()) and (key.inv() or (-16801).inv())).toShort())
                })
                nullableBooleanAdapter.toJson(v, details.inApp)
                v.name(run {
                    // The mask and step come from two separate SaltSource reads, so each read adds
                    // its own runtime value.
                    val mask = (SaltSource.value() xor 0x6265).toShort().toInt()
                    val step = (SaltSource.value() xor 0x7f9f).toShort().toInt()
                    decodeCodePoints("") { value, index ->
                        val product = index * step
                        value - ((product or mask) and (product.inv() or mask.inv()))
                    }
                })
                nullableBooleanAdapter.toJson(v, details.email)
                v.name(run {
                    val key = NonceSource.value()
                    TextCipher.decode("", ((key or 0x3b2b) and (key.inv() or 15147.inv())).toShort())
                })
                nullableBooleanAdapter.toJson(v, details.pushNotification)
                v.name(run {
                    val key = ShiftSource.value()
                    val mask = ((20750.inv() and key) or (key.inv() and 0x510e)).toShort().toInt()
                    // The lambda adds mask xor index to each value, written here as (m or i) and
                    // (m.inv() or i.inv()).
                    decodeCodePoints("") { value, index -> ((mask or index) and (mask.inv() or index.inv())) + value }
                })
                nullableDoubleAdapter.toJson(v, details.threshold)
                v.name(run {
                    val key = SaltSource.value()
                    val mask = ((3991.inv() and key) or (key.inv() and 0xf97)).toShort().toInt()
                    // The decoding subtracts mask xor index, where mask is key xor 0xf97.
                    decodeCodePoints("") { value, index -> value - (mask xor index) }
                })
                nullableStringAdapter.toJson(v, details.thresholdUnit)
                v.endObject()
            }
            // This branch calls a helper with the constant 49 and two decoded parts and returns
            // its result unchanged.
            6462 -> {
                val key = SaltSource.value()
                val base = ((2629.inv() and key) or (key.inv() and 0xa45)).toShort().toInt()
                val secondKey = SaltSource.value()
                val step = ((secondKey or 0x434a) and (secondKey.inv() or 17226.inv())).toShort().toInt()
                val firstPart = decodeCodePoints("") { value, index ->
                    val tableValue = ShortTable.values[index % ShortTable.values.size].toInt()
                    val mixed = base + base + index * step
                    ((mixed.inv() and tableValue) or (tableValue.inv() and mixed)) + value
                }
                val partKey = (MaskSource.value() xor 0x78d0).toShort()
                val maskKey = MaskSource.value()
                return a_2.n(
                    49,
                    firstPart,
                    FormatCipher.decodePair("", partKey, ((29953.inv() and maskKey) or (maskKey.inv() and 0x7501)).toShort())
                )
            }
            else -> return null
        }
        // The writer branches reach this line, so they return null to callers such as toJson,
        // which ignore the result.
        return null
    }
}
