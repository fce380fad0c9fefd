/*
 * Converts RefreshTokenResponse objects to and from JSON for Moshi. The constructor derives five
 * JSON member names into an Options table and gets a String adapter and a Long adapter from the
 * given Moshi. Every JSON branch then reads those three fields. fromJson, toJson and toString each
 * pass a fixed selector to dispatch, which reduces it modulo a divisor computed from OffsetSeed at
 * run time and runs the matching branch. Read branches fill five fields by name and reject null or
 * absent ones, and write branches emit the five fields in a fixed order.
 */
package com.melbevan.weldevex.lib.network.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import stringcodec.CaptionDecoder
import app.registry.CodePointCodec
import stringcodec.CodePointReader
import stringcodec.KeySeed
import stringcodec.KeyTable
import stringcodec.LabelDecoder
import stringcodec.LiteralDecoder
import stringcodec.MaskSeed
import stringcodec.MessageDecoder
import stringcodec.MixSeed
import stringcodec.NameDecoder
import stringcodec.OffsetSeed
import stringcodec.PadSeed
import stringcodec.PhraseDecoder
import stringcodec.SaltSeed
import stringcodec.ShiftSeed
import stringcodec.StringDecoder
import stringcodec.SymbolDecoder
import stringcodec.TagDecoder
import stringcodec.TermDecoder
import stringcodec.TextDecoder
import stringcodec.TokenDecoder
import stringcodec.WordDecoder
import stringcodec.XorSeed

/**
 * Moshi is used only during construction and no reference to it is kept, so all later work goes
 * through the three fields set in init.
 */
class RefreshTokenResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenResponse>() {
    /**
     * Holds the member names in index order: 0 access token, 1 refresh token, 2 scope, 3 token
     * type, 4 expires in. The read branches' selectName cases depend on exactly this order, so
     * reordering the Options.of arguments would silently swap fields.
     */
    @JvmField
    val options: Options

    /**
     * One adapter serves all four String fields for both reading and writing. It is looked up once
     * in init and reused on every call.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String>

    /**
     * Adapter for expiresIn, requested with java.lang.Long.TYPE, the primitive long class, rather
     * than the boxed Long class.
     */
    @JvmField
    val longAdapter: JsonAdapter<Long>

