/*
 * Converts NotificationSettingListResponse to and from JSON objects with nine nullable details
 * properties, all handled by one shared nested adapter. toString, toJson, fromJson and dispatch
 * all pass a numeric id to handle. handle picks a branch from the remainder of that id against a
 * divisor it computes when called. The reading branch matches keys against options, and the
 * writing branches emit names in a fixed order. Every key, option name, adapter argument and error
 * message is built at runtime: each character is mapped to an index through CodeMapper, shifted by
 * keys mixed from the value sources, and mapped back. The reading branch tracks which properties
 * arrived in a bit mask, and caches a reflective constructor in constructorRef for objects that
 * lack some properties.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import java.lang.reflect.Constructor

import decoder.CharCursor
import app.registry.CipherStream
import decoder.CodeMapper
import decoder.ConfigStrings
import decoder.KeySource
import decoder.KeyTable
import decoder.KeyedDecoder
import app.registry.LookupDecoder
import decoder.MaskSource
import decoder.NoiseSource
import decoder.OffsetSource
import decoder.PairDecoder
import decoder.RandomSource
import decoder.SaltSource
import decoder.SeedSource
import decoder.ShiftSource
import app.registry.StringDecoder
import decoder.SymbolDecoder
import decoder.TextDecoder

/**
 * The Moshi instance is used only to build the shared nested adapter, and both fields are filled
 * at construction, before any read or write can run.
 */
