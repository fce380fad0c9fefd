/*
 * Converts AssociationDriverResponse to and from a JSON object with Moshi, using four nullable
 * string properties: companyId, driverId, driverName and associationState. The init block computes
 * the four JSON names once and stores them in a JsonReader.Options, whose positions 0 to 3
 * fromJson maps to the properties in that order. toJson computes each name again on every call and
 * writes the properties in the same order. One shared nullable-string adapter reads and writes
 * every value. Unknown names are skipped on read, and a null object passed to toJson throws
 * instead of being written.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import app.registry.LookupDecoder
import app.registry.LookupUtil
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.registry.SlotMixer
import app.registry.SlotState
import app.registry.StringDecoder
import app.registry.StringDecoder2
import app.registry.XorShiftRandom

public class AssociationDriverResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AssociationDriverResponse>() {
  /**
   * selectName returns a position in this list, so the order given to Options.of must stay in step
   * with the branches in fromJson.
   */
  private val options: JsonReader.Options

  /**
   * Shared by all four properties, since each one is a String? value.
   */
  private val nullableStringAdapter: JsonAdapter<String?>

  init {
    // Field names are stored encoded and decoded code point by code point.
    val _init2: String = run {
      // toShort keeps only the low 16 bits and toInt sign-extends them, so for example 0x18000
      // becomes 0x8000 and then -32768.
      val key0: Int = (SeedRandom.randomInt() xor 18990).toShort().toInt()
      val key1: Int = (SeedRandom.randomInt() xor 0x7c88).toShort().toInt()
      // Sized by char count, which is enough because each code point uses at least one char; index
      // counts code points written, and only that prefix becomes the string.
      val codePoints = IntArray("".length)
      val chars = CharReader("")
      var index = 0
      while (chars.hasNext()) {
        val codePoint = chars.next()
        val codec = CodePointCodec.forCodePoint(codePoint)
        // Each code point is shifted down by key0 plus its position plus key1, so the same char at
        // different positions maps to different results.
        codePoints[index] = codec.encode(codec.decode(codePoint) - (key0 + index) - key1)
        index++
      }
      String(codePoints, 0, index)
    }
    val _init3: String = StringDecoder.decode("", (SeedRandom.randomInt() xor 0x40fb).toShort())
    val _init0: String = LookupDecoder.decode("", (SeedGenerator.getCachedValue() xor 31082).toShort())
    val _init1: String = run {
      val key: Int = (XorShiftRandom.nextInt3() xor -26969).toShort().toInt()
      val codePoints = IntArray("".length)
      val chars = CharReader("")
      var index = 0
      while (chars.hasNext()) {
        val codePoint = chars.next()
        val codec = CodePointCodec.forCodePoint(codePoint)
        // Here the shift goes upward instead: three times the key plus the position.
        codePoints[index] = codec.encode(key + key + key + index + codec.decode(codePoint))
        index++
      }
      String(codePoints, 0, index)
    }
    // Position 0 is _init0, so it pairs with companyId; reordering these arguments would put
    // values into the wrong properties.
    val options = JsonReader.Options.of(_init0,_init1,_init2,_init3)
    this@AssociationDriverResponseJsonAdapter.options = options

    // The third argument is the field name Moshi attaches to this adapter lookup.
    this@AssociationDriverResponseJsonAdapter.nullableStringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), _init0)
  }

  override fun toJson(writer: JsonWriter, `value`: AssociationDriverResponse?) {
    // A null object throws a NullPointerException instead of writing a JSON null.
    if (`value` == null) {
      val message: String = run {
        val key: Int = (SecureRandomSource.nextInt2() xor -32306).toShort().toInt()
        val codePoints = IntArray("".length)
        val chars = CharReader("")
        var index = 0
        while (chars.hasNext()) {
          val codePoint = chars.next()
          val codec = CodePointCodec.forCodePoint(codePoint)
          codePoints[index] = codec.encode(codec.decode(codePoint) - (key xor index))
          index++
        }
        String(codePoints, 0, index)
      }
      return throw NullPointerException(message)
    }

    // Each name is written just before its value, so a name and its property must stay paired when
    // lines are moved.
    writer.beginObject()
    writer.name(LookupUtil.decode("", (SlotMixer.getHashInt() xor 17664).toShort()))
    this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.toJson(writer, `value`.companyId)
    writer.name(CipherStream.decode("", (SlotState.lazyInt() xor -13833).toShort(), (SlotState.lazyInt() xor -16146).toShort()))
    this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.toJson(writer, `value`.driverId)
    val driverNameKey: String = run {
      val key: Int = (SlotMixer.getHashInt() xor 9799).toShort().toInt()
      val codePoints = IntArray("".length)
      val chars = CharReader("")
      var index = 0
      while (chars.hasNext()) {
        val codePoint = chars.next()
        val codec = CodePointCodec.forCodePoint(codePoint)
        // Shifts each code point down by three times the key plus its position.
        codePoints[index] = codec.encode(codec.decode(codePoint) - (key + key + key + index))
        index++
      }
      String(codePoints, 0, index)
    }
    writer.name(driverNameKey)
    this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.toJson(writer, `value`.driverName)
    writer.name(StringDecoder2.decode("", (SeededRandom.nextInt() xor 0x5bf2).toShort()))
    this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.toJson(writer, `value`.associationState)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AssociationDriverResponse? {
    // Properties absent from the input stay null; if a name appears twice, the later value wins.
    var companyId: String? = null
    var driverId: String? = null
    var driverName: String? = null
    var associationState: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this@AssociationDriverResponseJsonAdapter.options)) {
        0 -> companyId = this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
        1 -> driverId = this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
        2 -> driverName = this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
        3 -> associationState = this@AssociationDriverResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built from whatever was read, without checking that any field was present.
    return AssociationDriverResponse(companyId,driverId,driverName,associationState)
  }

  public override fun toString(): String {
    // The description is made from two strings computed at runtime.
    val prefix: String = LookupDecoder.decode("", (SeedRandom.randomInt() xor 6279).toShort())
    val typeName: String = run {
      val key: Int = (XorShiftRandom.nextInt3() xor -22750).toShort().toInt()
      val codePoints = IntArray("".length)
      val chars = CharReader("")
      var index = 0
      while (chars.hasNext()) {
        val codePoint = chars.next()
        val codec = CodePointCodec.forCodePoint(codePoint)
        codePoints[index] = codec.encode(key + key + key + index + codec.decode(codePoint))
        index++
      }
      String(codePoints, 0, index)
    }
    return a_2.n(47, prefix, typeName) as String
  }
}
