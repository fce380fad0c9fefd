/*
 * Converts a PushNotificationsRequest to and from a JSON object with Moshi. The constructor
 * computes five JSON names into a JsonReader.Options and gets one String adapter and one
 * List<EventFilter> adapter from the given Moshi. fromJson matches each incoming name to an
 * options index and stores its value in a local. It then builds the object either through the
 * primary constructor or through a cached reflective constructor that takes a bitmask of absent
 * properties. toJson writes the five properties under computed names in a fixed order.
 */
package com.melbevan.weldevex.lib.network.post

import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import stringguard.BaseSeed
import app.registry.CharReader
import app.registry.CodePointCodec
import stringguard.FieldCipher
import stringguard.KeyCipher
import stringguard.KeySeed
import stringguard.LabelCipher
import stringguard.MaskSeed
import stringguard.NameCipher
import stringguard.OffsetSeed
import stringguard.PhraseCipher
import stringguard.PivotSeed
import stringguard.SaltSeed
import stringguard.ShiftSeed
import app.registry.ShortTable
import stringguard.SymbolCipher
import stringguard.TextCipher
import stringguard.TokenCipher
import stringguard.WordCipher

public class PushNotificationsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushNotificationsRequest>() {
  @Volatile
  @JvmField
  public var constructorRef: Constructor<PushNotificationsRequest>? = null

  /**
   * selectName returns the position of a matched name in this set, so the order passed to
   * Options.of fixes which when branch in fromJson handles each name.
   */
  @JvmField
  public val options: JsonReader.Options

  /**
   * One adapter is shared by all four String properties, both when reading and when writing.
   */
  @JvmField
  public val stringAdapter: JsonAdapter<String>

  @JvmField
  public val listOfEventFilterAdapter: JsonAdapter<List<EventFilter>>

  init {
    val secondOption = TextCipher.decode("", (KeySeed.value() xor 0xffffc6c5.toInt()).toShort())

    // Each code point is mapped to an index by its CodePointCodec, shifted by three times key plus
    // its position i, and mapped back. i counts the code points written, so String(buf, 0, i)
    // keeps only the filled part of buf.
    val thirdOption = run {
      val key = (MaskSeed.value() xor 0xffffab02.toInt()).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        buf[i] = codec.fromIndex(key + key + key + i + codec.toIndex(cp))
        i++
      }
      String(buf, 0, i)
    }

    val firstOption = LabelCipher.decode(
        "",
        (MaskSeed.value() xor -30966).toShort(),
        (MaskSeed.value() xor -17531).toShort(),
    )

