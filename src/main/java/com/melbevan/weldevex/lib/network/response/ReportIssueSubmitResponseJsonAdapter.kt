/*
 * Reads and writes a ReportIssueSubmitResponse as a JSON object that carries one list of
 * ReportIssueResponse, while a Moshi list adapter built in init handles the list itself. fromJson,
 * toJson and toString each pass a fixed case number to handle. handle picks a branch from the
 * remainder of that number against a value read at run time. Reading branches walk the object's
 * names with selectName against options, and writing branches emit one name followed by the list.
 * Both fields are set during construction, and every branch depends on them.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options as JsonReaderOptions
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.google.android.gms.internal.mlkit_vision_text_common.a_2

import registry.CategoryEffectLambda
import registry.CharCursor
import app.registry.CipherStream
import registry.CodeMapper
import registry.Hasher
import app.registry.Helpers
import registry.KeySource
import app.registry.LookupDecoder
import app.registry.LookupUtil
import registry.MaskSource
import registry.OffsetSource
import registry.RecordWriter
import registry.SeedSource
import app.registry.SlotMixer

class ReportIssueSubmitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReportIssueSubmitResponse>() {
  /**
   * Built once per adapter; the read branches only act when selectName against these options
   * returns index 0.
   */
  @JvmField
  val options: JsonReaderOptions =
      JsonReaderOptions.of(RecordWriter.decodeString("", (Hasher.nextInt2() xor 0xffffd7a4.toInt()).toShort(), (Hasher.nextInt2() xor 0xffffd372.toInt()).toShort()))

  @JvmField
  val listOfReportIssueResponseAdapter: JsonAdapter<List<ReportIssueResponse>>

  /**
   * The parameterized List<ReportIssueResponse> type and two decoded strings go to a_2.d, and the
   * result becomes the list adapter used by every read and write branch.
   */
  init {
    val type = Types.newParameterizedType(List::class.java, ReportIssueResponse::class.java)
    val seed = SeedSource.nextInt()
    // (seed or 0x1c1) and (seed.inv() or 449.inv()) equals seed xor 449, since 0x1c1 is 449; for
    // example, seed 1 gives 448.
    val propertyName = CategoryEffectLambda.decodeString("", ((seed or 0x1c1) and (seed.inv() or 449.inv())).toShort())
    val mask = MaskSource.getCachedValue()
    listOfReportIssueResponseAdapter = a_2.d(moshi, type, propertyName,
        LookupUtil.decodeString("", ((1951.inv() and mask) or (mask.inv() and 0x79f)).toShort(), (MaskSource.getCachedValue() xor 0x672e).toShort()))
  }

  // Every entry point is routed here by its case number.
  private fun handle(i: Int, vararg os: Any?): Any? {
    var o: Any? = null
    // The divisor comes from MaskSource's cached value, so which branch a given case number
    // reaches is decided at run time. Any remainder with no branch returns null, and the non-null
    // casts in fromJson and toString then throw.
    when (i % (0xf15c6bc0.toInt() xor MaskSource.getCachedValue())) {
      1 -> {
        val reader = os[0] as JsonReader
        reader.beginObject()
        var list: List<ReportIssueResponse>? = null
        var jsonName = ""
        var propertyName = ""
        // hasNext is read before the two names are rebuilt, so when the loop breaks, jsonName and
        // propertyName still hold values for the missing-property error below.
        while (true) {
          val hasNext = reader.hasNext()
          jsonName = run {
            val key = (OffsetSource.nextInt() xor 0xfffffea7.toInt()).toShort()
            val cursor = CharCursor("")
            val codes = IntArray("".length)
            var count = 0
            while (cursor.hasNext()) {
              val code = cursor.next()
              val mapper = CodeMapper.of(code)
              codes[count] = mapper.fromValue(mapper.toValue(code) + key + key + count)
              count++
            }
            String(codes, 0, count)
          }
          propertyName = run {
            val mask = MaskSource.getCachedValue()
            // This mask expression reduces to mask xor 0x4c7c, since 19580 is 0x4c7c; for example,
            // a mask of 0 gives 0x4c7c.
            val key = ((mask or 0x4c7c) and (mask.inv() or 19580.inv())).toShort()
            val cursor = CharCursor("")
            val codes = IntArray("".length)
            var count = 0
            while (cursor.hasNext()) {
              val code = cursor.next()
              val mapper = CodeMapper.of(code)
              codes[count] = mapper.fromValue(mapper.toValue(code) + key + key + key + count)
              count++
            }
            String(codes, 0, count)
          }
          if (!hasNext) {
            break
          }
          // An unknown name gives -1 and is skipped together with its value; index 0 reads the
          // list.
          val index = reader.selectName(options)
          if (index != -1) {
            if (index != 0) {
              continue
            }
            // If the name appears more than once, each read overwrites the list, so the last
            // occurrence wins. A JSON null here throws unexpectedNull right away instead of
            // waiting for the end of the object.
            list = listOfReportIssueResponseAdapter.fromJson(reader)
            if (list == null) {
              throw Util.unexpectedNull(propertyName, jsonName, reader)
            }
            continue
          }
          reader.skipName()
          reader.skipValue()
        }
        reader.endObject()
        // Runs only after endObject, so an object that never held the list name fails with
        // missingProperty rather than yielding an empty response.
        if (list == null) {
          throw Util.missingProperty(propertyName, jsonName, reader)
        }
        o = ReportIssueSubmitResponse(list)
      }
      // This writing branch checks for null first: a null value throws NullPointerException with a
      // decoded message and writes nothing. Otherwise it writes an object with exactly one name
      // and the list.
      2 -> {
        val writer = os[0] as JsonWriter
        val value_ = os[1] as ReportIssueSubmitResponse?
        if (value_ != null) {
          writer.beginObject()
          val slot = SlotMixer.nextInt()
          // (2406.inv() and slot) or (slot.inv() and 0x966) is slot xor 0x966, since 0x966 is
          // 2406; for example, slot 0x966 gives 0.
          writer.name(Helpers.decodeString("", ((2406.inv() and slot) or (slot.inv() and 0x966)).toShort()))
          listOfReportIssueResponseAdapter.toJson(writer, value_.issueSubmitResponses)
          writer.endObject()
        } else {
          val message = run {
            val seed = SeedSource.nextInt()
            val key = ((4833.inv() and seed) or (seed.inv() and 0x12e1)).toShort()
            val cursor = CharCursor("")
            val codes = IntArray("".length)
            var count = 0
            while (cursor.hasNext()) {
              val code = cursor.next()
              val mapper = CodeMapper.of(code)
              codes[count] = mapper.fromValue(mapper.toValue(code) - (count xor key.toInt()))
              count++
            }
            String(codes, 0, count)
          }
          throw NullPointerException(message)
        }
      }
      // Reads the same way as case 1, with the null check moved after endObject; the outcome for
      // absent, null and duplicate values is the same.
      4 -> {
        val reader = os[0] as JsonReader
        reader.beginObject()
        var list: List<ReportIssueResponse>? = null
        var jsonName = ""
        var propertyName = ""
        while (true) {
          val hasNext = reader.hasNext()
          jsonName = run {
            val slot = SlotMixer.nextInt()
            // Reduces to slot xor 0x2972, since 10610 is 0x2972.
            val key = ((10610.inv() and slot) or (slot.inv() and 0x2972)).toShort()
            val cursor = CharCursor("")
            val codes = IntArray("".length)
            var count = 0
            while (cursor.hasNext()) {
              val code = cursor.next()
              val mapper = CodeMapper.of(code)
              codes[count] = mapper.fromValue(mapper.toValue(code) - (key + key + count))
              count++
            }
            String(codes, 0, count)
          }
          propertyName = run {
            val hash = Hasher.nextInt2()
            LookupDecoder.decodeString("", ((hash or 0xffffe31e.toInt()) and (hash.inv() or (-7394).inv())).toShort(),
                (Hasher.nextInt2() xor 0xffffe1b3.toInt()).toShort())
          }
          if (!hasNext) {
            break
          }
          val index = reader.selectName(options)
          if (index != -1) {
            if (index != 0) {
              continue
            }
            list = listOfReportIssueResponseAdapter.fromJson(reader)
            if (list == null) {
              throw Util.unexpectedNull(propertyName, jsonName, reader)
            }
            continue
          }
          reader.skipName()
          reader.skipValue()
        }
        reader.endObject()
        if (list != null) {
          o = ReportIssueSubmitResponse(list)
        } else {
          throw Util.missingProperty(propertyName, jsonName, reader)
        }
      }
      // Writes the same output as case 2, but rejects a null value before beginObject, so the
      // writer is left untouched on failure.
      15 -> {
        val writer = os[0] as JsonWriter
        val value_ = os[1] as ReportIssueSubmitResponse?
        if (value_ == null) {
          val key = (SeedSource.nextInt() xor 0x6b29).toShort()
          val seed = SeedSource.nextInt()
          val message = CipherStream.decodeString("", key, ((seed or 0xa0b) and (seed.inv() or 2571.inv())).toShort())
          throw NullPointerException(message)
        }
        writer.beginObject()
        val key = (MaskSource.getCachedValue() xor 0x1678).toShort()
        val mask = MaskSource.getCachedValue()
        // The second argument reduces to mask xor 0x7428, since 29736 is 0x7428.
        writer.name(RecordWriter.decodeString("", key, ((mask or 0x7428) and (mask.inv() or 29736.inv())).toShort()))
        listOfReportIssueResponseAdapter.toJson(writer, value_.issueSubmitResponses)
        writer.endObject()
      }
      // Builds two strings and passes them with 47 to a_2.n. The result is returned as toString's
      // value and must be a String for that cast to succeed.
      6462 -> {
        val head = run {
          val key = (SlotMixer.nextInt() xor 0x75cf).toShort()
          val cursor = CharCursor("")
          val codes = IntArray("".length)
          var count = 0
          while (cursor.hasNext()) {
            val code = cursor.next()
            val mapper = CodeMapper.of(code)
            codes[count] = mapper.fromValue(mapper.toValue(code) - (key + count))
            count++
          }
          String(codes, 0, count)
        }
        val tail = run {
          val offset = (KeySource.nextInt3() xor 0xffffefce.toInt()).toShort()
          val seed = KeySource.nextInt3()
          val key = (((-28008).inv() and seed) or (seed.inv() and 0x6d67.inv())).toShort()
          val cursor = CharCursor("")
          val codes = IntArray("".length)
          var count = 0
          while (cursor.hasNext()) {
            val code = cursor.next()
            val mapper = CodeMapper.of(code)
            codes[count] = mapper.fromValue(mapper.toValue(code) - (offset + count) - key)
            count++
          }
          String(codes, 0, count)
        }
        o = a_2.n(47, head, tail)
      }
      else -> return null
    }
    return o
  }

  /**
   * The case number is fixed, but the branch it reaches depends on the run-time divisor in handle.
   */
  override fun fromJson(reader: JsonReader): ReportIssueSubmitResponse =
      handle(231201, reader) as ReportIssueSubmitResponse

  /**
   * The value may be null here, and handle decides whether that throws.
   */
  override fun toJson(writer: JsonWriter, value_: ReportIssueSubmitResponse?) {
    handle(224402, writer, value_)
  }

  override fun toString(): String = handle(108462) as String

  /**
   * Gives outside callers direct access to handle with any case number and arguments. The
   * arguments must match what the reached branch casts them to, or a ClassCastException follows.
   */
  fun dispatch(i: Int, vararg os: Any?): Any? = handle(i, *os)
}
