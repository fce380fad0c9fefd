/*
 * Reads and writes ImageInfo as a JSON object with four properties (url, imageId, isDeleted,
 * isEnabled), using one adapter per value type. The constructor builds the JSON names, the
 * JsonReader.Options table whose index order the read branch relies on, and the three adapters.
 * fromJson, toJson and toString each pass a fixed selector to dispatch, which picks a branch from
 * that selector modulo a value mixing a constant with SeedGenerator.getCachedValue(). The
 * reflective default-argument constructor is looked up on the first partial read and kept in
 * constructorRef for later calls.
 */
package com.melbevan.weldevex.lib.model.checklist

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import java.lang.reflect.Constructor

import app.registry.LookupDecoder
import app.registry.RemoteService
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.ShortTable
import app.registry.LookupUtil
import app.registry.RecordBatch
import app.registry.SlotMixer
import app.registry.CharReader
import app.registry.Helpers
import app.registry.SlotState
import registry.RandomSource
import app.registry.SeedRandom
import app.registry.StringDecoder2
import app.registry.ReflectiveStrings
import app.registry.StringDecoder3
import registry.CodeMapper
import app.registry.SeededRandom
import app.registry.XorShiftRandom
import registry.StringUtils2

/**
 * Only constructorRef changes after construction; options and the three adapters are fixed in init
 * and only read by dispatch.
 */
class ImageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ImageInfo>() {
  @Volatile
  @JvmField
  var constructorRef: Constructor<ImageInfo>? = null

  /**
   * Name table for reader.selectName; its order (firstKey, secondKey, thirdKey, fourthKey) fixes
   * indices 0 to 3, which the read branch maps to url, imageId, isDeleted and isEnabled.
   */
  @JvmField
  val options: JsonReaderOptions

