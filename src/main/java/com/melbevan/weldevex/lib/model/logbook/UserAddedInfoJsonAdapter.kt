/*
 * Converts UserAddedInfo to and from a JSON object with two nullable point properties, using one
 * point adapter for both. Reading matches each name against a prebuilt options table and clears
 * one bit of an int mask for each property it finds. It then calls either the plain constructor or
 * a reflected constructor that takes the mask, so properties not found in the JSON keep their
 * defaults. The reflected constructor is cached after its first lookup. Writing emits both
 * properties in a fixed order and rejects a null value.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2

import com.squareup.moshi.internal.Util as f

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import java.lang.reflect.Constructor

import app.registry.LookupDecoder
import app.registry.CipherStream
import decoding.StringDecoder
import decoding.Hasher
import decoding.MaskSource
import app.registry.RecordBatch
import decoding.SeedSource3
import decoding.CharCursor
import decoding.OffsetSource
import decoding.RecordWriter
import decoding.SeedSource2
import decoding.Entry
import decoding.CodeMapper
import decoding.SeedSource
import decoding.KeySource

public class UserAddedInfoJsonAdapter public constructor(
    moshi: F_2,
) : k_2<UserAddedInfo>() {
    /**
     * The index order of these names must match the when branches in fromJson: 0 is the start
     * point and 1 is the end point.
     */
    @JvmField
    val options: n_2

    @JvmField
    val nullablePointAdapter: k_2<UserAddedInfo.Point?>

    /**
     * Volatile so a constructor stored by one thread is visible to others; if two threads race,
     * each performs the lookup and stores its own result.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<UserAddedInfo>? = null

    init {
        // The order of the two arguments decides which index selectName returns for each name.
        options = n_2.of(
            LookupDecoder.decode("", (Hasher.seed() xor 0xffff8b4d.toInt()).toShort()),
            KeySource.seed().let { seed ->
                Entry.decodeStepped(
                    "",
                    (seed xor 0x7d50).inv().toShort(),
                    (KeySource.seed() xor 0xffff851b.toInt()).toShort(),
                )
            },
        )
        val nullablePointAdapter: k_2<UserAddedInfo.Point?> = a_2.e(
            moshi,
            UserAddedInfo.Point::class.java,
            LookupDecoder.decodeStepped(
                "",
                (Hasher.seed() xor 0xffffe553.toInt()).toShort(),
                (Hasher.seed() xor 0xffffd73c.toInt()).toShort(),
            ),
            StringDecoder.decode("", (OffsetSource.seed() xor 0xffff93db.toInt()).toShort()),
        )
        // Both properties share this single adapter.
        this.nullablePointAdapter = nullablePointAdapter
    }

    public override fun fromJson(reader: p_2): UserAddedInfo {
        reader.beginObject()
        var startPoint: UserAddedInfo.Point? = null
        var endPoint: UserAddedInfo.Point? = null
        // Starts with all bits set. For example, if only startPoint is present, the mask becomes
        // -1 and 0xfffffffe, which is 0xfffffffe, so bit 1 stays set for endPoint.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than treated as
                    // errors.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startPoint = nullablePointAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so a null value is handled
                    // differently from a missing key.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    endPoint = nullablePointAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Bits still set in the mask mark properties absent from the JSON; those get their
        // defaults through the synthetic constructor.
        if (mask == 0xfffffffc.toInt()) {
            // Both bits were cleared, so every property was read and no defaults are needed.
            return UserAddedInfo(startPoint = startPoint, endPoint = endPoint)
        } else {
            val localConstructor: Constructor<UserAddedInfo>? = constructorRef
            // The parameter types are two points, the int mask and the marker type; fromJson
            // passes null in the marker slot.
            val constructor: Constructor<UserAddedInfo> = localConstructor
                ?: UserAddedInfo::class.java.getDeclaredConstructor(UserAddedInfo.Point::class.java, UserAddedInfo.Point::class.java, Integer.TYPE, f.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        this.constructorRef = it
                    }
            return constructor.newInstance(startPoint, endPoint, Integer.valueOf(mask), null)
        }
    }

    override fun toJson(writer: v_2, value_: UserAddedInfo?) {
        // A null value is rejected before anything is written, so no partial object reaches the
        // writer.
        if (value_ == null) {
            val keySeed = SeedSource3.seed()
            val stepSeed = SeedSource3.seed()
            throw NullPointerException(
                CipherStream.decodeStepped(
                    "",
                    (keySeed xor 0x339a).toShort(),
                    (stepSeed xor 0x7963).toShort(),
                )
            )
        }
        // Each name is followed directly by its value; the names are written in the same order as
        // the options table.
        writer.beginObject()
        val nameKey = (SeedSource2.seed() xor 0x1c9b).toShort()
        val nameStep = (SeedSource2.seed() xor 0x7607).toShort()
        writer.name(decodeChars("") { key, index -> nameKey + index + key - nameStep })
        nullablePointAdapter.toJson(writer, value_.startPoint)
        writer.name(
            RecordWriter.decodeStepped(
                "",
                (SeedSource.seed() xor 0x132f).toShort(),
                (SeedSource.seed() xor 0x89d).toShort(),
            )
        )
        nullablePointAdapter.toJson(writer, value_.endPoint)
        writer.endObject()
    }

    public override fun toString(): String {
        val partKey = (SeedSource2.seed() xor 0x6d5a).toShort()
        val part = decodeChars("") { key, index -> partKey + partKey + partKey + index + key }
        val nameSeed = MaskSource.seed()
        return a_2.n(
            35,
            part,
            RecordBatch.decodeStepped(
                "",
                (nameSeed xor 0x7228).toShort(),
                (MaskSource.seed() xor 0x73f).toShort(),
            ),
        )
    }
}

/** Decodes [encoded] character by character, passing each mapped key and its index through [transform]. */
private inline fun decodeChars(encoded: String, transform: (key: Int, index: Int) -> Int): String {
    val chars = IntArray(encoded.length)
    val cursor = CharCursor(encoded)
    var index = 0
    // Only the first index slots of the array are filled, and String(chars, 0, index) reads just
    // those slots as code points.
    while (cursor.hasNext()) {
        val codePoint = cursor.next()
        val mapper = CodeMapper.of(codePoint)
        chars[index] = mapper.fromKey(transform(mapper.toKey(codePoint), index))
        index++
    }
    return String(chars, 0, index)
}
