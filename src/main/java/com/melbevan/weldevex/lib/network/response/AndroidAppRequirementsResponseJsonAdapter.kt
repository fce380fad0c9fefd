/*
 * Converts AndroidAppRequirementsResponse to and from JSON with Moshi, using a string field
 * version and an int field buildNumber. The constructor decodes two option names and a label, then
 * builds a name selector and one adapter per field. fromJson, toJson, toString and call all route
 * through dispatch. Dispatch picks a branch from the id: one branch reads an object, one writes
 * one, and one returns a value from a_2.n.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2
import com.squareup.moshi.internal.Util as f
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import decoding.CharCodec
import decoding.CharCursor
import decoding.FieldDecoder
import decoding.FormatDecoder
import decoding.KeyDecoder
import decoding.KeySeed
import decoding.KeyTable
import decoding.LiteralDecoder
import decoding.MaskSeed
import decoding.OffsetSeed
import decoding.SaltSeed
import decoding.ShiftSeed
import decoding.StepSeed

public class AndroidAppRequirementsResponseJsonAdapter(moshi: F_2) : k_2<AndroidAppRequirementsResponse>() {
  /**
   * Holds the two decoded names in a fixed order. selectName returns 0 for the first and 1 for the
   * second, and the read branch maps these to version and buildNumber.
   */
  @JvmField
  val options: n_2

  @JvmField
  val stringAdapter: k_2<String>

  @JvmField
  val intAdapter: k_2<Int>

  init {
    // The option names and the adapter label are decoded at runtime.
    val firstKey = (MaskSeed.seed() xor 0x8bd).toShort()
    val firstStep = (MaskSeed.seed() xor 0x436e).toShort()
    val firstCodes = IntArray("".length)
    val firstCursor = CharCursor("")
    var firstLength = 0
    while (firstCursor.hasNext()) {
      val codePoint = firstCursor.next()
      val codec = CharCodec.of(codePoint)
      val tableKey = KeyTable.keys[firstLength % KeyTable.keys.size]
      firstCodes[firstLength] =
          codec.encode((tableKey.toInt() xor (firstKey + firstKey + firstLength * firstStep)) + codec.decode(codePoint))
      firstLength++
    }
    val firstOption = String(firstCodes, 0, firstLength)

    val secondKey = (ShiftSeed.seed() xor -12743).toShort()
    val secondStep = (ShiftSeed.seed() xor 0xfffff8cf.toInt()).toShort()
    val secondCodes = IntArray("".length)
    val secondCursor = CharCursor("")
    var secondLength = 0
    while (secondCursor.hasNext()) {
      val codePoint = secondCursor.next()
      val codec = CharCodec.of(codePoint)
      secondCodes[secondLength] =
          codec.encode((secondKey.toInt() xor (secondLength * secondStep)) + codec.decode(codePoint))
      secondLength++
    }
    val secondOption = String(secondCodes, 0, secondLength)

    // Runs only after both names are decoded, and keeps their order, because the selectName
    // indices depend on it.
    options = n_2.of(firstOption, secondOption)

    val labelKey = (SaltSeed.seed() xor 0xfffffae5.toInt()).toShort()
    val labelStep = (SaltSeed.seed() xor 0xffffb1d9.toInt()).toShort()
    val labelCodes = IntArray("".length)
    val labelCursor = CharCursor("")
    var labelLength = 0
    while (labelCursor.hasNext()) {
      val codePoint = labelCursor.next()
      val codec = CharCodec.of(codePoint)
      // Unlike the names, each code point here is lowered, first by the key plus its position and
      // then by the step.
      labelCodes[labelLength] = codec.encode(codec.decode(codePoint) - (labelKey + labelLength) - labelStep)
      labelLength++
    }
    val adapterLabel = String(labelCodes, 0, labelLength)

    // Both adapters share the same moshi instance and label; only the type and the field name
    // differ.
    stringAdapter = a_2.e(moshi, String::class.java, firstOption, adapterLabel)
    intAdapter = a_2.e(moshi, Int::class.java, secondOption, adapterLabel)
  }

  private fun dispatch(
    methodId: Int,
    vararg args: Any?
  ): Any? = when (methodId % (0xf15c6bc0.toInt() xor MaskSeed.seed())) {
    1 -> {
      val reader = args[0] as p_2
      reader.beginObject()
      var version: String? = null
      var buildNumber: Int? = null
      var firstName = ""
      var secondName = ""
      // The names are rebuilt on each pass before hasNext is checked, so they are ready for the
      // null errors in the loop and the missing-field errors after it.
      while (true) {
        val hasNext = reader.hasNext()
        firstName = LiteralDecoder.decode("", (OffsetSeed.seed() xor -26585).toShort())
        val nameKey = (KeySeed.seed() xor 0xffffbde0.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
          val codePoint = nameCursor.next()
          val codec = CharCodec.of(codePoint)
          nameCodes[nameLength] = codec.encode(nameKey + nameKey + nameKey + nameLength + codec.decode(codePoint))
          nameLength++
        }
        secondName = String(nameCodes, 0, nameLength)
        if (!hasNext) {
          break
        }
        when (reader.selectName(options)) {
          // A JSON null for a field throws at once, so a null value is reported apart from an
          // absent one.
          0 -> version = stringAdapter.fromJson(reader) ?:
              throw f.unexpectedNull(firstName, firstName, reader)
          1 -> buildNumber = intAdapter.fromJson(reader) ?:
              throw f.unexpectedNull(secondName, secondName, reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Both fields are required, and a missing one throws with its decoded name. A repeated name
      // keeps the last value read.
      AndroidAppRequirementsResponse(
          version ?: throw f.missingProperty(firstName, firstName, reader),
          buildNumber ?: throw f.missingProperty(secondName, secondName, reader)
      )
    }

    2 -> {
      val writer = args[0] as v_2
      val value_ = args[1] as AndroidAppRequirementsResponse?
      if (value_ == null) {
        val messageKey = (SaltSeed.seed() xor -15706).toShort()
        val messageStep = (SaltSeed.seed() xor 0xffff81fa.toInt()).toShort()
        val messageCodes = IntArray("".length)
        val messageCursor = CharCursor("")
        var messageLength = 0
        while (messageCursor.hasNext()) {
          val codePoint = messageCursor.next()
          val codec = CharCodec.of(codePoint)
          messageCodes[messageLength] =
              codec.encode(messageKey + messageLength + codec.decode(codePoint) - messageStep)
          messageLength++
        }
        throw NullPointerException(String(messageCodes, 0, messageLength))
      }
      // Writes version, then buildNumber, each through its own adapter. The branch yields null.
      writer.beginObject()
      writer.name(FieldDecoder.decode("", (StepSeed.seed() xor 0x3719).toShort()))
      stringAdapter.toJson(writer, value_.version)
      writer.name(KeyDecoder.decode("", (OffsetSeed.seed() xor 0xfffff993.toInt()).toShort()))
      intAdapter.toJson(writer, value_.buildNumber)
      writer.endObject()
      null
    }

    // toString casts this result to String.
    6462 -> a_2.n(
        52,
        FormatDecoder.decode("", (KeySeed.seed() xor 0xffffd15e.toInt()).toShort()),
        LiteralDecoder.decode("", (OffsetSeed.seed() xor -12717).toShort())
    )

    else -> null
  }

  public override fun fromJson(reader: p_2): AndroidAppRequirementsResponse? =
      dispatch(244801, reader) as AndroidAppRequirementsResponse?

  public override fun toJson(writer: v_2, value_: AndroidAppRequirementsResponse?) {
    dispatch(353602, writer, value_)
  }

  public override fun toString(): String = dispatch(679662) as String

  /**
   * Callers must pass the arguments the reached branch expects, because each branch casts args by
   * position.
   */
  public fun call(methodId: Int, vararg args: Any?): Any? = dispatch(methodId, *args)
}