  /**
   * Used for url; intAdapter handles imageId, and booleanAdapter is shared by isDeleted and
   * isEnabled.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String>

  @JvmField
  val intAdapter: JsonAdapter<Int>

  @JvmField
  val booleanAdapter: JsonAdapter<Boolean>

  init {
    // Each key below reduces to a seed xored with a 16-bit constant, because (a or b) and (a.inv()
    // or b.inv()) equals a xor b; here it is lastSeed xor 0x3c2e, cut to 16 bits by toShort().
    val lastSeed = SeedRandom.nextInt()
    val fourthKey = StringDecoder2.decode("", ((lastSeed or 0x3c2e) and (lastSeed.inv() or 15406.inv())).toShort())
    val firstKey = run {
      val seed = XorShiftRandom.nextInt()
      // Same xor form, with -1930 also written as 0xfffff876.
      val key = ((seed or 0xfffff876.toInt()) and (seed.inv() or (-1930).inv())).toShort().toInt()
      val codes = IntArray("".length)
      val chars = CharReader("")
      var position = 0
      while (chars.hasNext()) {
        val point = chars.nextPoint()
        val mapper = CodeMapper.of(point)
        val code = mapper.decodePoint(point)
        // The loop adds carry into sum without the + operator, leaving sum = 3 * key; with key 2,
        // sum 4 and carry 2 give next 6 and carry 0, so it stops at 6.
        var sum = key + key
        var carry = key
        while (carry != 0) {
          val next = sum xor carry
          carry = (sum and carry) shl 1
          sum = next
        }
        codes[position] = mapper.encodePoint(sum + position + code)
        // (a and 1) + (a or 1) equals a + 1, so this advances position by one (from 2: 0 + 3 gives
        // 3), and position ends as the count of filled codes passed to String.
        position = (position and 1) + (position or 1)
      }
      String(codes, 0, position)
    }
    val secondSeed = SecureRandomSource.nextInt()
    val secondSeedNext = SecureRandomSource.nextInt()
    val secondKey = RecordBatch.decodeKeyed(
      "",
      ((secondSeed or 0xfffffc52.toInt()) and (secondSeed.inv() or (-942).inv())).toShort(),
      ((secondSeedNext or 0xffff8e43.toInt()) and (secondSeedNext.inv() or (-29117).inv())).toShort()
    )
    val thirdSeed = SlotMixer.nextInt()
    val thirdKey = LookupDecoder.decode("", ((10175.inv() and thirdSeed) or (thirdSeed.inv() and 0x27bf)).toShort())
    // Options.of keeps argument order, and that order becomes the selectName index order used when
    // reading.
    options = JsonReaderOptions.of(firstKey, secondKey, thirdKey, fourthKey)
    val adapterLabel = run {
      val seed = SeedGenerator.getCachedValue()
      val key = ((15456.inv() and seed) or (seed.inv() and 0x3c60)).toShort().toInt()
      val codes = IntArray("".length)
      val chars = CharReader("")
      var position = 0
      while (chars.hasNext()) {
        val point = chars.nextPoint()
        val mapper = CodeMapper.of(point)
        val code = mapper.decodePoint(point)
        val doubled = key + key
        // (doubled and position) + (doubled or position) equals doubled + position, so each code
        // point is lowered by 2 * key plus its index; doubled 4 at index 1 subtracts 5.
        codes[position] = mapper.encodePoint(code - ((doubled and position) + (doubled or position)))
        position++
      }
      String(codes, 0, position)
    }
    // All three adapters come from a_2.e with the same adapterLabel and a different key built
    // above.
    stringAdapter = a_2.e(moshi, String::class.java, firstKey, adapterLabel)
    intAdapter = a_2.e(moshi, Int::class.java, secondKey, adapterLabel)
    booleanAdapter = a_2.e(moshi, Boolean::class.java, thirdKey, adapterLabel)
  }

  // Every adapter entry point is routed through this selector switch.
  private fun dispatch(selector: Int, vararg args: Any?): Any? {
    var result: Any? = null
    // The remainder depends on the runtime value of SeedGenerator.getCachedValue(), so that value
    // decides which branch each entry point's selector reaches; any remainder other than 1, 2, 4,
    // 15 or 6462 returns null at once.
    when (selector % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
      1 -> {
        val reader = args[0] as JsonReader
        // These initial values reach the object only on the default-argument path, where the bits
        // still set in mask make the constructor use the declared defaults instead.
        var imageId: Int? = 0
        var isDeleted: Boolean? = false
        reader.beginObject()
        var url: String? = null
        var isEnabled: Boolean? = false
        // A cleared bit marks a property read from JSON; set bits are filled by constructor defaults.
        var mask = -1
        var firstKey: String
        // Each pass reads one name/value pair; the loop ends only through the hasNext check below.
        while (true) {
          val more = reader.hasNext()
          // firstKey is rebuilt on every pass, before the hasNext check, and the last one built is
          // the name reported in url's null and missing errors.
          firstKey = run {
            val seed = SeededRandom.nextInt()
            val key = ((seed or 0x25e) and (seed.inv() or 606.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var position = 0
            while (chars.hasNext()) {
              val point = chars.nextPoint()
              val mapper = CodeMapper.of(point)
              val code = mapper.decodePoint(point)
              val table = ShortTable.table[position % ShortTable.table.size].toInt()
              val doubled = (key and key) + (key or key)
              // Each point is shifted by a table entry xored with 2 * key + position; ShortTable
              // is indexed modulo its size so the index stays in range.
              codes[position] = mapper.encodePoint((table xor ((doubled and position) + (doubled or position))) + code)
              position = (position and 1) + (position or 1)
            }
            String(codes, 0, position)
          }
          if (!more) {
            break
          }
          val selected = reader.selectName(options)
          // -1 means the name is not in options; the name and its whole value are skipped, so
          // unknown properties do not stop the read.
          if (selected != -1) {
            when (selected) {
              0x0 -> {
                url = stringAdapter.fromJson(reader)
                // url clears no mask bit: it never takes the default path and is checked for
                // absence after the loop.
                if (url == null) {
                  throw Util.unexpectedNull(firstKey, firstKey, reader)
                }
              }
              0x1 -> {
                imageId = intAdapter.fromJson(reader)
                if (imageId == null) {
                  val seed = SeededRandom.nextInt()
                  val name = RecordBatch.decode("", ((seed or 0x1647) and (seed.inv() or 5703.inv())).toShort())
                  throw Util.unexpectedNull(name, name, reader)
                }
                // Clears bit 1, the bit for constructor parameter 1 (imageId); -1 with bit 1
                // cleared is -3.
                mask = mask and 0x2.inv()
              }
              0x2 -> {
                isDeleted = booleanAdapter.fromJson(reader)
                if (isDeleted == null) {
                  val seed = SlotMixer.nextInt()
                  val name = Helpers.decode("", ((31041.inv() and seed) or (seed.inv() and 0x7941)).toShort())
                  throw Util.unexpectedNull(name, name, reader)
                }
                // Clears bit 2, for parameter 2 (isDeleted).
                mask = mask and 0x4.inv()
              }
              0x3 -> {
                isEnabled = booleanAdapter.fromJson(reader)
                if (isEnabled == null) {
                  val name = StringDecoder3.decode("", (SeedGenerator.getCachedValue() xor 0x1c6).toShort())
                  throw Util.unexpectedNull(name, name, reader)
                }
                // Clears bit 3, for parameter 3 (isEnabled).
                mask = mask and 0x8.inv()
              }
            }
          } else {
            reader.skipName()
            reader.skipValue()
          }
        }
        reader.endObject()
        // -0xF is -1 with bits 1 to 3 cleared (0xFFFFFFF1), so the plain constructor is used only
        // when imageId, isDeleted and isEnabled were all read; a mask of -3 (only imageId read)
        // goes to the default-argument constructor.
        if (mask == -0xF) {
          if (url == null) {
            throw Util.missingProperty(firstKey, firstKey, reader)
          }
          // Each of these was checked non-null when read, and the initial values are non-null, so
          // the !! casts cannot throw.
          result = ImageInfo(url, imageId!!, isDeleted!!, isEnabled!!)
        } else {
          // The signature is the four property types, then the Int mask and Moshi's
          // default-constructor marker type; it is fetched once and reused from constructorRef.
          val constructor: Constructor<ImageInfo> = this.constructorRef
            ?: ImageInfo::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
          if (url == null) {
            throw Util.missingProperty(firstKey, firstKey, reader)
          }
          // The trailing null fills the marker parameter; mask tells the constructor which of
          // imageId, isDeleted and isEnabled to replace with defaults.
          result = constructor.newInstance(url, imageId, isDeleted, isEnabled, mask, null)
        }
      }
      2 -> {
        val writer = args[0] as JsonWriter
        val info = args[1] as ImageInfo?
        if (info != null) {
          writer.beginObject()
          val firstSeed = XorShiftRandom.nextInt()
          val firstSeedNext = XorShiftRandom.nextInt()
          writer.name(
            LookupUtil.decodeKeyed(
              "",
              ((firstSeed or 0xffffbdb3.toInt()) and (firstSeed.inv() or (-16973).inv())).toShort(),
              ((firstSeedNext or 0xffffc9c6.toInt()) and (firstSeedNext.inv() or (-13882).inv())).toShort()
            )
          )
          stringAdapter.toJson(writer, info.url)
          writer.name(run {
            val seed = XorShiftRandom.nextInt()
            val key = (((-25223).inv() and seed) or (seed.inv() and 0x6286.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var position = 0
            while (chars.hasNext()) {
              val point = chars.nextPoint()
              val mapper = CodeMapper.of(point)
              val code = mapper.decodePoint(point)
              val offset = (key and position) + (key or position)
              // offset is key + position and the stored code is offset + code, by the same (and) +
              // (or) sum rule.
              codes[position] = mapper.encodePoint((offset and code) + (offset or code))
              position = (position and 1) + (position or 1)
            }
            String(codes, 0, position)
          })
          intAdapter.toJson(writer, info.imageId)
          val thirdSeed = SeededRandom.nextInt()
          writer.name(StringDecoder2.decode("", ((thirdSeed or 0x56b) and (thirdSeed.inv() or 1387.inv())).toShort()))
          booleanAdapter.toJson(writer, info.isDeleted)
          val fourthSeed = SecureRandomSource.nextInt()
          writer.name(StringUtils2.decode("", (((-7213).inv() and fourthSeed) or (fourthSeed.inv() and 0x1c2c.inv())).toShort()))
          booleanAdapter.toJson(writer, info.isEnabled)
          writer.endObject()
        } else {
          // A null value is rejected with a NullPointerException rather than written as JSON null.
          val message = run {
            val seed = SlotMixer.nextInt()
            val key = ((seed or 0x2013) and (seed.inv() or 8211.inv())).toShort().toInt()
            val shift = (SlotMixer.nextInt() xor 0x6726).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var position = 0
            while (chars.hasNext()) {
              val point = chars.nextPoint()
              val mapper = CodeMapper.of(point)
              var code = mapper.decodePoint(point)
              // The carry loop adds code to key + position; the second loop below adds 1 to
              // position the same way.
              var total = key + position
              while (code != 0) {
                val sum = total xor code
                code = (total and code) shl 1
                total = sum
              }
              codes[position] = mapper.encodePoint(total + shift)
              var carry = 1
              while (carry != 0) {
                val sum = position xor carry
                carry = (position and carry) shl 1
                position = sum
              }
            }
            String(codes, 0, position)
          }
          throw NullPointerException(message)
        }
      }
      // Re-enters fromJson, which calls dispatch again with its own selector.
      4 -> result = fromJson(args[0] as JsonReader)
      // Writes the same four properties in the same order as branch 2, with each name built by
      // different decoders and keys.
      15 -> {
        val writer = args[0] as JsonWriter
        val info = args[1] as ImageInfo?
        if (info != null) {
          writer.beginObject()
          val firstSeed = SlotState.nextInt()
          val firstSeedNext = SlotState.nextInt()
          writer.name(
            ReflectiveStrings.decodeKeyed(
              "",
              ((firstSeed or 0xffff9a94.toInt()) and (firstSeed.inv() or (-25964).inv())).toShort(),
              (((-9780).inv() and firstSeedNext) or (firstSeedNext.inv() and 0x2633.inv())).toShort()
            )
          )
          stringAdapter.toJson(writer, info.url)
          val secondSeed = RandomSource.nextInt()
          writer.name(RemoteService.decode("", (((-8143).inv() and secondSeed) or (secondSeed.inv() and 0x1fce.inv())).toShort()))
          intAdapter.toJson(writer, info.imageId)
          val thirdSeed = SlotState.nextInt()
          val thirdSeedNext = SlotState.nextInt()
          writer.name(
            LookupDecoder.decodeKeyed(
              "",
              (((-1851).inv() and thirdSeed) or (thirdSeed.inv() and 0x73a.inv())).toShort(),
              ((thirdSeedNext or 0xffffb8da.toInt()) and (thirdSeedNext.inv() or (-18214).inv())).toShort()
            )
          )
          booleanAdapter.toJson(writer, info.isDeleted)
          writer.name(run {
            val key = (SlotState.nextInt() xor 0xffff9c2c.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var position = 0
            while (chars.hasNext()) {
              val point = chars.nextPoint()
              val mapper = CodeMapper.of(point)
              var code = mapper.decodePoint(point)
              val table = ShortTable.table[position % ShortTable.table.size].toInt()
              var doubled = key
              var carry = key
              while (carry != 0) {
                val sum = doubled xor carry
                carry = (doubled and carry) shl 1
                doubled = sum
              }
              val offset = (doubled and position) + (doubled or position)
              // (a.inv() and b) or (b.inv() and a) is a xor b, so total starts as the table entry
              // xor (2 * key + position), and the loop then adds code.
              var total = (offset.inv() and table) or (table.inv() and offset)
              while (code != 0) {
                val sum = total xor code
                code = (total and code) shl 1
                total = sum
              }
              codes[position] = mapper.encodePoint(total)
              position = (position and 1) + (position or 1)
            }
            String(codes, 0, position)
          })
          booleanAdapter.toJson(writer, info.isEnabled)
          writer.endObject()
        } else {
          val message = run {
            val seed = RandomSource.nextInt()
            val key = ((seed or 0xffffa0ff.toInt()) and (seed.inv() or (-24321).inv())).toShort().toInt()
            val seedNext = RandomSource.nextInt()
            val step = (((-23702).inv() and seedNext) or (seedNext.inv() and 0x5c95.inv())).toShort().toInt()
            val codes = IntArray("".length)
            val chars = CharReader("")
            var position = 0
            while (chars.hasNext()) {
              val point = chars.nextPoint()
              val mapper = CodeMapper.of(point)
              val code = mapper.decodePoint(point)
              val scaled = position * step
              // The amount subtracted is key xor (position * step), by the same xor identity.
              codes[position] = mapper.encodePoint(code - ((key.inv() and scaled) or (scaled.inv() and key)))
              position++
            }
            String(codes, 0, position)
          }
          throw NullPointerException(message)
        }
      }
      // Builds the String that toString returns, from a_2.n applied to 31 and two strings built
      // here.
      6462 -> {
        val seed = SlotMixer.nextInt()
        val firstPart = StringDecoder3.decode("", ((seed or 0x7201) and (seed.inv() or 29185.inv())).toShort())
        val key = (RandomSource.nextInt() xor 0xffffdcae.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val chars = CharReader("")
        var position = 0
        while (chars.hasNext()) {
          val point = chars.nextPoint()
          val mapper = CodeMapper.of(point)
          val code = mapper.decodePoint(point)
          // mixed is position xor key; the next line adds it to code with the (and) + (or) sum
          // rule.
          val mixed = (position.inv() and key) or (key.inv() and position)
          codes[position] = mapper.encodePoint((mixed and code) + (mixed or code))
          position = (position and 1) + (position or 1)
        }
        result = a_2.n(31, firstPart, String(codes, 0, position))
      }
      else -> return null
    }
    return result
  }

  override fun fromJson(reader: JsonReader): ImageInfo {
    // A null from dispatch makes this non-null cast throw instead of returning.
    return dispatch(312801, reader) as ImageInfo
  }

  override fun toJson(writer: JsonWriter, value_: ImageInfo?) {
    // Any value dispatch returns is discarded.
    dispatch(115602, writer, value_)
  }

  override fun toString(): String {
    // A null or non-String result from dispatch makes this cast throw.
    return dispatch(217262) as String
  }

  /**
   * Gives callers dispatch with any selector; the arguments are spread unchanged, so each branch's
   * casts of args apply to them.
   */
  fun rfx_call_dispatch(dispatch_x: Int, vararg arg: Any?): Any? {
    return dispatch(dispatch_x, *arg)
  }
}
