/*
 * Converts a BatteryFuelResponse to and from a JSON object through Moshi, with two nullable
 * integer properties and two required string properties. The constructor decodes the four property
 * names at runtime and stores them as JsonReader.Options in a fixed order. It also gets a
 * nullable-Int adapter and a String adapter from the given Moshi. Every public entry point
 * forwards a numeric selector and its arguments to one private dispatcher, which picks a branch
 * from the selector's remainder against a runtime divisor. Two branches read an object, two write
 * one, and one builds a description; the read branches rely on the order of names in options
 * matching their selectName cases.
 */
package com.melbevan.weldevex.lib.network.response

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.registry.BufferedRandomAccessFile
import app.registry.CharReader
import app.registry.CipherStream
import app.registry.CodePointCodec
import registry.DistributionBatch
import app.registry.Helpers
import app.registry.LookupDecoder
import registry.RandomSource
import app.registry.RecordBatch
import app.registry.ReflectiveStrings
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom
import app.registry.ShortTable
import app.registry.SlotMixer
import app.registry.SlotState
import app.registry.StringDecoder
import app.registry.XorShiftRandom

/**
 * Its three fields are assigned once in init and never reassigned; each call keeps its working
 * values in locals of dispatchCase.
 */
class BatteryFuelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BatteryFuelResponse>() {
  /**
   * Property names matched by selectName; the read branches switch on their index, so reordering
   * the names passed to Options.of must be mirrored in those branches.
   */
  @JvmField
  val options: JsonReader.Options

  /**
   * Serves both integer properties for reading and writing; a null from its fromJson is stored
   * without any check.
   */
  @JvmField
  val nullableIntAdapter: JsonAdapter<Int?>

