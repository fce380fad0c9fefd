/*
 * Converts VehicleImage values to and from JSON objects with three required string members, held
 * as url, accessToken and applicationId, using Moshi's streaming reader and writer. The
 * constructor builds the three member names from per-character arithmetic on values returned by
 * the source objects, registers them as a JsonReader.Options table, and obtains one string adapter
 * that every field goes through. The entry points pass a selector to dispatch, which reduces it
 * modulo a runtime value and runs one of two readers, two writers or a string-building branch. The
 * readers accept members in any order, skip unknown members and reject null or absent fields,
 * while the writers emit the three members in a fixed order.
 */
package com.melbevan.weldevex.lib.model.association

import com.squareup.moshi.Moshi as F_2
import com.squareup.moshi.JsonAdapter as k_2
import com.squareup.moshi.JsonReader.Options as n_2
import com.squareup.moshi.JsonReader as p_2
import com.squareup.moshi.JsonWriter as v_2

import com.squareup.moshi.internal.Util as f

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import decoding.CharCodec
import decoding.CodePointIterator
import decoding.FieldDecoder
import decoding.LabelDecoder
import decoding.LineDecoder
import decoding.MaskSource
import decoding.NameDecoder
import decoding.NonceSource
import decoding.OffsetSource
import decoding.PadSource
import decoding.PhraseDecoder
import decoding.SaltSource
import decoding.SeedSource
import decoding.ShiftTable
import decoding.SymbolDecoder
import decoding.TokenDecoder
import decoding.TweakSource
import decoding.WordDecoder

/**
 * Declared over Any so the overridden fromJson and toJson take untyped values, while the extra
 * typed overloads work directly with VehicleImage.
 */
class VehicleImageJsonAdapter(moshi: F_2) : k_2<Any>() {
  /**
   * Index order matters: selectName returns 0, 1 or 2 for the first, second and third name passed
   * to Options.of, and the readers map those indices to url, accessToken and applicationId.
   */
  @JvmField
  val options: n_2

  /**
   * The one adapter used for all three fields, so each field is read and written as a string.
   */
  @JvmField
  val stringAdapter: k_2<Any?>

  init {
    val seed = SeedSource.value()
    // The first key reduces to seed xor 0x32da, because (a or b) and (a.inv() or b.inv()) equals a
    // xor b; for example, 6 and 3 give 7 and not 2, which is 5.
    val secondOption = LabelDecoder.decodePair("", ((seed or 0x32da) and (seed.inv() or 13018.inv())).toShort(),
        (SeedSource.value() xor 0x4a64).toShort())
    // toShort().toInt() keeps the low 16 bits and sign-extends them, so a result of 0x8000 becomes
    // -32768 before it is used as a key.
    val thirdShift = (SaltSource.value() xor 0x5734).toShort().toInt()
    // The code array has one slot per source character, and the loop fills each slot once in
    // order, so thirdLength never passes the array size.
    val thirdCodes = IntArray("".length)
    val thirdIterator = CodePointIterator("")
    var thirdLength = 0
    while (thirdIterator.hasNext()) {
      val codePoint = thirdIterator.next()
      val codec = CharCodec.of(codePoint)
      val value = codec.toValue(codePoint)
      // The key combines a rotating ShiftTable entry, picked by index modulo the table size, with
      // twice the shift plus the index, since (x and x) + (x or x) is 2x.
      val key = ShiftTable.values[thirdLength % ShiftTable.values.size].toInt() xor
          ((thirdShift and thirdShift) + (thirdShift or thirdShift) + thirdLength)
      // (key and value) + (key or value) equals key + value, so each code point is shifted up by
      // its key before it is converted back through the same codec.
      thirdCodes[thirdLength] = codec.fromValue((key and value) + (key or value))
      // (n and 1) + (n or 1) is n + 1; for example, n = 2 gives 0 + 3 = 3.
      thirdLength = (thirdLength and 1) + (thirdLength or 1)
    }
    val thirdOption = String(thirdCodes, 0, thirdLength)
    val tweakA = TweakSource.value()
    val firstBase = ((29315.inv() and tweakA) or (tweakA.inv() and 0x7283)).toShort().toInt()
    val tweakB = TweakSource.value()
    val firstStep = ((tweakB or 0x2693) and (tweakB.inv() or 9875.inv())).toShort().toInt()
    val firstCodes = IntArray("".length)
    val firstIterator = CodePointIterator("")
    var firstLength = 0
    while (firstIterator.hasNext()) {
      val codePoint = firstIterator.next()
      val codec = CharCodec.of(codePoint)
      val value = codec.toValue(codePoint)
      val step = firstLength * firstStep
      // Each character is lowered by (index * firstStep) xor firstBase, so the amount it moves
      // depends on its position.
      firstCodes[firstLength] = codec.fromValue(value - ((step or firstBase) and (step.inv() or firstBase.inv())))
      firstLength = (firstLength and 1) + (firstLength or 1)
    }
    val firstOption = String(firstCodes, 0, firstLength)
    // The names must exist before the readers run, because selectName matches incoming member
    // names against this table.
    options = n_2.of(firstOption, secondOption, thirdOption)
    val nonce = NonceSource.value()
    val labelKey = (((-11735).inv() and nonce) or (nonce.inv() and 0x2dd6.inv())).toShort().toInt()
    val labelCodes = IntArray("".length)
    val labelIterator = CodePointIterator("")
    var labelLength = 0
    while (labelIterator.hasNext()) {
      val codePoint = labelIterator.next()
      val codec = CharCodec.of(codePoint)
      var carry = codec.toValue(codePoint)
      // The starting sum is labelKey xor the index, and the inner loop then adds the character
      // value to it without using the + operator.
      var sum = (labelKey or labelLength) and (labelKey.inv() or labelLength.inv())
      // Addition by carries: with sum 5 and carry 3, the passes give (6, 2), then (4, 4), then (0,
      // 8), then (8, 0), ending at 8.
      while (carry != 0) {
        val partial = sum xor carry
        carry = (sum and carry) shl 1
        sum = partial
      }
      labelCodes[labelLength] = codec.fromValue(sum)
      labelLength = (labelLength and 1) + (labelLength or 1)
    }
    // a_2.e receives moshi, the String class, the first member name and the label built above, and
    // its result is kept as the shared field adapter.
    stringAdapter = a_2.e(moshi, String::class.java, firstOption, String(labelCodes, 0, labelLength))
  }