    /**
     * Builds the keys first, then the adapters. Both adapter lookups pass the same
     * sharedAdapterLabel, so it must exist before stringAdapter is assigned.
     */
    init {
        // Each key comes from a literal plus a 16-bit value: seed() xor a constant, cut to Short.
        // toShort keeps only the low 16 bits, so an xor result of 0x18000 becomes 0x8000, which as
        // a Short is -32768.
        val tokenTypeKey = TextDecoder.decode("", (MaskSeed.seed() xor 0x664b).toShort())
        val expiresInKey = run {
            // The run blocks share one scheme. CodePointReader yields the literal's code points,
            // CodePointCodec.forCodePoint picks a codec, toIndex turns each code point into a
            // number, a formula in seed and position shifts it, and fromIndex turns it back. Here
            // the shift is three seeds plus the position: with seed 4, position 2 and index 10,
            // the result is fromIndex(4+4+4+2+10) = fromIndex(24).
            val seed = (OffsetSeed.seed() xor 0x22c2).toShort().toInt()
            var idx = 0
            // chars is sized from the literal's length in UTF-16 units, and each pass writes one
            // slot per code point. So idx never exceeds that size, and String(chars, 0, idx) keeps
            // only the filled slots.
            val chars = IntArray("".length)
            val decoder = CodePointReader("")
            while (decoder.hasNext()) {
                val cp = decoder.nextChar()
                val codec = CodePointCodec.forCodePoint(cp)
                val delta = codec.toIndex(cp)
                chars[idx] = codec.fromIndex(seed + seed + seed + idx + delta)
                idx++
            }
            String(chars, 0, idx)
        }
        val accessTokenKey = run {
            // Two separate 16-bit values from the same seed source are added around the position.
            // With first 3 and second -1, position 0 and index 7 give fromIndex(3+0+7-1) =
            // fromIndex(9).
            val first = (ShiftSeed.seed() xor -31506).toShort().toInt()
            val second = (ShiftSeed.seed() xor 0xffff9d9b.toInt()).toShort().toInt()
            var idx = 0
            val chars = IntArray("".length)
            val decoder = CodePointReader("")
            while (decoder.hasNext()) {
                val cp = decoder.nextChar()
                val codec = CodePointCodec.forCodePoint(cp)
                val delta = codec.toIndex(cp)
                chars[idx] = codec.fromIndex(first + idx + delta + second)
                idx++
            }
            String(chars, 0, idx)
        }
        val refreshTokenKey = run {
            val seed = (ShiftSeed.seed() xor 0xffffbce1.toInt()).toShort().toInt()
            var idx = 0
            val chars = IntArray("".length)
            val decoder = CodePointReader("")
            while (decoder.hasNext()) {
                val cp = decoder.nextChar()
                val codec = CodePointCodec.forCodePoint(cp)
                val delta = codec.toIndex(cp)
                // The mask cycles through KeyTable.KEYS by position modulo the table size, so a
                // literal longer than the table reuses entries from the start. The
                // position-shifted seed is xored with the mask and subtracted from the index. With
                // seed 6, idx 1, mask 2 and index 20, (6+1) xor 2 = 5, giving fromIndex(15).
                val mask = KeyTable.KEYS[idx % KeyTable.KEYS.size].toInt()
                chars[idx] = codec.fromIndex(delta - ((seed + idx) xor mask))
                idx++
            }
            String(chars, 0, idx)
        }
        val scopeKey = LabelDecoder.decodePair("", (SaltSeed.seed() xor 0x3905).toShort(), (SaltSeed.seed() xor 0x63d8).toShort())
        // Options.of fixes indices 0 to 4 in the order listed here, not the order the keys were
        // built above. This is the index selectName reports and the read branches' when cases
        // expect.
        options = Options.of(accessTokenKey, refreshTokenKey, scopeKey, tokenTypeKey, expiresInKey)

        // This label goes only to the String adapter lookup.
        val stringAdapterLabel = LiteralDecoder.decodePair("", (XorSeed.seed() xor -2397).toShort(), (XorSeed.seed() xor 0xffffee79.toInt()).toShort())
        val sharedAdapterLabel = run {
            val seed = (OffsetSeed.seed() xor 0x7a79).toShort().toInt()
            var idx = 0
            val chars = IntArray("".length)
            val decoder = CodePointReader("")
            while (decoder.hasNext()) {
                val cp = decoder.nextChar()
                val codec = CodePointCodec.forCodePoint(cp)
                val delta = codec.toIndex(cp)
                val mask = KeyTable.KEYS[idx % KeyTable.KEYS.size].toInt()
                // Twice the seed plus the position is xored with the table entry, then added to
                // the index. With seed 3, idx 0 and mask 5, 6 xor 5 = 3, so the result is
                // fromIndex(3 + index).
                chars[idx] = codec.fromIndex(((seed + seed + idx) xor mask) + delta)
                idx++
            }
            String(chars, 0, idx)
        }
        // Called once per adapter type with moshi, the target class and two labels. The returned
        // adapter is kept for the life of this instance.
        stringAdapter = a_2.e(moshi, String::class.java, stringAdapterLabel, sharedAdapterLabel)

        val longAdapterLabel = run {
            val first = (OffsetSeed.seed() xor 0x6022).toShort().toInt()
            val step = (OffsetSeed.seed() xor 0x1d8a).toShort().toInt()
            var idx = 0
            val chars = IntArray("".length)
            val decoder = CodePointReader("")
            while (decoder.hasNext()) {
                val cp = decoder.nextChar()
                val codec = CodePointCodec.forCodePoint(cp)
                val delta = codec.toIndex(cp)
                // The position is multiplied by step before the xor, so the shift changes per
                // character. With first 9, step 2 and idx 3, 9 xor 6 = 15 is subtracted from the
                // index.
                chars[idx] = codec.fromIndex(delta - (first xor (idx * step)))
                idx++
            }
            String(chars, 0, idx)
        }
        // Reuses sharedAdapterLabel from the String lookup but passes its own longAdapterLabel.
        longAdapter = a_2.e(moshi, java.lang.Long.TYPE, longAdapterLabel, sharedAdapterLabel)
    }