    // The shift here is a ShortTable entry xor (key + i). The table index wraps with modulo, so
    // with a four-entry table, position 5 reads entry 1.
    val fourthOption = run {
      val key = (OffsetSeed.value() xor 0x77b8).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        val tableValue = ShortTable.SHORT_TABLE[i % ShortTable.SHORT_TABLE.size].toInt()
        buf[i] = codec.fromIndex(codec.toIndex(cp) - (tableValue xor (key + i)))
        i++
      }
      String(buf, 0, i)
    }

    val fifthOption = NameCipher.decode(
        "",
        (MaskSeed.value() xor -4075).toShort(),
        (MaskSeed.value() xor -7094).toShort(),
    )

    // Options.of uses this order: firstOption matches as 0 and fifthOption as 4, which must line
    // up with the branches in fromJson.
    options = JsonReader.Options.of(
        firstOption,
        secondOption,
        thirdOption,
        fourthOption,
        fifthOption,
    )

    // Same table scheme as fourthOption, but the xor operand grows by step per position: position
    // i uses i * step + base.
    val adapterLabel = run {
      val base = (ShiftSeed.value() xor 0x29b8).toShort().toInt()
      val step = (ShiftSeed.value() xor 0x7cf8).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        val tableValue = ShortTable.SHORT_TABLE[i % ShortTable.SHORT_TABLE.size].toInt()
        buf[i] = codec.fromIndex(codec.toIndex(cp) - (tableValue xor (i * step + base)))
        i++
      }
      String(buf, 0, i)
    }
    // The same adapterLabel is passed again when building the list adapter below.
    stringAdapter = a_2.e(moshi, String::class.java, firstOption, adapterLabel)

    // The parameterized List<EventFilter> type lets Moshi resolve an adapter that knows the
    // element type.
    val listType = Types.newParameterizedType(List::class.java, EventFilter::class.java)
    val listLabel = run {
      val key = (SaltSeed.value() xor 0xfc0).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        val tableValue = ShortTable.SHORT_TABLE[i % ShortTable.SHORT_TABLE.size].toInt()
        buf[i] = codec.fromIndex((tableValue xor (key + key + i)) + codec.toIndex(cp))
        i++
      }
      String(buf, 0, i)
    }
    listOfEventFilterAdapter = a_2.d(moshi, listType, listLabel, adapterLabel)
  }

  public override fun toString(): String {
    // Both parts shift each code point by its position plus the key. secondPart adds its key
    // twice.
    val firstPart = run {
      val key = (SaltSeed.value() xor 0x2d31).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        buf[i] = codec.fromIndex(key + i + codec.toIndex(cp))
        i++
      }
      String(buf, 0, i)
    }
    val secondPart = run {
      val key = (BaseSeed.value() xor 0xffffb51f.toInt()).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        buf[i] = codec.fromIndex(key + key + i + codec.toIndex(cp))
        i++
      }
      String(buf, 0, i)
    }
    return a_2.n(46, firstPart, secondPart)
  }

  /**
   * mask starts as -1, with all bits set. Reading property 0 clears bit 0 and reading property 4
   * clears bit 4, so the set bits mark the properties that were absent.
   */
  public override fun fromJson(reader: JsonReader): PushNotificationsRequest? {
    reader.beginObject()
    var string: String? = null
    var string2: String? = null
    var string3: String? = null
    var string4: String? = null
    var list: List<EventFilter>? = null
    var mask = -1

    // These three names are computed once before the loop because both the null checks and the
    // missing-property checks below use them.
    val secondField = FieldCipher.decode("", (BaseSeed.value() xor 0xffff87e9.toInt()).toShort())
    val thirdField = run {
      val key = (MaskSeed.value() xor -5979).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        buf[i] = codec.fromIndex((key xor i) + codec.toIndex(cp))
        i++
      }
      String(buf, 0, i)
    }
    val fourthField = run {
      val key = (MaskSeed.value() xor 0xffffb32d.toInt()).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        buf[i] = codec.fromIndex(codec.toIndex(cp) - (key xor i))
        i++
      }
      String(buf, 0, i)
    }

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown name has both its name and its value skipped, so the reader stays aligned
          // on the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws unexpectedNull, so string is non-null whenever bit 0 is
          // cleared.
          string = stringAdapter.fromJson(reader) ?: run {
            val firstField = NameCipher.decodeShort("", (BaseSeed.value() xor 0xffff9edc.toInt()).toShort())
            throw Util.unexpectedNull(firstField, firstField, reader)
          }
          // -1 and 0xfffffffe gives -2: only bit 0 changes.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          string2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(secondField, secondField, reader)
        }
        2 -> {
          string3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(thirdField, thirdField, reader)
        }
        3 -> {
          string4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(fourthField, fourthField, reader)
        }
        4 -> {
          list = listOfEventFilterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              KeyCipher.decode("", (OffsetSeed.value() xor 0x35da).toShort(), (OffsetSeed.value() xor 0x2894).toShort()),
              TokenCipher.decode("", (ShiftSeed.value() xor 0x7388).toShort(), (ShiftSeed.value() xor 0x650c).toShort()),
              reader,
          )
          // -1 - (-1 - x) equals x, and (a or a) equals a, so this reduces to mask and -17, which
          // clears bit 4. From -2 it gives -18.
          mask = -1 - (-1 - (mask and (-1 - 16) or (mask and (-1 - 16))))
        }
      }
    }
    reader.endObject()

    // Bits 0 and 4 are cleared when both properties with default values were present.
    return if (mask == -18) {
      // With mask at -18, branches 0 and 4 both ran, and each either assigned a non-null value or
      // threw, so the casts on string and list hold. The three other strings have no defaults and
      // throw missingProperty if absent.
      PushNotificationsRequest(
          string as String,
          string2 ?: throw Util.missingProperty(secondField, secondField, reader),
          string3 ?: throw Util.missingProperty(thirdField, thirdField, reader),
          string4 ?: throw Util.missingProperty(fourthField, fourthField, reader),
          list as List<EventFilter>,
      )
    } else {
      // If a property with a default was absent, null is passed in its slot. The set bit in mask
      // tells the Kotlin default-arguments constructor to use the default value for that slot.
      var constructor = constructorRef
      if (constructor == null) {
        // The lookup needs the exact parameter list: four Strings, a List, a primitive int for the
        // mask, and Moshi's default-constructor marker type, for which null is passed below.
        constructor = PushNotificationsRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
      }
      constructor.newInstance(
          string,
          string2 ?: throw Util.missingProperty(secondField, secondField, reader),
          string3 ?: throw Util.missingProperty(thirdField, thirdField, reader),
          string4 ?: throw Util.missingProperty(fourthField, fourthField, reader),
          list,
          mask,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PushNotificationsRequest?) {
    // A null value is rejected with an exception rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException(FieldCipher.decode("", (ShiftSeed.value() xor 0x25e6).toShort()))
    }
    writer.beginObject()
    // Each writer.name call must come just before its value. The properties are written in the
    // order platform, deviceToken, bundleId, locale, eventFilter.
    writer.name(run {
      val base = (MaskSeed.value() xor -7253).toShort().toInt()
      val offset = (MaskSeed.value() xor -13637).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        buf[i] = codec.fromIndex(codec.toIndex(cp) - (base + i) + offset)
        i++
      }
      String(buf, 0, i)
    })
    stringAdapter.toJson(writer, value_.platform)
    writer.name(WordCipher.decode("", (SaltSeed.value() xor 0x223d).toShort()))
    stringAdapter.toJson(writer, value_.deviceToken)
    // Same position-stepped table shift as adapterLabel in the constructor, with its own base and
    // step from PivotSeed.
    writer.name(run {
      val base = (PivotSeed.value() xor 0x2ee).toShort().toInt()
      val step = (PivotSeed.value() xor 0x256d).toShort().toInt()
      val buf = IntArray("".length)
      val chars = CharReader("")
      var i = 0
      while (chars.hasMoreCodePoints()) {
        val cp = chars.nextChar()
        val codec = CodePointCodec.forCodePoint(cp)
        val tableValue = ShortTable.SHORT_TABLE[i % ShortTable.SHORT_TABLE.size].toInt()
        buf[i] = codec.fromIndex(codec.toIndex(cp) - (tableValue xor (i * step + base)))
        i++
      }
      String(buf, 0, i)
    })
    stringAdapter.toJson(writer, value_.bundleId)
    writer.name(SymbolCipher.decode("", (SaltSeed.value() xor 0x1e28).toShort()))
    stringAdapter.toJson(writer, value_.locale)
    writer.name(PhraseCipher.decode("", (ShiftSeed.value() xor 0x7cc2).toShort(), (ShiftSeed.value() xor 0x30fe).toShort()))
    // eventFilter goes through the list adapter, which writes each EventFilter with the element
    // adapter Moshi resolved.
    listOfEventFilterAdapter.toJson(writer, value_.eventFilter)
    writer.endObject()
  }
}