  /**
   * This and the other entry points pass fixed selectors, and the branch that runs is only the one
   * whose case equals the selector after the modulo in dispatch.
   */
  override fun fromJson(reader: p_2): Any? = dispatch(115604, reader)

  override fun toJson(writer: v_2, value: Any?) {
    dispatch(380815, writer, value)
  }

  fun toJson(writer: v_2, value_: VehicleImage?) {
    dispatch(612002, writer, value_)
  }

  /**
   * If the selector reaches no case, dispatch returns null and the cast produces null instead of
   * throwing.
   */
  fun fromJsonVehicleImage(reader: p_2): VehicleImage? = dispatch(455601, reader) as VehicleImage?

  override fun toString(): String = dispatch(81262) as String

  // Routes every entry point of the adapter to its implementation by the given selector.
  private fun dispatch(method: Int, vararg args: Any?): Any? {
    var result: Any? = null
    // The divisor is 0xf15c6bc0 xor a runtime pad value, so the case reached by a selector depends
    // on what PadSource returns; a selector that leaves any other remainder returns null.
    when (method % (0xf15c6bc0.toInt() xor PadSource.value())) {
      // First reader branch: it consumes exactly one JSON object from the reader and builds a
      // VehicleImage from it.
      1 -> {
        val reader = args[0] as p_2
        reader.beginObject()
        var url: String? = null
        var accessToken: String? = null
        var applicationId: String? = null
        var firstOption: String
        var secondOption: String
        var thirdOption: String
        // The names are rebuilt on every pass, including the last pass after hasNext turns false,
        // so the error messages after the loop always have them assigned.
        do {
          // hasNext is read before the names are built, but the loop only exits after they are
          // built.
          val hasNext = reader.hasNext()
          val tweakKey = (TweakSource.value() xor 0x2df5).toShort()
          val tweak = TweakSource.value()
          firstOption = TokenDecoder.decodePair("", tweakKey, ((tweak or 0x2f9a) and (tweak.inv() or 12186.inv())).toShort())
          val nonceA = NonceSource.value()
          val nonceB = NonceSource.value()
          secondOption = SymbolDecoder.decodePair("", (((-4732).inv() and nonceA) or (nonceA.inv() and 0x127b.inv())).toShort(),
              ((nonceB or 0xffffcbb2.toInt()) and (nonceB.inv() or (-13390).inv())).toShort())
          // OffsetSource is read twice, so the base and the step can differ if the source returns
          // different values.
          val thirdBase = (OffsetSource.value() xor 0xffffa414.toInt()).toShort().toInt()
          val thirdStep = (OffsetSource.value() xor 0xffffb70d.toInt()).toShort().toInt()
          val thirdCodes = IntArray("".length)
          val thirdIterator = CodePointIterator("")
          var thirdLength = 0
          while (thirdIterator.hasNext()) {
            val codePoint = thirdIterator.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val step = thirdLength * thirdStep
            // The amount added to each character is thirdBase xor (index * thirdStep), written as
            // the two-sided and/or form of xor.
            thirdCodes[thirdLength] = codec.fromValue(((thirdBase.inv() and step) or (step.inv() and thirdBase)) + value)
            thirdLength = (thirdLength and 1) + (thirdLength or 1)
          }
          thirdOption = String(thirdCodes, 0, thirdLength)
          if (!hasNext) {
            break
          }
          // selectName gives -1 for a name that is not in options; in that case the name and its
          // whole value are skipped, so extra members do not cause a failure.
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // A duplicate member overwrites the earlier value, so the last occurrence wins.
              url = stringAdapter.fromJson(reader) as String?
              if (url == null) {
                // A JSON null for a required field fails at once, with the member name used for
                // both arguments.
                throw f.unexpectedNull(firstOption, firstOption, reader)
              }
            }
            1 -> {
              accessToken = stringAdapter.fromJson(reader) as String?
              if (accessToken == null) {
                throw f.unexpectedNull(secondOption, secondOption, reader)
              }
            }
            2 -> {
              applicationId = stringAdapter.fromJson(reader) as String?
              if (applicationId == null) {
                throw f.unexpectedNull(thirdOption, thirdOption, reader)
              }
            }
          }
        } while (true)
        // endObject is reached only after hasNext reports that no members remain.
        reader.endObject()
        // Absent members are checked in field order, so if several are missing, only the first of
        // them is reported.
        if (url == null) {
          throw f.missingProperty(firstOption, firstOption, reader)
        }
        if (accessToken == null) {
          throw f.missingProperty(secondOption, secondOption, reader)
        }
        if (applicationId == null) {
          throw f.missingProperty(thirdOption, thirdOption, reader)
        }
        // Reaching this line means all three locals are non-null.
        result = VehicleImage(url, accessToken,
            applicationId)
      }
      // First writer branch: a null value throws before anything is written, so the writer is not
      // left with an open object.
      2 -> {
        val writer = args[0] as v_2
        val vehicleImage = args[1] as VehicleImage?
        if (vehicleImage == null) {
          // The message comes from NameDecoder with one key derived from PadSource.
          throw NullPointerException(NameDecoder.decode("", (PadSource.value() xor 0x60bf).toShort()))
        }
        writer.beginObject()
        val salt = SaltSource.value()
        val nameBase = ((salt or 0x155d) and (salt.inv() or 5469.inv())).toShort().toInt()
        val nameStep = (SaltSource.value() xor 0x4efa).toShort().toInt()
        val nameCodes = IntArray("".length)
        val nameIterator = CodePointIterator("")
        var nameLength = 0
        while (nameIterator.hasNext()) {
          val codePoint = nameIterator.next()
          val codec = CharCodec.of(codePoint)
          val value = codec.toValue(codePoint)
          // The character is lowered by a ShiftTable entry xor (index * nameStep + nameBase),
          // where the sum is formed by the carry loop below.
          val shift = ShiftTable.values[nameLength % ShiftTable.values.size].toInt()
          var sum = nameLength * nameStep
          var carry = nameBase
          while (carry != 0) {
            val partial = sum xor carry
            carry = (sum and carry) shl 1
            sum = partial
          }
          nameCodes[nameLength] = codec.fromValue(value - (shift xor sum))
          nameLength++
        }
        // Names and values alternate: each name call is followed directly by the value written for
        // that member.
        writer.name(String(nameCodes, 0, nameLength))
        stringAdapter.toJson(writer, vehicleImage.url)
        val nonce = NonceSource.value()
        writer.name(PhraseDecoder.decode("", ((nonce or 0xffffeb2c.toInt()) and (nonce.inv() or (-5332).inv())).toShort()))
        stringAdapter.toJson(writer, vehicleImage.accessToken)
        val seedA = SeedSource.value()
        val seedB = SeedSource.value()
        writer.name(WordDecoder.decodePair("", ((seedA or 0x411c) and (seedA.inv() or 16668.inv())).toShort(),
            ((15252.inv() and seedB) or (seedB.inv() and 0x3b94)).toShort()))
        stringAdapter.toJson(writer, vehicleImage.applicationId)
        writer.endObject()
      }
      // Second reader branch: it follows the same steps as the first but builds the names with a
      // different set of sources.
      4 -> {
        val reader = args[0] as p_2
        reader.beginObject()
        var url: String? = null
        var accessToken: String? = null
        var applicationId: String? = null
        var firstOption: String
        var secondOption: String
        var thirdOption: String
        do {
          val hasNext = reader.hasNext()
          val mask = MaskSource.value()
          val firstKey = (((-27767).inv() and mask) or (mask.inv() and 0x6c76.inv())).toShort().toInt()
          val firstCodes = IntArray("".length)
          val firstIterator = CodePointIterator("")
          var firstLength = 0
          while (firstIterator.hasNext()) {
            val codePoint = firstIterator.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            // The key is twice firstKey plus the index, and the next line adds it to the
            // character.
            val key = firstKey + firstKey + firstLength
            firstCodes[firstLength] = codec.fromValue((key and value) + (key or value))
            firstLength = (firstLength and 1) + (firstLength or 1)
          }
          firstOption = String(firstCodes, 0, firstLength)
          val nonce = NonceSource.value()
          val secondKey = ((nonce or 0xffffdba3.toInt()) and (nonce.inv() or (-9309).inv())).toShort().toInt()
          val secondCodes = IntArray("".length)
          val secondIterator = CodePointIterator("")
          var secondLength = 0
          while (secondIterator.hasNext()) {
            val codePoint = secondIterator.next()
            val codec = CharCodec.of(codePoint)
            val value = codec.toValue(codePoint)
            val doubled = secondKey + secondKey
            // doubled plus secondKey makes three times secondKey, and the carry loop then adds the
            // index.
            var sum = (doubled and secondKey) + (doubled or secondKey)
            var carry = secondLength
            while (carry != 0) {
              val partial = sum xor carry
              carry = (sum and carry) shl 1
              sum = partial
            }
            secondCodes[secondLength] = codec.fromValue(sum + value)
            secondLength++
          }
          secondOption = String(secondCodes, 0, secondLength)
          val saltA = SaltSource.value()
          val saltB = SaltSource.value()
          thirdOption = FieldDecoder.decodePair("", ((saltA or 0x5aac) and (saltA.inv() or 23212.inv())).toShort(),
              ((9051.inv() and saltB) or (saltB.inv() and 0x235b)).toShort())
          // As in the first reader, the names are ready before the loop exits, so the checks after
          // endObject can use them.
          if (!hasNext) {
            break
          }
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              url = stringAdapter.fromJson(reader) as String?
              if (url == null) {
                throw f.unexpectedNull(firstOption, firstOption, reader)
              }
            }
            1 -> {
              accessToken = stringAdapter.fromJson(reader) as String?
              if (accessToken == null) {
                throw f.unexpectedNull(secondOption, secondOption, reader)
              }
            }
            2 -> {
              applicationId = stringAdapter.fromJson(reader) as String?
              if (applicationId == null) {
                throw f.unexpectedNull(thirdOption, thirdOption, reader)
              }
            }
          }
        } while (true)
        reader.endObject()
        // The else-if chain reports at most one missing member, checked in the order url,
        // accessToken, applicationId.
        if (url == null) {
          throw f.missingProperty(firstOption, firstOption, reader)
        } else if (accessToken == null) {
          throw f.missingProperty(secondOption, secondOption, reader)
        } else if (applicationId == null) {
          throw f.missingProperty(thirdOption, thirdOption, reader)
        }
        result = VehicleImage(url, accessToken,
            applicationId)
      }
      // Second writer branch: it writes the three members in the same order as the first writer
      // and throws only when the value is null.
      15 -> {
        val writer = args[0] as v_2
        val vehicleImage = args[1] as VehicleImage?
        if (vehicleImage != null) {
          writer.beginObject()
          val salt = SaltSource.value()
          val nameKey = ((23283.inv() and salt) or (salt.inv() and 0x5af3)).toShort().toInt()
          val nameCodes = IntArray("".length)
          val nameIterator = CodePointIterator("")
          var nameLength = 0
          while (nameIterator.hasNext()) {
            val codePoint = nameIterator.next()
            val codec = CharCodec.of(codePoint)
            // Each character is lowered by nameKey xor the index.
            nameCodes[nameLength] = codec.fromValue(codec.toValue(codePoint) -
                ((nameKey or nameLength) and (nameKey.inv() or nameLength.inv())))
            nameLength = (nameLength and 1) + (nameLength or 1)
          }
          writer.name(String(nameCodes, 0, nameLength))
          stringAdapter.toJson(writer, vehicleImage.url)
          val tweakA = TweakSource.value()
          val tweakB = TweakSource.value()
          writer.name(TokenDecoder.decodePair("", ((tweakA or 0x30b5) and (tweakA.inv() or 12469.inv())).toShort(),
              ((20760.inv() and tweakB) or (tweakB.inv() and 0x5118)).toShort()))
          stringAdapter.toJson(writer, vehicleImage.accessToken)
          val padA = PadSource.value()
          val padB = PadSource.value()
          writer.name(SymbolDecoder.decodePair("", ((29478.inv() and padA) or (padA.inv() and 0x7326)).toShort(),
              ((padB or 0x7434) and (padB.inv() or 29748.inv())).toShort()))
          stringAdapter.toJson(writer, vehicleImage.applicationId)
          writer.endObject()
        } else {
          // When the value is null, nothing is written; the exception message is built from two
          // SaltSource reads.
          val messageBase = (SaltSource.value() xor 0x4aa3).toShort().toInt()
          val messageStep = (SaltSource.value() xor 0x3b00).toShort().toInt()
          val messageCodes = IntArray("".length)
          val messageIterator = CodePointIterator("")
          var messageLength = 0
          while (messageIterator.hasNext()) {
            val codePoint = messageIterator.next()
            val codec = CharCodec.of(codePoint)
            var carry = codec.toValue(codePoint)
            val step = messageLength * messageStep
            // The starting sum is (index * messageStep) xor messageBase, and the character value
            // is then added to it by carries.
            var sum = (step or messageBase) and (step.inv() or messageBase.inv())
            while (carry != 0) {
              val partial = sum xor carry
              carry = (sum and carry) shl 1
              sum = partial
            }
            messageCodes[messageLength] = codec.fromValue(sum)
            messageLength = (messageLength and 1) + (messageLength or 1)
          }
          // Throwing here leaves the writer untouched, because beginObject was never called on
          // this path.
          throw NullPointerException(String(messageCodes, 0, messageLength))
        }
      }
      // String-building branch: toString casts its result to String, so if its selector reaches
      // another case or none, that cast fails.
      6462 -> {
        val pad = PadSource.value()
        // The prefix comes from LineDecoder, and the suffix is built below from two
        // PadSource-derived offsets.
        val prefix = LineDecoder.decode("", ((2856.inv() and pad) or (pad.inv() and 0xb28)).toShort())
        val suffixBase = (PadSource.value() xor 0x5326).toShort().toInt()
        val suffixOffset = (PadSource.value() xor 0xfc7).toShort().toInt()
        val suffixCodes = IntArray("".length)
        val suffixIterator = CodePointIterator("")
        var suffixLength = 0
        while (suffixIterator.hasNext()) {
          val codePoint = suffixIterator.next()
          val codec = CharCodec.of(codePoint)
          val value = codec.toValue(codePoint)
          var sum = suffixBase
          var carry = suffixLength
          while (carry != 0) {
            val partial = sum xor carry
            carry = (sum and carry) shl 1
            sum = partial
          }
          // Each suffix character is lowered by (suffixBase + index), formed by the carry loop,
          // and then by suffixOffset.
          suffixCodes[suffixLength] = codec.fromValue(value - sum - suffixOffset)
          suffixLength++
        }
        // a_2.n receives 34, the prefix and the suffix, and its return value becomes the result.
        result = a_2.n(34, prefix, String(suffixCodes, 0, suffixLength))
      }
      else -> return null
    }
    // The reader branches return the built VehicleImage, the string branch returns its text, and
    // the writer branches return null.
    return result
  }

  /**
   * Passes the caller's selector and arguments through unchanged, so the caller decides which
   * branch runs and must supply arguments of the types that branch casts to.
   */
  fun callDispatch(index: Int, vararg args: Any?): Any? = dispatch(index, *args)
}