public class NotificationSettingListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationSettingListResponse>() {
  @JvmField
  public val options: Options = run {
    val name7 = StringDecoder.decode("", (KeySource.value() xor 0xffffc6ab.toInt()).toShort())
    val name8 = run {
      val seed = KeySource.value()
      // (seed or C) and (seed.inv() or C.inv()) equals seed xor C, and -15272 has the same 32-bit
      // pattern as 0xffffc458. toShort().toInt() then keeps the low 16 bits sign-extended, so the
      // key lies in -32768..32767; for example 0x18000 becomes 0x8000, which is -32768.
      val key = ((seed or 0xffffc458.toInt()) and (seed.inv() or (-15272).inv())).toShort().toInt()
      val saltSeed = KeySource.value()
      val salt = ((saltSeed or 0xffffe89b.toInt()) and (saltSeed.inv() or (-5989).inv())).toShort().toInt()
      // The buffer is sized to the input length, and index counts the characters actually taken
      // from the cursor, so String(codes, 0, index) uses only the filled part.
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasMore()) {
        val c = cursor.nextChar()
        val mapper = CodeMapper.forCodePoint(c)
        // Each character becomes an index through the mapper chosen for it, is shifted back by key
        // plus its position plus salt, and is turned back by the same mapper; the position term
        // makes equal characters at different places give different results.
        codes[index] = mapper.fromIndex(mapper.toIndex(c) - (key + index) - salt)
        index++
      }
      String(codes, 0, index)
    }
    val name0 = run {
      val seed = MaskSource.value()
      // 0xca9 is 3241, so the Short key passed on is seed xor 0xca9.
      TextDecoder.decode("", ((seed or 0xca9) and (seed.inv() or 3241.inv())).toShort())
    }
    val name1 = run {
      val seed = MaskSource.value()
      // (C.inv() and seed) or (seed.inv() and C) is also seed xor C, here with 27784, which equals
      // 0x6c88.
      val key = ((27784.inv() and seed) or (seed.inv() and 0x6c88)).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasMore()) {
        val c = cursor.nextChar()
        val mapper = CodeMapper.forCodePoint(c)
        val code = mapper.toIndex(c)
        // (a and b) + (a or b) equals a + b, because the shared bits counted twice make up for the
        // bits counted once; for 5 and 3 it gives 1 + 7 = 8. So doubled is 2 * key, offset is 2 *
        // key + index, and the stored code is code + offset.
        val doubled = (key and key) + (key or key)
        val offset = (doubled and index) + (doubled or index)
        codes[index] = mapper.fromIndex((offset and code) + (offset or code))
        index++
      }
      String(codes, 0, index)
    }
    val name2 = run {
      val seed = SeedSource.value()
      LookupDecoder.decode("", ((seed or 0xffffb35d.toInt()) and (seed.inv() or (-19619).inv())).toShort())
    }
    val name3 = run {
      val seed = OffsetSource.value()
      // Since (-23039).inv() is 0x59fe, this keeps the bits where seed and 0x59fe agree, which is
      // the inverse of seed xor 0x59fe; the salt below has the same shape with 0x23e3.
      val key = (((-23039).inv() and seed) or (seed.inv() and 0x59fe.inv())).toShort().toInt()
      val saltSeed = OffsetSource.value()
      val salt = (((-9188).inv() and saltSeed) or (saltSeed.inv() and 0x23e3.inv())).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasMore()) {
        val c = cursor.nextChar()
        val mapper = CodeMapper.forCodePoint(c)
        val code = mapper.toIndex(c)
        val sum = key + index + code
        // By the sum identity this is key + index + code + salt.
        codes[index] = mapper.fromIndex((sum and salt) + (sum or salt))
        index++
      }
      String(codes, 0, index)
    }
    val name4 = ConfigStrings.decode("", (KeySource.value() xor 0xffffd6c0.toInt()).toShort())
    val name5 = run {
      val seed = KeySource.value()
      // The key and the salt come from two separate KeySource reads, and each is mixed with its
      // own constant.
      StringDecoder.decodeWithSalt("",
          ((seed or 0xfffffe75.toInt()) and (seed.inv() or (-395).inv())).toShort(),
          (KeySource.value() xor 0xffffa603.toInt()).toShort())
    }
    val name6 = run {
      // The key here is a plain xor of the seed, and the loop subtracts twice the key plus the
      // position from each character index.
      val key = (SeedSource.value() xor 0xffffe009.toInt()).toShort().toInt()
      val codes = IntArray("".length)
      val cursor = CharCursor("")
      var index = 0
      while (cursor.hasMore()) {
        val c = cursor.nextChar()
        val mapper = CodeMapper.forCodePoint(c)
        codes[index] = mapper.fromIndex(mapper.toIndex(c) - (key + key + index))
        index++
      }
      String(codes, 0, index)
    }
    // With nine names, selectName returns 0..8 for a known key and -1 for any other.
    Options.of(name0, name1, name2, name3, name4, name5, name6, name7, name8)
  }

  @JvmField
  public val nullableNotificationSettingsDetailsAdapter:
      JsonAdapter<NotificationSettingsDetails?> = run {
    val first = CipherStream.decode("", (RandomSource.value() xor 0x7340).toShort())
    val seed = OffsetSource.value()
    val key = (((-7996).inv() and seed) or (seed.inv() and 0x1f3b.inv())).toShort().toInt()
    // step multiplies the position before the xor with key, so the shift varies from position to
    // position instead of growing by one as in most of the other loops.
    val step = (OffsetSource.value() xor 0xffffb8ac.toInt()).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = CharCursor("")
    var index = 0
    while (cursor.hasMore()) {
      val c = cursor.nextChar()
      val mapper = CodeMapper.forCodePoint(c)
      codes[index] = mapper.fromIndex(mapper.toIndex(c) - ((index * step) xor key))
      index++
    }
    // The field holds whatever a_2.e returns for the Moshi instance, the details class and the two
    // computed strings.
    a_2.e(moshi, NotificationSettingsDetails::class.java, first, String(codes, 0, index))
  }

  /**
   * Each override passes a fixed id to handle; the branch reached depends on the divisor computed
   * inside handle at call time, and toString and fromJson cast whatever that branch returns.
   */
  public override fun toString(): String = handle(312462) as String

  override fun toJson(writer: JsonWriter, value_: NotificationSettingListResponse?) {
    handle(462402, writer, value_)
  }

  override fun fromJson(reader: JsonReader): NotificationSettingListResponse {
    return handle(258401, reader) as NotificationSettingListResponse
  }

  /**
   * Gives callers that hold only an id and arguments a public way into the same routing as the
   * overrides.
   */
  public fun dispatch(id: Int, vararg args: Any?): Any? = handle(id, *args)

  // Routes each entry point to its implementation by id.
  private fun handle(id: Int, vararg args: Any?): Any? {
    // The branch is id modulo (0xf15c6bc0 xor ShiftSource.value()), read again on every call. A
    // divisor of zero throws ArithmeticException, and a remainder that matches no branch falls
    // through to return null; Kotlin gives a negative remainder only for a negative id.
    when (id % (0xf15c6bc0.toInt() xor ShiftSource.value())) {
      1 -> {
        // Reading branch: the reader must be at the start of an object, and every local starts as
        // null, so an absent key leaves its property null until constructor defaults apply.
        val reader = args[0] as JsonReader
        reader.beginObject()
        var chargeFault: NotificationSettingsDetails? = null
        // mask0 starts with all 32 bits set, and reading property i clears bit i, so after the
        // loop any low bit still set marks a property missing from the JSON.
        var mask0 = -1
        var lowRange: NotificationSettingsDetails? = null
        var misuse: NotificationSettingsDetails? = null
        var impact: NotificationSettingsDetails? = null
        var serviceRules: NotificationSettingsDetails? = null
        var tirePressure: NotificationSettingsDetails? = null
        var lowCharge: NotificationSettingsDetails? = null
        var safetyRecalls: NotificationSettingsDetails? = null
        var lowCharge12vBattery: NotificationSettingsDetails? = null
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              // An unknown key consumes both the name and its value, so the next hasNext sees the
              // following key rather than a leftover value.
              reader.skipName()
              reader.skipValue()
            }
            0 -> {
              // A repeated key is read again and overwrites the earlier value; clearing a bit that
              // is already clear changes nothing, so the last occurrence wins.
              chargeFault = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              // 0xfffffffe clears bit 0, and each later case clears the next bit, up to 0xfffffeff
              // for bit 8.
              mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
              lowRange = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
              misuse = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
              impact = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
              serviceRules = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
              tirePressure = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
              lowCharge = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
              safetyRecalls = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
              lowCharge12vBattery = nullableNotificationSettingsDetailsAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffffeff.toInt()
            }
          }
        }
        reader.endObject()
        // Every property was read: use the primary constructor directly.
        if (mask0 == 0xfffffe00.toInt()) {
          return NotificationSettingListResponse(chargeFault, lowRange, misuse, impact, serviceRules,
              tirePressure, lowCharge, safetyRecalls, lowCharge12vBattery)
        }
        // Missing properties need the synthetic default-argument constructor, which takes the nine
        // values, then an Int mask saying which parameters to replace with defaults, then the
        // marker parameter. The lookup is cached in constructorRef; two threads on first use may
        // both look it up, and whichever is stored is used afterwards.
        val localConstructor: Constructor<NotificationSettingListResponse> = this.constructorRef
            ?: NotificationSettingListResponse::class.java.getDeclaredConstructor(
                NotificationSettingsDetails::class.java, NotificationSettingsDetails::class.java,
                NotificationSettingsDetails::class.java, NotificationSettingsDetails::class.java,
                NotificationSettingsDetails::class.java, NotificationSettingsDetails::class.java,
                NotificationSettingsDetails::class.java, NotificationSettingsDetails::class.java,
                NotificationSettingsDetails::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // mask0 is passed as it stands, including its set bits above bit 8, and the final null
        // fills the marker parameter.
        return localConstructor.newInstance(chargeFault, lowRange, misuse, impact, serviceRules,
            tirePressure, lowCharge, safetyRecalls, lowCharge12vBattery, mask0, null)
      }
      2 -> {
        val writer = args[0] as JsonWriter
        // Writing branch: the value arrives untyped in args and is cast back. A null value throws
        // NullPointerException with a message built by the loop below, before anything is written.
        val value_ = args[1] as NotificationSettingListResponse?
        if (value_ == null) {
          val seed = NoiseSource.value()
          val key = ((seed or 0x3ec4) and (seed.inv() or 16068.inv())).toShort().toInt()
          val salt = (NoiseSource.value() xor 0x2668).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            // By the sum identity this subtracts key + index, and salt is added back on the next
            // line.
            val code = mapper.toIndex(c) - ((key and index) + (key or index))
            codes[index] = mapper.fromIndex(code + salt)
            index++
          }
          throw NullPointerException(String(codes, 0, index))
        }
        // Pairs are written in the fixed order chargeFault, lowRange, misuse, impact,
        // serviceRules, tirePressure, lowCharge, safetyRecalls, lowCharge12vBattery, and each name
        // is computed just before its value, so the writer always receives a name followed by a
        // value.
        writer.beginObject()
        writer.name(run {
          val seed = SeedSource.value()
          // This is seed xor 0xffffbee3, since -16669 shares its bit pattern; the step below is
          // the inverse of stepSeed xor 0x4c9f.
          val key = ((seed or 0xffffbee3.toInt()) and (seed.inv() or (-16669).inv())).toShort().toInt()
          val stepSeed = SeedSource.value()
          val step = (((-19616).inv() and stepSeed) or (stepSeed.inv() and 0x4c9f.inv())).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            // KeyTable.keys is cycled by position modulo its size, so the table repeats for names
            // longer than it; an empty table makes the modulo throw ArithmeticException.
            val tableKey = KeyTable.keys[index % KeyTable.keys.size].toInt()
            val offset = key + key + index * step
            // This is offset xor tableKey, and the result is added to the character index.
            val mixed = (offset.inv() and tableKey) or (tableKey.inv() and offset)
            codes[index] = mapper.fromIndex(mixed + code)
            index++
          }
          String(codes, 0, index)
        })
        // Each property goes through the nullable adapter, so a null property is passed to it
        // rather than skipped here.
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.chargeFault)
        writer.name(run {
          val key = (SaltSource.value() xor 0xffffc0de.toInt()).toShort().toInt()
          val seed = SaltSource.value()
          val step = (((-22150).inv() and seed) or (seed.inv() and 0x5685.inv())).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            val mixed = (index * step) xor key
            // By the sum identity, the new index is ((index * step) xor key) + code.
            codes[index] = mapper.fromIndex((mixed and code) + (mixed or code))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.lowRange)
        writer.name(run {
          val key = (OffsetSource.value() xor 0xffff8ea6.toInt()).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            // Subtracts key + index, written with the sum identity.
            codes[index] = mapper.fromIndex(mapper.toIndex(c) - ((key and index) + (key or index)))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.misuse)
        writer.name(run {
          val key = (OffsetSource.value() xor 0xffffe578.toInt()).toShort().toInt()
          val salt = (OffsetSource.value() xor 0xffffdd91.toInt()).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            // Same shape as name8 in options, but the key and the salt come from two OffsetSource
            // reads with other constants.
            codes[index] = mapper.fromIndex(mapper.toIndex(c) - (key + index) - salt)
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.impact)
        writer.name(run {
          val seed = ShiftSource.value()
          // seed xor 0x576, because 1398 equals 0x576.
          val key = ((1398.inv() and seed) or (seed.inv() and 0x576)).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            val offset = key + index
            codes[index] = mapper.fromIndex((offset and code) + (offset or code))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.serviceRules)
        val tirePressureSeed = SaltSource.value()
        // The Short key given to KeyedDecoder is tirePressureSeed xor 0xffff9042, truncated.
        writer.name(KeyedDecoder.decode("",
            ((tirePressureSeed or 0xffff9042.toInt()) and (tirePressureSeed.inv() or (-28606).inv())).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.tirePressure)
        val lowChargeSeed = SeedSource.value()
        // The Short key given to LookupDecoder is the inverse of lowChargeSeed xor 0x6ef2.
        writer.name(LookupDecoder.decode("",
            (((-28403).inv() and lowChargeSeed) or (lowChargeSeed.inv() and 0x6ef2.inv())).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.lowCharge)
        writer.name(run {
          val seed = SeedSource.value()
          val key = (((-3926).inv() and seed) or (seed.inv() and 0xf55.inv())).toShort().toInt()
          val saltSeed = SeedSource.value()
          val salt = ((saltSeed or 0xfffffcef.toInt()) and (saltSeed.inv() or (-785).inv())).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            // Adds key, position and salt to each index, where key is the inverse of seed xor
            // 0xf55 and salt is saltSeed xor 0xfffffcef.
            codes[index] = mapper.fromIndex(key + index + code + salt)
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.safetyRecalls)
        writer.name(ConfigStrings.decode("", (RandomSource.value() xor 0x535a).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.lowCharge12vBattery)
        writer.endObject()
        // toJson has no result, so the branch returns null once the object is closed.
        return null
      }
      // Forwards to fromJson, which calls handle again with its own id.
      4 -> return fromJson(args[0] as JsonReader)
      // Second writing branch, with the same null check and the same property order as the one
      // above; only the way each name is computed differs.
      15 -> {
        val writer = args[0] as JsonWriter
        val value_ = args[1] as NotificationSettingListResponse?
        if (value_ == null) {
          val seed = MaskSource.value()
          // seed xor 0x26b9, and each character index is reduced by key + index.
          val key = ((9913.inv() and seed) or (seed.inv() and 0x26b9)).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            codes[index] = mapper.fromIndex(mapper.toIndex(c) - (key + index))
            index++
          }
          throw NullPointerException(String(codes, 0, index))
        }
        writer.beginObject()
        val chargeFaultSeed = SaltSource.value()
        val chargeFaultSaltSeed = SaltSource.value()
        // Both Short arguments are inverses of an xor: the first seed with 0x181, the salt seed
        // with 0x37c4.
        writer.name(ConfigStrings.decodeWithSalt("",
            (((-386).inv() and chargeFaultSeed) or (chargeFaultSeed.inv() and 0x181.inv())).toShort(),
            (((-14277).inv() and chargeFaultSaltSeed) or (chargeFaultSaltSeed.inv() and 0x37c4.inv())).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.chargeFault)
        writer.name(CipherStream.decode("", (OffsetSource.value() xor 0xffffff63.toInt()).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.lowRange)
        writer.name(run {
          val key = (NoiseSource.value() xor 0x513b).toShort().toInt()
          val step = (NoiseSource.value() xor 0xf7e).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            val scaled = index * step
            // Subtracts key xor (index * step), written as (key.inv() and scaled) or (scaled.inv()
            // and key).
            codes[index] = mapper.fromIndex(code - ((key.inv() and scaled) or (scaled.inv() and key)))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.misuse)
        writer.name(run {
          val seed = SaltSource.value()
          val key = (((-29270).inv() and seed) or (seed.inv() and 0x7255.inv())).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            // Subtracts three times the key plus the position.
            codes[index] = mapper.fromIndex(code - (key + key + key + index))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.impact)
        writer.name(SymbolDecoder.decode("", (ShiftSource.value() xor 0x27b5).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.serviceRules)
        writer.name(run {
          val seed = SeedSource.value()
          val key = (((-26724).inv() and seed) or (seed.inv() and 0x6863.inv())).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            // Here the position is combined with key by xor rather than added to it.
            codes[index] = mapper.fromIndex(mapper.toIndex(c) - (key xor index))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.tirePressure)
        writer.name(run {
          val seed = SeedSource.value()
          val key = ((seed or 0xffffaa87.toInt()) and (seed.inv() or (-21881).inv())).toShort().toInt()
          val saltSeed = SeedSource.value()
          val salt = ((saltSeed or 0xfffff7fb.toInt()) and (saltSeed.inv() or (-2053).inv())).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            val offset = key + index
            // By the sum identity this is key + index + code - salt.
            codes[index] = mapper.fromIndex((offset and code) + (offset or code) - salt)
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.lowCharge)
        writer.name(run {
          val key = (NoiseSource.value() xor 0x2451).toShort().toInt()
          val seed = NoiseSource.value()
          val step = ((9851.inv() and seed) or (seed.inv() and 0x267b)).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            val code = mapper.toIndex(c)
            val tableKey = KeyTable.keys[index % KeyTable.keys.size].toInt()
            val offset = key + key + index * step
            // (t or o) and (t.inv() or o.inv()) is tableKey xor offset, which is then added to the
            // code.
            val mixed = (tableKey or offset) and (tableKey.inv() or offset.inv())
            codes[index] = mapper.fromIndex((mixed and code) + (mixed or code))
            index++
          }
          String(codes, 0, index)
        })
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.safetyRecalls)
        val batterySeed = MaskSource.value()
        val batterySaltSeed = MaskSource.value()
        // Both arguments are a seed xor a constant: batterySeed with 0x7da5, batterySaltSeed with
        // 0x339d.
        writer.name(PairDecoder.decodeWithSalt("",
            ((32165.inv() and batterySeed) or (batterySeed.inv() and 0x7da5)).toShort(),
            ((13213.inv() and batterySaltSeed) or (batterySaltSeed.inv() and 0x339d)).toShort()))
        nullableNotificationSettingsDetailsAdapter.toJson(writer, value_.lowCharge12vBattery)
        writer.endObject()
        return null
      }
      6462 -> {
        // Builds two strings and returns whatever a_2.n gives for 53 and them; toString casts that
        // result to String.
        val first = run {
          val seed = RandomSource.value()
          // seed xor 0x7a7c, and the salt is a second RandomSource read xor 0x1ccb.
          val key = ((seed or 0x7a7c) and (seed.inv() or 31356.inv())).toShort().toInt()
          val salt = (RandomSource.value() xor 0x1ccb).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            codes[index] = mapper.fromIndex(mapper.toIndex(c) - (key + index) - salt)
            index++
          }
          String(codes, 0, index)
        }
        val second = run {
          val seed = ShiftSource.value()
          // seed xor 0x7fae; the loop adds this key plus the position to each character index.
          val key = ((32686.inv() and seed) or (seed.inv() and 0x7fae)).toShort().toInt()
          val codes = IntArray("".length)
          val cursor = CharCursor("")
          var index = 0
          while (cursor.hasMore()) {
            val c = cursor.nextChar()
            val mapper = CodeMapper.forCodePoint(c)
            codes[index] = mapper.fromIndex(key + index + mapper.toIndex(c))
            index++
          }
          String(codes, 0, index)
        }
        return a_2.n(53, first, second)
      }
    }
    // Reached when the remainder matches no branch.
    return null
  }

  @Volatile
  @JvmField
  public var constructorRef: Constructor<NotificationSettingListResponse>? = null
}
