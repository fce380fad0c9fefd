/*
 * Converts VehicleSubscriptionResponse to and from JSON objects with Moshi. The init block
 * computes two field names, registers them as reader options in a fixed order, and gets one list
 * adapter for each field. fromJson matches incoming names against those options, and toJson writes
 * both names, each followed by its delegate's output. A name's position in options is what ties it
 * to its field and adapter, so the order in init and the indexes in fromJson must stay in step.
 */
package com.melbevan.weldevex.lib.model.subscription

import app.registry.ArchiveEntry
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.Helpers
import app.registry.SecureRandomSource
import app.registry.SeedRandom
import app.registry.SlotMixer
import app.registry.SlotState
import app.registry.XorShiftRandom
import app.registry.ZipArchive
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VehicleSubscriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleSubscriptionResponse>() {
  /**
   * Position 0 holds firstKey and position 1 holds secondKey; fromJson relies on this order.
   */
  private val options: JsonReader.Options

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

  private val nullableListOfAdditionalFeatureAdapter: JsonAdapter<List<AdditionalFeature>?>

  init {
    // The bit expression equals the seed XOR 0xffffce2b, truncated to a short and used as the
    // decoding key.
    val firstKey = ZipArchive.decodeSimple("", SlotState.lazyInt().let {
        ((it or 0xffffce2b.toInt()) and (it.inv() or (-12757).inv())).toShort()
    })
    // Decodes the second key in place
    val secondKey = run {
        val f = (SlotMixer.getHashInt() xor 1319).toShort().toInt()
        val f2 = (SlotMixer.getHashInt() xor 7979).toShort().toInt()
        val f3 = IntArray("".length)
        val f4 = CharReader("")
        var f5 = 0
        while (f4.hasNext()) {
            val f6 = f4.nextChar()
            val f7 = CodePointCodec.forCodePoint(f6)
            val f8 = f7.toIndex(f6)
            // Adds f5 to f without using +: XOR gives the sum without carries and the shifted AND
            // carries the rest until no carry is left.
            var f9 = f
            var f10 = f5
            while (f10 != 0) {
                val f11 = f9 xor f10
                f10 = (f9 and f10) shl 1
                f9 = f11
            }
            val f13 = f9 + f8
            // (a and b) + (a or b) equals a + b, so the new index is f + f5 + f8 + f2; for
            // example, f=1, f5=2, f8=10 and f2=3 give 16.
            f3[f5] = f7.fromIndex((f13 and f2) + (f13 or f2))
            f5++
        }
        String(f3, 0, f5)
    }
    options = JsonReader.Options.of(firstKey, secondKey)
    // The third argument is the field name, which Moshi uses in its error messages.
    nullableListOfStringAdapter =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            firstKey)
    nullableListOfAdditionalFeatureAdapter =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AdditionalFeature::class.java),
            emptySet(),
            secondKey)
  }

  override fun toString(): String {
    // Decodes the prefix in place
    val f = SeedRandom.randomInt()
    // Equals f XOR 0x7241, truncated to a short.
    val f2 = ((f or 0x7241) and (f.inv() or 29249.inv())).toShort().toInt()
    val f3 = IntArray("".length)
    val f4 = CharReader("")
    var f5 = 0
    while (f4.hasNext()) {
        val f6 = f4.nextChar()
        val f7 = CodePointCodec.forCodePoint(f6)
        // Shifts each character back by f2 plus its position; f2=5 at position 2 subtracts 7.
        f3[f5] = f7.fromIndex(f7.toIndex(f6) - ((f2 and f5) + (f2 or f5)))
        // Increments f5 by one through a carry loop, so f5 is both the position and the output
        // length.
        var f8 = 1
        while (f8 != 0) {
            val f9 = f5 xor f8
            f8 = (f5 and f8) shl 1
            f5 = f9
        }
    }
    val prefix = String(f3, 0, f5)
    // Decodes the type name in place
    val f10 = XorShiftRandom.nextInt3()
    // Computes the complement of f10 XOR 0x7566, truncated to a short.
    val f11 = (((-30055).inv() and f10) or (f10.inv() and 0x7566.inv())).toShort().toInt()
    val f12 = XorShiftRandom.nextInt3()
    val f13 = ((f12 or 0xffff92df.toInt()) and (f12.inv() or (-27937).inv())).toShort().toInt()
    val f14 = IntArray("".length)
    val f15 = CharReader("")
    var f16 = 0
    while (f15.hasNext()) {
        val f17 = f15.nextChar()
        val f18 = CodePointCodec.forCodePoint(f17)
        // Subtracts f11 plus the position, then f13, from each character's index.
        f14[f16] = f18.fromIndex(f18.toIndex(f17) - (f11 + f16) - f13)
        // The expression evaluates to f16 + 1.
        f16 = (f16 and 1) + (f16 or 1)
    }
    return StringBuilder(49).append(prefix).append(String(f14, 0, f16)).append(')').toString()
  }

  override fun fromJson(reader: JsonReader): VehicleSubscriptionResponse? {
    reader.beginObject()
    var subscriptionTypes: List<String>? = null
    var additionalFeatures: List<AdditionalFeature>? = null
    while (reader.hasNext()) {
        // Returns -1 for a name that is not in options; otherwise it returns that name's position.
        val index = reader.selectName(options)
        when (index) {
            // Unknown name: skip it together with its value
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // 0, 1 are defined by options accordingly
            0 -> subscriptionTypes = nullableListOfStringAdapter.fromJson(reader)
            // If a name is repeated, the later value overwrites the earlier one.
            1 -> additionalFeatures = nullableListOfAdditionalFeatureAdapter.fromJson(reader)
            else -> {
            }
        }
    }
    reader.endObject()
    // Fields absent from the input stay null.
    return VehicleSubscriptionResponse(subscriptionTypes, additionalFeatures)
  }

  override fun toJson(writer: JsonWriter, value: VehicleSubscriptionResponse?) {
    // A null value is rejected before anything is written.
    if (value == null) throw NullPointerException(Helpers.decode("", (SlotMixer.getHashInt() xor 2384).toShort()))
    writer.beginObject()
    val nameSeed = SeedRandom.randomInt()
    val nameSeed2 = SeedRandom.randomInt()
    // Both keys are the seeds XORed with 0x3059 and 1696 respectively.
    writer.name(ArchiveEntry.decodeString("", ((nameSeed or 0x3059) and (nameSeed.inv() or 12377.inv())).toShort(), ((nameSeed2 or 1696) and (nameSeed2.inv() or 1696.inv())).toShort()))
    nullableListOfStringAdapter.toJson(writer, value.subscriptionTypes)
    // Decodes the second name in place
    writer.name(run {
        val f = (SecureRandomSource.nextInt2() xor 0xffff84a3.toInt()).toShort().toInt()
        val f7 = IntArray("".length)
        val f8 = CharReader("")
        var f9 = 0
        while (f8.hasNext()) {
            val f10 = f8.nextChar()
            val f11 = CodePointCodec.forCodePoint(f10)
            val f12 = f11.toIndex(f10)
            // The sum (f13 and f) + (f13 or f) is 3f, so each character drops by 3f plus its
            // position; f=2 at position 1 subtracts 7.
            val f13 = f + f
            f7[f9] = f11.fromIndex(f12 - ((f13 and f) + (f13 or f) + f9))
            var f14 = 1
            while (f14 != 0) {
                val f15 = f9 xor f14
                f14 = (f9 and f14) shl 1
                f9 = f15
            }
        }
        String(f7, 0, f9)
    })
    nullableListOfAdditionalFeatureAdapter.toJson(writer, value.additionalFeatures)
    writer.endObject()
  }
}
