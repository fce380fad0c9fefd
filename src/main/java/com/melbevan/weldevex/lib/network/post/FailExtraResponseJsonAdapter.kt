/*
 * Reads and writes a FailExtraResponse as a three-member JSON object through Moshi. The
 * constructor builds the name table and the two delegate adapters once. fromJson matches each
 * incoming name against that table by index, fills three locals, and then builds the result, which
 * requires the integer. toJson writes the same three members in a fixed order through the same
 * delegates.
 */
package com.melbevan.weldevex.lib.network.post

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import stringcipher.BiasSeed
import stringcipher.BuildSeed
import stringcipher.CharCodec
import stringcipher.CharCursor
import stringcipher.FrameSeed
import stringcipher.ModuleSeed
import stringcipher.OffsetCipher
import stringcipher.PadSeed
import stringcipher.PairCipher
import stringcipher.RotateCipher
import stringcipher.SessionSeed
import stringcipher.ShiftCipher
import stringcipher.StepCipher
import stringcipher.StepSeed
import stringcipher.TextCipher

/**
 * The suppression covers the unchecked casts of the delegates created in init.
 */
@Suppress("UNCHECKED_CAST")
class FailExtraResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FailExtraResponse>() {

  /**
   * Index order in this table must match the when branches in fromJson: 0 is the first string, 1
   * is the integer, 2 is the second string.
   */
  @JvmField
  val options: JsonReader.Options

  @JvmField
  val nullableStringAdapter: JsonAdapter<String?>

  @JvmField
  val intAdapter: JsonAdapter<Int>

  /**
   * All three names must exist before Options.of, and optionName0 and optionName1 are reused when
   * creating the delegates.
   */
  init {
    val thirdKey = (BuildSeed.get() xor 0x78f8).inv().toShort()
    val thirdStep = (BuildSeed.get() xor -0x7cbf).toShort()
    val thirdCodes = IntArray("".length)
    val thirdCursor = CharCursor("")
    var thirdLength = 0
    while (thirdCursor.hasNext()) {
      val c = thirdCursor.next()
      val codec = CharCodec.of(c)
      // Each code is shifted by the key, its position and the step, so the same character at
      // different positions maps to different codes; at position 2 the shift is thirdKey + 2 +
      // thirdStep.
      thirdCodes[thirdLength] = codec.fromCode(codec.toCode(c) + thirdKey + thirdLength + thirdStep)
      thirdLength++
    }
    val optionName2 = String(thirdCodes, 0, thirdLength)

    val optionName0 = TextCipher.decode("", (SessionSeed.get() xor 0x6f0b).toShort())

    val secondKey = (ModuleSeed.get() xor 0x4d8e).inv().toShort()
    val secondStep = (ModuleSeed.get() xor -0x4db4).toShort()
    val secondCodes = IntArray("".length)
    val secondCursor = CharCursor("")
    var secondLength = 0
    while (secondCursor.hasNext()) {
      val c = secondCursor.next()
      val codec = CharCodec.of(c)
      // Unlike the first name, this one subtracts the key plus position and then adds the step.
      secondCodes[secondLength] = codec.fromCode(codec.toCode(c) - (secondKey + secondLength) + secondStep)
      secondLength++
    }
    val optionName1 = String(secondCodes, 0, secondLength)

    // The order of the arguments fixes what selectName returns: optionName0 gives 0 and
    // optionName2 gives 2.
    options = JsonReader.Options.of(optionName0, optionName1, optionName2)

    val adapterLabel = TextCipher.decode(
        "",
        (BuildSeed.get() xor 0x3986).inv().toShort(),
        (BuildSeed.get() xor 0x4603).inv().toShort(),
    )
    // The same string delegate serves both string members.
    nullableStringAdapter = a_2.e(moshi, String::class.java, optionName0, adapterLabel) as JsonAdapter<String?>
    intAdapter = a_2.e(moshi, Int::class.java, optionName1, adapterLabel) as JsonAdapter<Int>
  }

  /**
   * Locals start as null, so an absent string member stays null.
   */
  override fun fromJson(reader: JsonReader): FailExtraResponse {
    var optionResponse: String? = null
    var questionId: Int? = null
    var textResponse: String? = null

    reader.beginObject()

    // Name reported when the required value is null or missing.
    val nameKey = (StepSeed.get() xor 0x3c56).toShort()
    val nameStep = (StepSeed.get() xor 0x266f).toShort()
    val nameCodes = IntArray("".length)
    val nameCursor = CharCursor("")
    var nameLength = 0
    while (nameCursor.hasNext()) {
      val c = nameCursor.next()
      val codec = CharCodec.of(c)
      // The offset is position times step, XORed with the key; at position 0 it is just nameKey.
      nameCodes[nameLength] = codec.fromCode(codec.toCode(c) - ((nameLength * nameStep) xor nameKey.toInt()))
      nameLength++
    }
    val requiredName = String(nameCodes, 0, nameLength)

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> optionResponse = nullableStringAdapter.fromJson(reader)

        // An explicit JSON null for the integer fails here, while a missing integer is caught
        // after the loop.
        1 -> questionId = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull(requiredName, requiredName, reader)

        // If a name repeats, the later value overwrites the earlier one.
        2 -> textResponse = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only the integer is required; a missing one throws missingProperty with the same name used
    // for the null case.
    return FailExtraResponse(
        optionResponse,
        questionId ?: throw Util.missingProperty(requiredName, requiredName, reader),
        textResponse,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: FailExtraResponse?,
  ) {
    // A null value is rejected with an exception, not written as JSON null.
    if (value_ == null) {
      throw NullPointerException(
        ShiftCipher.decode("", (BiasSeed.get() xor 0x1677).toShort())
      )
    }

    writer.beginObject()
    // Names are written in the same member order as the reading table.
    writer.name(
      PairCipher.decode(
        "",
        (SessionSeed.get() xor 0x974).toShort(),
        (SessionSeed.get() xor 0x7d7b).toShort(),
      )
    )
    nullableStringAdapter.toJson(writer, value_.optionResponse)
    writer.name(RotateCipher.decode("", (PadSeed.get() xor -0x3f15).toShort()))
    intAdapter.toJson(writer, value_.questionId)
    writer.name(StepCipher.decode("", (ModuleSeed.get() xor -0xc4f).toShort()))
    nullableStringAdapter.toJson(writer, value_.textResponse)
    writer.endObject()
  }

  override fun toString(): String {
    val prefix = OffsetCipher.decode("", (FrameSeed.get() xor 0x4090).toShort())
    val typeKey = (SessionSeed.get() xor 0x2b35).toShort()
    val typeStep = (SessionSeed.get() xor 0x3de).toShort()
    val typeCodes = IntArray("".length)
    val typeCursor = CharCursor("")
    var typeLength = 0
    while (typeCursor.hasNext()) {
      val c = typeCursor.next()
      val codec = CharCodec.of(c)
      typeCodes[typeLength] = codec.fromCode(codec.toCode(c) - ((typeLength * typeStep) xor typeKey.toInt()))
      typeLength++
    }
    // The type name is built with the same position-XOR scheme as requiredName and then combined
    // with the prefix.
    return a_2.n(39, prefix, String(typeCodes, 0, typeLength))
  }
}