    // All entry points run through this selector; the divisor is computed at runtime.
    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        // Stays null unless a read branch or the 6462 branch sets it. The write branches leave it
        // null, which toJson ignores.
        var result: Any? = null
        // The divisor is 0xf15c6bc0 xor OffsetSeed.seed(), so which branch a fixed selector
        // reaches is known only at run time. Kotlin's % keeps the sign of the selector, so a
        // negative selector gives a remainder that matches no positive case and returns null. A
        // zero divisor throws ArithmeticException.
        when (selector % (0xf15c6bc0.toInt() xor OffsetSeed.seed())) {
            // Read branch: expects the reader at the start of an object, consumes the whole object
            // and builds a RefreshTokenResponse, or throws through Moshi's Util helpers.
            1 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                // Each field starts null so the checks after the loop can tell absent members from
                // read ones.
                var expiresIn: Long? = null
                var accessToken: String? = null
                var refreshToken: String? = null
                var scope: String? = null
                var tokenType: String? = null
                // These names and labels are used only in error messages. They are assigned inside
                // the loop before the break test, so even an empty object sets them and the checks
                // after the loop never touch an unassigned lateinit.
                lateinit var accessJsonName: String
                lateinit var labelAccessToken: String
                lateinit var refreshJsonName: String
                lateinit var labelRefreshToken: String
                lateinit var tokenTypeJsonName: String
                lateinit var labelTokenType: String
                lateinit var expiresJsonName: String
                lateinit var labelExpiresIn: String
                lateinit var labelScope: String
                while (true) {
                    // hasNext is sampled before the labels are rebuilt, and the labels are rebuilt
                    // on every pass, including the last. An object with 3 members therefore builds
                    // them 4 times.
                    val keepReading = reader.hasNext()
                    accessJsonName = run {
                        val seed = (OffsetSeed.seed() xor 0x3cd5).toShort().toInt()
                        var idx = 0
                        val chars = IntArray("".length)
                        val decoder = CodePointReader("")
                        while (decoder.hasNext()) {
                            val cp = decoder.nextChar()
                            val codec = CodePointCodec.forCodePoint(cp)
                            val delta = codec.toIndex(cp)
                            // The seed is xored with the position rather than added to it. With
                            // seed 12 and idx 3, 12 xor 3 = 15 is added to the index.
                            chars[idx] = codec.fromIndex((seed xor idx) + delta)
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    labelAccessToken = MessageDecoder.decode("", (MixSeed.seed() xor 0x635c).toShort())
                    // Some names come from decoder objects taking one or two 16-bit values instead
                    // of an inline loop. Either way, each is rebuilt on every pass.
                    refreshJsonName = TokenDecoder.decodePair("", (OffsetSeed.seed() xor 0x68e0).toShort(), (OffsetSeed.seed() xor 0x5b7).toShort())
                    labelRefreshToken = SymbolDecoder.decodePair("", (OffsetSeed.seed() xor 0x5051).toShort(), (OffsetSeed.seed() xor 0x5a6c).toShort())
                    tokenTypeJsonName = run {
                        val first = (PadSeed.seed() xor 0xffff99e1.toInt()).toShort().toInt()
                        val step = (PadSeed.seed() xor 0xffff867a.toInt()).toShort().toInt()
                        var idx = 0
                        val chars = IntArray("".length)
                        val decoder = CodePointReader("")
                        while (decoder.hasNext()) {
                            val cp = decoder.nextChar()
                            val codec = CodePointCodec.forCodePoint(cp)
                            val delta = codec.toIndex(cp)
                            chars[idx] = codec.fromIndex((first xor (idx * step)) + delta)
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    labelTokenType = LabelDecoder.decode("", (MixSeed.seed() xor 0x4edf).toShort())
                    expiresJsonName = WordDecoder.decodePair("", (OffsetSeed.seed() xor 0x51ae).toShort(), (OffsetSeed.seed() xor 0x3e38).toShort())
                    labelExpiresIn = PhraseDecoder.decode("", (PadSeed.seed() xor 0xffffad6b.toInt()).toShort())
                    labelScope = run {
                        val seed = (MaskSeed.seed() xor 0x7c52).toShort().toInt()
                        var idx = 0
                        val chars = IntArray("".length)
                        val decoder = CodePointReader("")
                        while (decoder.hasNext()) {
                            val cp = decoder.nextChar()
                            val codec = CodePointCodec.forCodePoint(cp)
                            val delta = codec.toIndex(cp)
                            chars[idx] = codec.fromIndex(seed + seed + idx + delta)
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    // Breaks only after every label is set, which the lateinit rule above relies
                    // on.
                    if (!keepReading) {
                        break
                    }

                    // selectName matches the next name against options and returns its index, or
                    // -1 for a name not in the table.
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            // Unknown members are skipped whole, name then value, so extra fields
                            // do not fail the read.
                            reader.skipName()
                            reader.skipValue()
                        }
                        // If the adapter returns null, the elvis throws unexpectedNull with the
                        // field's label and JSON name. A repeated member overwrites the earlier
                        // value.
                        0 -> accessToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelAccessToken, accessJsonName, reader)
                        1 -> refreshToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelRefreshToken, refreshJsonName, reader)
                        2 -> scope = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelScope, labelScope, reader)
                        3 -> tokenType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelTokenType, tokenTypeJsonName, reader)
                        // Only expiresIn goes through longAdapter, so it is the one field read as
                        // a number.
                        4 -> expiresIn = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelExpiresIn, expiresJsonName, reader)
                        else -> {}
                    }
                }
                // Consumes the closing brace before the presence checks, so a missing field is
                // reported only after the whole object has been read.
                reader.endObject()
                // Checks run in field order, so when several members are absent, the access token
                // is reported first if it is among them.
                if (accessToken == null) throw Util.missingProperty(labelAccessToken, accessJsonName, reader)
                if (refreshToken == null) throw Util.missingProperty(labelRefreshToken, refreshJsonName, reader)
                if (scope == null) throw Util.missingProperty(labelScope, labelScope, reader)
                if (tokenType == null) throw Util.missingProperty(labelTokenType, tokenTypeJsonName, reader)
                if (expiresIn == null) throw Util.missingProperty(labelExpiresIn, expiresJsonName, reader)
                // After the checks above, each local is smart-cast to its non-null type for the
                // constructor.
                result = RefreshTokenResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    scope = scope,
                    tokenType = tokenType,
                    expiresIn = expiresIn
                )
            }
            // Write branch: args[0] is the writer and args[1] the value, matching toJson's call
            // order. A null value throws NullPointerException before anything is written, leaving
            // the writer untouched.
            2 -> {
                val writer = args[0] as JsonWriter
                val response = args[1] as RefreshTokenResponse?
                if (response == null) {
                    throw NullPointerException(LiteralDecoder.decode("", (SaltSeed.seed() xor 0xd72).toShort()))
                }
                // Writes one name followed by its value for each field, in the order access token,
                // refresh token, scope, token type, expires in, then closes the object.
                writer.beginObject()
                writer.name(run {
                    val first = (PadSeed.seed() xor 0xffffb9a7.toInt()).toShort().toInt()
                    val second = (PadSeed.seed() xor -31500).toShort().toInt()
                    var idx = 0
                    val chars = IntArray("".length)
                    val decoder = CodePointReader("")
                    while (decoder.hasNext()) {
                        val cp = decoder.nextChar()
                        val codec = CodePointCodec.forCodePoint(cp)
                        val delta = codec.toIndex(cp)
                        // Both values and the position are subtracted. With first 2, second 5, idx
                        // 1 and index 20, the result is fromIndex(20-3-5) = fromIndex(12).
                        chars[idx] = codec.fromIndex(delta - (first + idx) - second)
                        idx++
                    }
                    String(chars, 0, idx)
                })
                stringAdapter.toJson(writer, response.accessToken)
                writer.name(PhraseDecoder.decode("", (MixSeed.seed() xor 0x1210).toShort()))
                stringAdapter.toJson(writer, response.refreshToken)
                writer.name(TextDecoder.decode("", (SaltSeed.seed() xor 0x4670).toShort()))
                stringAdapter.toJson(writer, response.scope)
                writer.name(CaptionDecoder.decode("", (ShiftSeed.seed() xor -3271).toShort()))
                stringAdapter.toJson(writer, response.tokenType)
                writer.name(run {
                    val first = (XorSeed.seed() xor 0xffff9511.toInt()).toShort().toInt()
                    val second = (XorSeed.seed() xor 0xffffb43b.toInt()).toShort().toInt()
                    var idx = 0
                    val chars = IntArray("".length)
                    val decoder = CodePointReader("")
                    while (decoder.hasNext()) {
                        val cp = decoder.nextChar()
                        val codec = CodePointCodec.forCodePoint(cp)
                        val delta = codec.toIndex(cp)
                        chars[idx] = codec.fromIndex(first + idx + delta + second)
                        idx++
                    }
                    String(chars, 0, idx)
                })
                // expiresIn is handed to longAdapter as a boxed Long.
                longAdapter.toJson(writer, response.expiresIn)
                writer.endObject()
            }
            // Second read branch, with the same steps and error rules as the first; only the
            // decoders and seeds behind its labels differ.
            4 -> {
                val reader = args[0] as JsonReader
                reader.beginObject()
                var expiresIn: Long? = null
                var accessToken: String? = null
                var refreshToken: String? = null
                var scope: String? = null
                var tokenType: String? = null
                lateinit var accessJsonName: String
                lateinit var labelAccessToken: String
                lateinit var refreshJsonName: String
                lateinit var labelRefreshToken: String
                lateinit var tokenTypeJsonName: String
                lateinit var labelTokenType: String
                lateinit var expiresJsonName: String
                lateinit var labelExpiresIn: String
                lateinit var labelScope: String
                while (true) {
                    val keepReading = reader.hasNext()
                    accessJsonName = LabelDecoder.decodePair("", (KeySeed.seed() xor -22407).toShort(), (KeySeed.seed() xor -22987).toShort())
                    labelAccessToken = TermDecoder.decode("", (XorSeed.seed() xor 0xffffcc40.toInt()).toShort())
                    refreshJsonName = LiteralDecoder.decodePair("", (PadSeed.seed() xor -23561).toShort(), (PadSeed.seed() xor 0xffffd030.toInt()).toShort())
                    labelRefreshToken = run {
                        val seed = (MaskSeed.seed() xor 0x7f32).toShort().toInt()
                        var idx = 0
                        val chars = IntArray("".length)
                        val decoder = CodePointReader("")
                        while (decoder.hasNext()) {
                            val cp = decoder.nextChar()
                            val codec = CodePointCodec.forCodePoint(cp)
                            val delta = codec.toIndex(cp)
                            val mask = KeyTable.KEYS[idx % KeyTable.KEYS.size].toInt()
                            chars[idx] = codec.fromIndex(((seed + seed + idx) xor mask) + delta)
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    tokenTypeJsonName = run {
                        val first = (MaskSeed.seed() xor 0x6b5a).toShort().toInt()
                        val step = (MaskSeed.seed() xor 0x2805).toShort().toInt()
                        var idx = 0
                        val chars = IntArray("".length)
                        val decoder = CodePointReader("")
                        while (decoder.hasNext()) {
                            val cp = decoder.nextChar()
                            val codec = CodePointCodec.forCodePoint(cp)
                            val delta = codec.toIndex(cp)
                            chars[idx] = codec.fromIndex(delta - (first xor (idx * step)))
                            idx++
                        }
                        String(chars, 0, idx)
                    }
                    labelTokenType = NameDecoder.decode("", (ShiftSeed.seed() xor -25872).toShort())
                    expiresJsonName = StringDecoder.decode("", (PadSeed.seed() xor -32102).toShort())
                    labelExpiresIn = MessageDecoder.decode("", (ShiftSeed.seed() xor -1144).toShort())
                    labelScope = TokenDecoder.decodePair("", (MixSeed.seed() xor 0x6cda).toShort(), (MixSeed.seed() xor 0x227).toShort())
                    // Same ordering rule as the first read branch: every lateinit is assigned
                    // before this break.
                    if (!keepReading) {
                        break
                    }

                    // The cases line up with the Options order set in init.
                    when (reader.selectName(this.options)) {
                        -1 -> {
                            reader.skipName()
                            reader.skipValue()
                        }
                        0 -> accessToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelAccessToken, accessJsonName, reader)
                        1 -> refreshToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelRefreshToken, refreshJsonName, reader)
                        2 -> scope = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelScope, labelScope, reader)
                        3 -> tokenType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelTokenType, tokenTypeJsonName, reader)
                        4 -> expiresIn = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(labelExpiresIn, expiresJsonName, reader)
                        else -> {}
                    }
                }
                reader.endObject()
                if (accessToken == null) throw Util.missingProperty(labelAccessToken, accessJsonName, reader)
                if (refreshToken == null) throw Util.missingProperty(labelRefreshToken, refreshJsonName, reader)
                if (scope == null) throw Util.missingProperty(labelScope, labelScope, reader)
                if (tokenType == null) throw Util.missingProperty(labelTokenType, tokenTypeJsonName, reader)
                if (expiresIn == null) throw Util.missingProperty(labelExpiresIn, expiresJsonName, reader)
                result = RefreshTokenResponse(
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    scope = scope,
                    tokenType = tokenType,
                    expiresIn = expiresIn
                )
            }
            // Second write branch, with the same argument order, null rule and field order as the
            // first, but different name construction.
            15 -> {
                val writer = args[0] as JsonWriter
                val response = args[1] as RefreshTokenResponse?
                if (response == null) {
                    throw NullPointerException(StringDecoder.decode("", (KeySeed.seed() xor 0xfffff083.toInt()).toShort()))
                }
                writer.beginObject()
                writer.name(run {
                    val seed = (OffsetSeed.seed() xor 0x754c).toShort().toInt()
                    var idx = 0
                    val chars = IntArray("".length)
                    val decoder = CodePointReader("")
                    while (decoder.hasNext()) {
                        val cp = decoder.nextChar()
                        val codec = CodePointCodec.forCodePoint(cp)
                        val delta = codec.toIndex(cp)
                        // Twice the seed plus the position is subtracted. With seed 3, idx 2 and
                        // index 30, the result is fromIndex(30-8) = fromIndex(22).
                        chars[idx] = codec.fromIndex(delta - (seed + seed + idx))
                        idx++
                    }
                    String(chars, 0, idx)
                })
                stringAdapter.toJson(writer, response.accessToken)
                writer.name(run {
                    val first = (OffsetSeed.seed() xor 0x6e5f).toShort().toInt()
                    val step = (OffsetSeed.seed() xor 0x41b0).toShort().toInt()
                    var idx = 0
                    val chars = IntArray("".length)
                    val decoder = CodePointReader("")
                    while (decoder.hasNext()) {
                        val cp = decoder.nextChar()
                        val codec = CodePointCodec.forCodePoint(cp)
                        val delta = codec.toIndex(cp)
                        val mask = KeyTable.KEYS[idx % KeyTable.KEYS.size].toInt()
                        // idx*step+first is xored with the table entry and subtracted. With step
                        // 4, first 1, idx 2 and mask 3, 9 xor 3 = 10 is taken from the index.
                        chars[idx] = codec.fromIndex(delta - ((idx * step + first) xor mask))
                        idx++
                    }
                    String(chars, 0, idx)
                })
                stringAdapter.toJson(writer, response.refreshToken)
                writer.name(run {
                    val seed = (ShiftSeed.seed() xor -18104).toShort().toInt()
                    var idx = 0
                    val chars = IntArray("".length)
                    val decoder = CodePointReader("")
                    while (decoder.hasNext()) {
                        val cp = decoder.nextChar()
                        val codec = CodePointCodec.forCodePoint(cp)
                        val delta = codec.toIndex(cp)
                        val mask = KeyTable.KEYS[idx % KeyTable.KEYS.size].toInt()
                        chars[idx] = codec.fromIndex(((seed + seed + idx) xor mask) + delta)
                        idx++
                    }
                    String(chars, 0, idx)
                })
                stringAdapter.toJson(writer, response.scope)
                writer.name(TagDecoder.decodePair("", (ShiftSeed.seed() xor -29200).toShort(), (ShiftSeed.seed() xor -10346).toShort()))
                stringAdapter.toJson(writer, response.tokenType)
                writer.name(NameDecoder.decode("", (MaskSeed.seed() xor 0x4d74).toShort()))
                longAdapter.toJson(writer, response.expiresIn)
                // Closes the object. No flush happens here, so that is left to the caller.
                writer.endObject()
            }
            // Builds two strings and returns the result of a_2.n with 42 and both strings.
            // toString relies on this result being a String.
            6462 -> {
                val label = MessageDecoder.decode("", (PadSeed.seed() xor 0xffffdbd0.toInt()).toShort())
                val suffix = run {
                    val first = (PadSeed.seed() xor 0xffffd188.toInt()).toShort().toInt()
                    val second = (PadSeed.seed() xor -2255).toShort().toInt()
                    var idx = 0
                    val chars = IntArray("".length)
                    val decoder = CodePointReader("")
                    while (decoder.hasNext()) {
                        val cp = decoder.nextChar()
                        val codec = CodePointCodec.forCodePoint(cp)
                        val delta = codec.toIndex(cp)
                        chars[idx] = codec.fromIndex(first + idx + delta - second)
                        idx++
                    }
                    String(chars, 0, idx)
                }
                result = a_2.n(42, label, suffix)
            }
            else -> return null
        }
        // Read branches return the built response, write branches return null, and unmatched
        // remainders have already returned null.
        return result
    }

    /**
     * The branch reached depends on the runtime divisor. The unchecked cast throws if dispatch
     * yields null or anything other than a RefreshTokenResponse.
     */
    override fun fromJson(reader: JsonReader): RefreshTokenResponse =
        dispatch(40801, reader) as RefreshTokenResponse

    /**
     * Passes the writer first and the value second, the order the write branches read args in. The
     * returned value is discarded.
     */
    override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
        dispatch(571202, writer, value_)
    }

    /**
     * Non-null String cast: throws if the selected branch yields null or a non-String.
     */
    override fun toString(): String = dispatch(196862) as String

    // Public entry into the selector switch for callers that pass a raw selector.
    fun invokeMember(selector: Int, vararg args: Any?): Any? = dispatch(selector, *args)
}
