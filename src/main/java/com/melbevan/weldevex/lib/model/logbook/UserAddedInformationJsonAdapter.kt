/*
 * Converts UserAddedInformation objects to and from JSON objects for Moshi, with one required
 * string field, classification, and four nullable string fields. Each public entry point passes an
 * integer code to the private invoke operator: fromJson goes through fromJson_2 into the reading
 * branch, and toJson goes into the writing branch. When reading, a bit mask records which optional
 * fields appeared. If any are absent, the adapter calls the class's default-argument constructor
 * through reflection and caches that constructor in constructorRef for later calls.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.android.gms.internal.mlkit_vision_text_common.a_2
import java.lang.reflect.Constructor

public class UserAddedInformationJsonAdapter(moshi: Moshi) : JsonAdapter<UserAddedInformation>() {
  /**
   * The order of the names matters, because selectName returns the index that branches 0 to 4 of
   * the read loop match.
   */
  @JvmField
  public val options: JsonReader.Options = JsonReader.Options.of("", 
      "", "", 
      "", "")

  @JvmField
  public val stringAdapter: JsonAdapter<String> = a_2.e(moshi, String::class.java, "", "")

  @JvmField
  public val nullableStringAdapter: JsonAdapter<String?> = a_2.e(moshi, String::class.java, "", "")

  @Volatile
  @JvmField
  public var constructorRef: Constructor<UserAddedInformation>? = null

  // Operation codes select their branch by their remainder modulo 6800.
  private operator fun invoke(i: Int, vararg p: Any?): Any? {
    return  when (i % 6800) {
        1 -> {
          val reader: JsonReader = p[0] as JsonReader
          var classification: String? = null
          var contactName: String? = null
          var companyName: String? = null
          var reasonForVisit: String? = null
          var notes: String? = null
          reader.beginObject()
          // All bits start set. Bit 0 is never cleared, and bits 1 to 4 are cleared when the
          // matching optional name is read, even if its value is null.
          var mask: Int = -1
          while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
              0 -> {
                // A JSON null for classification throws at once, instead of waiting for the
                // end-of-object check.
                classification = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("", "", reader)
              }

              1 -> {
                contactName = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffffd.toInt()
              }

              2 -> {
                companyName = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
              }

              3 -> {
                reasonForVisit = this.nullableStringAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
              }

              4 -> {
                notes = nullableStringAdapter.fromJson(reader)
                mask = mask and 0xffffffef.toInt()
              }

              -1 -> {
                // An unrecognised name is skipped along with its value, so reading continues with
                // the next field.
                reader.skipName()
                reader.skipValue()
              }
            }
          }
          reader.endObject()
          // 0xffffffe1 is -1 with bits 1 to 4 cleared, so this equality holds only when all four
          // optional names appeared.
          if (mask == 0xffffffe1.toInt()) {
            if (classification == null) {
              throw Util.missingProperty("", "", reader)
            }

            return UserAddedInformation(classification, contactName, companyName, reasonForVisit, notes)
          } else {
            // Example: if only classification and notes are present, mask becomes 0xffffffef, so
            // this path runs with bits 1 to 3 still set.
            var constructorReference: Constructor<UserAddedInformation>? = constructorRef
            if (constructorReference == null) {
              constructorReference = UserAddedInformation::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              constructorRef = constructorReference
            }

            // An object that never contained the classification name reaches here with null and
            // throws missingProperty.
            if (classification == null) {
              throw Util.missingProperty("", "", reader)
            }

            // Under Kotlin's default-argument convention, each set bit in mask makes the
            // constructor use the default for that parameter. The trailing null fills the marker
            // parameter.
            return constructorReference!!.newInstance(classification, contactName, companyName, reasonForVisit, notes, mask, null)
          }
        }

        2 -> {
          val writer: JsonWriter = p[0] as JsonWriter
          val value: UserAddedInformation? = p[1] as UserAddedInformation?
          if (value != null) {
            // Fields are written in a fixed order, and the nullable adapter receives the optional
            // values even when they are null.
            writer.beginObject()
            writer.name("")
            stringAdapter.toJson(writer, value.classification)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.contactName)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.companyName)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.reasonForVisit)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.notes)
            writer.endObject()
            null
          } else {
            // A null value throws here instead of writing JSON null.
            throw NullPointerException("")
          }
        }

        15 -> {
          val writer: JsonWriter = p[0] as JsonWriter
          val value: UserAddedInformation? = p[1] as UserAddedInformation?
          if (value != null) {
            writer.beginObject()
            writer.name("")
            stringAdapter.toJson(writer, value.classification)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.contactName)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.companyName)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.reasonForVisit)
            writer.name("")
            nullableStringAdapter.toJson(writer, value.notes)
            writer.endObject()
            null
          } else {
            throw NullPointerException("")
          }
        }

        4 -> {
          val reader: JsonReader = p[0] as JsonReader
          fromJson_2(reader)
        }

        6462 -> {
          a_2.n(42, "", "")
        }

        else -> null
      }


  }

  /**
   * Any code can be forwarded; a code whose remainder matches no branch returns null.
   */
  public operator fun get(i: Int, vararg p: Any?): Any? {
    return invoke(i, *p)
  }

  override fun toString(): String {
    // 638862 mod 6800 is 6462, so the string comes from the a_2.n call in that branch.
    return invoke(638862) as String
  }

  /**
   * 591604 mod 6800 is 4, and branch 4 calls fromJson_2.
   */
  override fun fromJson(reader: JsonReader): UserAddedInformation = invoke(591604, reader) as UserAddedInformation

  /**
   * 523601 mod 6800 is 1, which selects the reading branch.
   */
  public fun fromJson_2(reader: JsonReader): UserAddedInformation = invoke(523601, reader) as UserAddedInformation

  override fun toJson(writer: JsonWriter, value: UserAddedInformation?) {
    // 27202 mod 6800 is 2, which selects the writing branch.
    invoke(27202, writer, value)
  }
}