  /**
   * Serves both string properties; a null from it while reading is turned into an unexpectedNull
   * error.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String>

  init {
    // Each name comes from a literal plus 16-bit keys that mix a runtime value with a constant;
    // toShort keeps only the low 16 bits, so a runtime value whose low bits equal the constant
    // gives a key of 0.
    val rangeRemainingName = RecordBatch.decodeShifted("", (XorShiftRandom.nextInt() xor 0xffffcc29.toInt()).toShort())
    val rangeRemainingUnitName = BufferedRandomAccessFile.decodeShifted(
        "", (SlotMixer.getHashInt() xor 0x445c).toShort(), (SlotMixer.getHashInt() xor 0x7ada).toShort()
    )

    // the first option name is decoded in place with the shared short table
    val levelBase = (SlotMixer.getHashInt() xor 0x2b6e).toShort().toInt()
    val levelStep = (SlotMixer.getHashInt() xor 0x1c3c).toShort().toInt()
    // One output code point is stored per pass; levelLength both indexes the next slot and becomes
    // the final string length.
    val levelChars = IntArray("".length)
    val levelReader = CharReader("")
    var levelLength = 0
    while (levelReader.hasNext()) {
      val codePoint = levelReader.nextChar()
      val codec = CodePointCodec.forCodePoint(codePoint)
      val index = codec.toIndex(codePoint)
      val tableKey = ShortTable.SHORT_TABLE[levelLength % ShortTable.SHORT_TABLE.size].toInt()
      // Output index is the input index plus (2·base + position·step) XORed with a table entry
      // chosen by position modulo the table size; with base 3, step 5 and position 2 the term
      // before XOR is 3+3+10 = 16, XORed with SHORT_TABLE[2 % size].
      levelChars[levelLength] = codec.fromIndex(((levelBase + levelBase + levelLength * levelStep) xor tableKey) + index)
      levelLength++
    }
    val levelName = String(levelChars, 0, levelLength)
    val levelUnitName = CipherStream.decodeString(
        "", (SlotState.lazyInt() xor 0xffffafbd.toInt()).toShort(), (SlotState.lazyInt() xor 0xffffe484.toInt()).toShort()
    )
    // selectName returns 0 for the first name, 1 for the second and so on, and the read branches
    // map those to level, levelUnit, rangeRemaining and rangeRemainingUnit in that order.
    this.options = JsonReader.Options.of(levelName, levelUnitName, rangeRemainingName, rangeRemainingUnitName)

    val keyBase = (SlotMixer.getHashInt() xor 0x1356).toShort().toInt()
    val keyOffset = (SlotMixer.getHashInt() xor 0x749c).toShort().toInt()
    val keyChars = IntArray("".length)
    val keyReader = CharReader("")
    var keyLength = 0
    while (keyReader.hasNext()) {
      val codePoint = keyReader.nextChar()
      val codec = CodePointCodec.forCodePoint(codePoint)
      // Output index is the input index minus (base + position) minus offset; base 1, offset 2,
      // position 3 and input index 20 give 20 − 4 − 2 = 14.
      keyChars[keyLength] = codec.fromIndex(codec.toIndex(codePoint) - (keyBase + keyLength) - keyOffset)
      keyLength++
    }
    val adapterKey = String(keyChars, 0, keyLength)
    // Both adapters are requested through the same helper with the given Moshi, the target type, a
    // property name and the key decoded just above.
    this.nullableIntAdapter = a_2.e(moshi, Int::class.javaObjectType, levelName, adapterKey)
    this.stringAdapter = a_2.e(moshi, String::class.java, levelUnitName, adapterKey)
  }

  // routes every entry point to its body by a selector value
  private fun dispatchCase(i: Int, vararg os: Any?): Any? {
    // The divisor is a constant XORed with SeedGenerator's cached value, so which branch a
    // selector reaches depends on that runtime value; a zero divisor throws ArithmeticException,
    // and a negative selector gives a negative remainder that falls to else.
    return when (i % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
      1 -> {
        // Reads one JSON object; the first argument must be a JsonReader or the cast throws.
        val reader = os[0] as JsonReader
        reader.beginObject()
        // The integer slots may stay null, while the string slots start null so their absence can
        // be detected after the object ends.
        var level: Int? = null
        var levelUnit: String? = null
        var rangeRemaining: Int? = null
        var rangeRemainingUnit: String? = null
        lateinit var levelUnitName: String
        lateinit var rangeRemainingUnitName: String
        while (true) {
          val hasNext = reader.hasNext()
          // the property names are decoded again on every pass
          val nameKey = (SeedGenerator.getCachedValue() xor 0x9be).toShort().toInt()
          val nameChars = IntArray("".length)
          val nameReader = CharReader("")
          var nameLength = 0
          while (nameReader.hasNext()) {
            val codePoint = nameReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Output index is 2·key + position + input index; key 4, position 2 and input index 10
            // give 20.
            nameChars[nameLength] = codec.fromIndex(nameKey + nameKey + nameLength + codec.toIndex(codePoint))
            nameLength++
          }
          levelUnitName = String(nameChars, 0, nameLength)
          rangeRemainingUnitName = StringDecoder.decode("", (SlotMixer.getHashInt() xor 0x2012).toShort())
          // hasNext is read before the names are decoded but the break comes after, so both
          // lateinit names are set even for an empty object and the missingProperty calls below
          // can use them.
          if (!hasNext) {
            break
          }
          // A repeated key overwrites the earlier value, since each match just reassigns its slot.
          when (reader.selectName(options)) {
            -1 -> {
              // An unknown name is consumed together with its value so the reader is left at the
              // next name.
              reader.skipName()
              reader.skipValue()
            }
            // A JSON null or an absent key leaves the integer null; integer fields never raise an
            // error.
            0 -> level = nullableIntAdapter.fromJson(reader)
            // A JSON null for a required string fails at once, naming the decoded property.
            1 -> levelUnit = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(levelUnitName, levelUnitName, reader)
            2 -> rangeRemaining = nullableIntAdapter.fromJson(reader)
            3 -> rangeRemainingUnit = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(rangeRemainingUnitName, rangeRemainingUnitName, reader)
          }
        }
        reader.endObject()
        // Absent strings are reported only after endObject, so an object lacking both fails on
        // levelUnit first.
        if (levelUnit == null) {
          throw Util.missingProperty(levelUnitName, levelUnitName, reader)
        }
        if (rangeRemainingUnit == null) {
          throw Util.missingProperty(rangeRemainingUnitName, rangeRemainingUnitName, reader)
        }
        // Both string slots are smart-cast to non-null here after the checks above.
        BatteryFuelResponse(level, levelUnit, rangeRemaining, rangeRemainingUnit)
      }
      2 -> {
        val writer = os[0] as JsonWriter
        // A null value is rejected before anything is written, so the writer is left untouched.
        val value_ = os[1] as BatteryFuelResponse?
        if (value_ == null) {
          throw NullPointerException(
              CipherStream.decodeString(
                  "", (XorShiftRandom.nextInt() xor 0xffffe35f.toInt()).toShort(), (XorShiftRandom.nextInt() xor -2489).toShort()
              )
          )
        }
        writer.beginObject()
        // Names are written in options order, each followed by its value through the matching
        // adapter; integer fields go to the nullable adapter even when null.
        writer.name(Helpers.decode("", (RandomSource.nextInt() xor 0xffffc5cf.toInt()).toShort()))
        nullableIntAdapter.toJson(writer, value_.level)
        writer.name(RecordBatch.decodeShifted("", (XorShiftRandom.nextInt() xor -26612).toShort()))
        stringAdapter.toJson(writer, value_.levelUnit)
        val rangeBase = (SeededRandom.nextInt() xor 0x6592).toShort().toInt()
        val rangeOffset = (SeededRandom.nextInt() xor 0xe04).toShort().toInt()
        val rangeChars = IntArray("".length)
        val rangeReader = CharReader("")
        var rangeLength = 0
        while (rangeReader.hasNext()) {
          val codePoint = rangeReader.nextChar()
          val codec = CodePointCodec.forCodePoint(codePoint)
          // Output index is base + position + input index − offset.
          rangeChars[rangeLength] = codec.fromIndex(rangeBase + rangeLength + codec.toIndex(codePoint) - rangeOffset)
          rangeLength++
        }
        writer.name(String(rangeChars, 0, rangeLength))
        nullableIntAdapter.toJson(writer, value_.rangeRemaining)
        val unitBase = (SeedGenerator.getCachedValue() xor 0x415c).toShort().toInt()
        val unitStep = (SeedGenerator.getCachedValue() xor 0x5410).toShort().toInt()
        val unitChars = IntArray("".length)
        val unitReader = CharReader("")
        var unitLength = 0
        while (unitReader.hasNext()) {
          val codePoint = unitReader.nextChar()
          val codec = CodePointCodec.forCodePoint(codePoint)
          val index = codec.toIndex(codePoint)
          val tableKey = ShortTable.SHORT_TABLE[unitLength % ShortTable.SHORT_TABLE.size].toInt()
          // Same formula shape as the table-based loop in init, with its own base and step.
          unitChars[unitLength] = codec.fromIndex(((unitBase + unitBase + unitLength * unitStep) xor tableKey) + index)
          unitLength++
        }
        writer.name(String(unitChars, 0, unitLength))
        stringAdapter.toJson(writer, value_.rangeRemainingUnit)
        writer.endObject()
        // Write branches return null, and toJson ignores the result.
        null
      }
      4 -> {
        // Follows the same read procedure as the first read branch; only the formulas that decode
        // the two names inside the loop differ.
        val reader = os[0] as JsonReader
        reader.beginObject()
        var level: Int? = null
        var levelUnit: String? = null
        var rangeRemaining: Int? = null
        var rangeRemainingUnit: String? = null
        lateinit var levelUnitName: String
        lateinit var rangeRemainingUnitName: String
        while (true) {
          val hasNext = reader.hasNext()
          val nameKey = (SlotMixer.getHashInt() xor 0x59db).toShort().toInt()
          val nameChars = IntArray("".length)
          val nameReader = CharReader("")
          var nameLength = 0
          while (nameReader.hasNext()) {
            val codePoint = nameReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Subtracts 2·key + position from each input index.
            nameChars[nameLength] = codec.fromIndex(codec.toIndex(codePoint) - (nameKey + nameKey + nameLength))
            nameLength++
          }
          levelUnitName = String(nameChars, 0, nameLength)
          rangeRemainingUnitName = LookupDecoder.decodeWithKey(
              "", (RandomSource.nextInt() xor -14160).toShort(), (RandomSource.nextInt() xor -9224).toShort()
          )
          if (!hasNext) {
            break
          }
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            0 -> level = nullableIntAdapter.fromJson(reader)
            1 -> levelUnit = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(levelUnitName, levelUnitName, reader)
            2 -> rangeRemaining = nullableIntAdapter.fromJson(reader)
            3 -> rangeRemainingUnit = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(rangeRemainingUnitName, rangeRemainingUnitName, reader)
          }
        }
        reader.endObject()
        if (levelUnit == null) {
          throw Util.missingProperty(levelUnitName, levelUnitName, reader)
        }
        if (rangeRemainingUnit == null) {
          throw Util.missingProperty(rangeRemainingUnitName, rangeRemainingUnitName, reader)
        }
        BatteryFuelResponse(level, levelUnit, rangeRemaining, rangeRemainingUnit)
      }
      15 -> {
        val writer = os[0] as JsonWriter
        val value_ = os[1] as BatteryFuelResponse?
        if (value_ != null) {
          writer.beginObject()
          val levelBase = (SlotMixer.getHashInt() xor 0x368).toShort().toInt()
          val levelOffset = (SlotMixer.getHashInt() xor 0xd13).toShort().toInt()
          val levelChars = IntArray("".length)
          val levelReader = CharReader("")
          var levelLength = 0
          while (levelReader.hasNext()) {
            val codePoint = levelReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            levelChars[levelLength] = codec.fromIndex(codec.toIndex(codePoint) - (levelBase + levelLength) - levelOffset)
            levelLength++
          }
          writer.name(String(levelChars, 0, levelLength))
          nullableIntAdapter.toJson(writer, value_.level)
          val levelUnitKey = (SlotMixer.getHashInt() xor 0x3ebe).toShort().toInt()
          val levelUnitChars = IntArray("".length)
          val levelUnitReader = CharReader("")
          var levelUnitLength = 0
          while (levelUnitReader.hasNext()) {
            val codePoint = levelUnitReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            levelUnitChars[levelUnitLength] = codec.fromIndex(levelUnitKey + levelUnitLength + codec.toIndex(codePoint))
            levelUnitLength++
          }
          writer.name(String(levelUnitChars, 0, levelUnitLength))
          stringAdapter.toJson(writer, value_.levelUnit)
          writer.name(DistributionBatch.convert("", (SeedRandom.randomInt() xor 0x7e85).toShort()))
          nullableIntAdapter.toJson(writer, value_.rangeRemaining)
          val unitKey = (SeedGenerator.getCachedValue() xor 0x4a4a).toShort().toInt()
          val unitChars = IntArray("".length)
          val unitReader = CharReader("")
          var unitLength = 0
          while (unitReader.hasNext()) {
            val codePoint = unitReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Output index is 3·key + position + input index.
            unitChars[unitLength] = codec.fromIndex(unitKey + unitKey + unitKey + unitLength + codec.toIndex(codePoint))
            unitLength++
          }
          writer.name(String(unitChars, 0, unitLength))
          stringAdapter.toJson(writer, value_.rangeRemainingUnit)
          writer.endObject()
          null
        } else {
          val messageBase = (SlotMixer.getHashInt() xor 0x2f10).toShort().toInt()
          val messageOffset = (SlotMixer.getHashInt() xor 0x778a).toShort().toInt()
          val messageChars = IntArray("".length)
          val messageReader = CharReader("")
          var messageLength = 0
          while (messageReader.hasNext()) {
            val codePoint = messageReader.nextChar()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Output index is base + position + input index + offset.
            messageChars[messageLength] = codec.fromIndex(messageBase + messageLength + codec.toIndex(codePoint) + messageOffset)
            messageLength++
          }
          throw NullPointerException(String(messageChars, 0, messageLength))
        }
      }
      6462 -> {
        // Returns whatever a_2.n yields from the constant 41 and two decoded strings; toString
        // casts that value to String.
        val description = LookupDecoder.decode("", (XorShiftRandom.nextInt() xor 0xffffacce.toInt()).toShort())
        a_2.n(
            41, description,
            ReflectiveStrings.decodeString(
                "", (SlotMixer.getHashInt() xor 0x1be5).toShort(), (SlotMixer.getHashInt() xor 0x79f0).toShort()
            )
        )
      }
      else -> {
        // Any other remainder yields null, which makes the casts in fromJson and toString fail.
        null
      }
    }
  }

  override fun fromJson(reader: JsonReader): BatteryFuelResponse {
    // The selector must reach a read branch at runtime; the cast turns any other result into an
    // exception.
    return dispatchCase(632401, reader) as BatteryFuelResponse
  }

  override fun toJson(writer: JsonWriter, value_: BatteryFuelResponse?) {
    // The possibly null value is passed on unchanged, and the selected write branch decides how a
    // null is handled.
    dispatchCase(88402, writer, value_)
  }

  override fun toString(): String {
    // Passes no arguments, so the selected branch must not read os.
    return dispatchCase(516462) as String
  }

  /**
   * Lets any caller invoke any branch with any selector; the spread copies os into a new array
   * before the call.
   */
  fun dispatch(i: Int, vararg os: Any?): Any? {
    return dispatchCase(i, *os)
  }
}
