/*
 * Holds one checklist section read from JSON by Moshi: its id, position, title and list of
 * question responses. The equals, hashCode and toString overrides and the public dispatchEntry all
 * pass a selector to the private dispatch. dispatch picks its branch from a runtime key, so these
 * results depend on that key matching the selectors they pass. dispatch reads components and
 * fields, builds instances, compares, hashes and assembles text from decoded fixed parts and the
 * field values. The companion dispatchStatic builds a copy in which a bitmask chooses which fields
 * come from an existing instance.
 */
package com.melbevan.weldevex.lib.network.response

import androidx.camera.camera2.internal.Y_2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.ReflectiveStrings
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.SeededRandom

/**
 * DTO representing a section within a checklist response.
 */
@JsonClass(generateAdapter = true)
public data class ChecklistSectionResponse(
    @Json(name = "sectionID") val sectionID: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "sectionTitle") val sectionTitle: String,
    @Json(name = "sectionQuestions") val sectionQuestions: List<ChecklistSectionQuestionResponse>
): Any() {
    public companion object {
        /**
         * Arguments are an existing instance, four field values in constructor order, an Int
         * bitmask and one more value; each set bit takes that field from the instance instead.
         * Example: mask 5 sets bits 1 and 4, so sectionID and sectionTitle come from the instance,
         * while position and sectionQuestions come from the arguments.
         */
        @JvmStatic
        public fun dispatchStatic(selector: Int, vararg args: Any?): Any? {
            // Members are selected by the selector modulo a key supplied at runtime.
            when ((selector % (SeedGenerator.getCachedValue() xor 4049365952L.toInt()))) {
                11 -> {
                    val response = (args[0] as ChecklistSectionResponse)
                    var int = (args[1] as Int)
                    var int1 = (args[2] as Int)
                    var string = (args[3] as String)
                    var list = (args[4] as List<ChecklistSectionQuestionResponse>)
                    val int2 = (args[5] as Int)
                    val obj = args[6]

                    // Bits 1, 2, 4 and 8 map in that order to sectionID, position, sectionTitle
                    // and sectionQuestions; higher bits have no effect.
                    if (((1 and int2) != 0)) {
                        int = response.component1()
                    }
                    if (((2 and int2) != 0)) {
                        int1 = response.component2()
                    }
                    if (((4 and int2) != 0)) {
                        string = response.component3()
                    }

                    if (((8 and int2) != 0)) {
                        list = response.component4()
                    }
                    return ChecklistSectionResponse(int, int1, string, list)
                }
                else -> return null
            }
        }
    }

    /**
     * The casts in equals, hashCode and toString throw if dispatch returns null, which happens
     * whenever the selector lands on a remainder without a branch.
     */
    override fun equals(other: Any?): Boolean {
        return (dispatch(457055, other) as Boolean)
    }

    override fun hashCode(): Int {
        return (dispatch(248320) as Int)
    }

    override fun toString(): String {
        return (dispatch(434862) as String)
    }

    /**
     * Gives outside code the same selector routing as the overrides, spreading its arguments on
     * unchanged.
     */
    public fun dispatchEntry(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }

    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        // Members are selected by the selector modulo a key supplied at runtime.
        when ((selector % (SeedGenerator.getCachedValue() xor 4049365952L.toInt()))) {
            // Remainders 1 to 4 return components and 6 to 9 return fields directly; both read the
            // same vals, so they agree.
            1 -> return component1()
            2 -> return component2()
            3 -> return component3()
            4 -> return component4()
            5 -> {
                // Builds a fresh instance from four arguments in constructor order, with no mask.
                val int = (args[0] as Int)
                val int1 = (args[1] as Int)
                val string = (args[2] as String)
                val list = (args[3] as List<ChecklistSectionQuestionResponse>)
                return ChecklistSectionResponse(int, int1, string, list)
            }
            6 -> return this.position
            7 -> return this.sectionID
            8 -> return this.sectionQuestions
            9 -> return this.sectionTitle
            1455 -> {
                val obj = args[0]
                // Checks identity first, then type, then each field in declaration order, stopping
                // at the first mismatch; the lists compare element by element and in order.
                if ((this === obj)) {
                    return true
                }
                if ((obj !is ChecklistSectionResponse)) {
                    return false
                }
                val response = obj
                if ((this.sectionID != response.sectionID)) {
                    return false
                }
                if ((this.position != response.position)) {
                    return false
                }
                if ((this.sectionTitle != response.sectionTitle)) {
                    return false
                }
                return this.sectionQuestions == response.sectionQuestions
            }
            3520 -> {
                // Each step multiplies the running value by 31 and adds the next field's hash,
                // wrapping on Int overflow. Example: sectionID 1 and position 2 give 1*31+2=33,
                // then 33*31=1023, before the title hash is added.
                return (((((this.sectionID.hashCode() * 31) + this.position) * 31) + this.sectionTitle.hashCode()) * 31) + this.sectionQuestions.hashCode()
            }
            6462 -> {
                // Fields go into locals and are interleaved with text parts: firstPart, sectionID,
                // position, secondPart and thirdPart go to Y_2.v, and the title, fourth part,
                // questions and last part are appended to the builder it returns.
                val sectionID = this.sectionID
                val position = this.position
                val sectionTitle = this.sectionTitle
                val sectionQuestions = this.sectionQuestions
                // The text parts are kept encrypted and decoded one code point at a time.
                val firstKey = (SeededRandom.getCachedValue() xor 0x180c).toShort().toInt()
                val firstStep = (SeededRandom.getCachedValue() xor 0x3b1c).toShort().toInt()
                val firstCodes = IntArray("".length)
                val firstReader = CharReader("")
                var firstLength = 0
                while (firstReader.hasNext()) {
                    val codePoint = firstReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    firstCodes[firstLength] = codec.encode(codec.decode(codePoint) + ((firstLength * firstStep) xor firstKey))
                    firstLength++
                }
                val firstPart = String(firstCodes, 0, firstLength)
                // ReflectiveStrings decodes this part with a Short key taken from
                // SecureRandomSource.
                val secondPart = ReflectiveStrings.decode("", (SecureRandomSource.getCachedValue() xor 0xffff8725.toInt()).toShort())
                val thirdOffset = (SecureRandomSource.getCachedValue() xor 0xffff864d.toInt()).toShort().toInt()
                val thirdKey = (SecureRandomSource.getCachedValue() xor 0x1840).inv().toShort().toInt()
                val thirdCodes = IntArray("".length)
                val thirdReader = CharReader("")
                var thirdLength = 0
                while (thirdReader.hasNext()) {
                    val codePoint = thirdReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // Here the shift is subtracted: at index i the value drops by thirdOffset + i
                    // + thirdKey, and thirdKey is the bitwise inverse of its xor result.
                    thirdCodes[thirdLength] = codec.encode(codec.decode(codePoint) - (thirdOffset + thirdLength) - thirdKey)
                    thirdLength++
                }
                val thirdPart = String(thirdCodes, 0, thirdLength)
                val builder = Y_2.v(firstPart, sectionID, position, secondPart, thirdPart).append(sectionTitle)
                val fourthKey = (SeedRandom.getCachedValue() xor 0x1a55).toShort().toInt()
                val fourthCodes = IntArray("".length)
                val fourthReader = CharReader("")
                var fourthLength = 0
                while (fourthReader.hasNext()) {
                    val codePoint = fourthReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // Adds fourthKey plus the index to each decoded value; the key comes from
                    // SeedRandom.
                    fourthCodes[fourthLength] = codec.encode((fourthKey + fourthLength) + codec.decode(codePoint))
                    fourthLength++
                }
                val builder1 = builder.append(String(fourthCodes, 0, fourthLength)).append(sectionQuestions)
                val lastKey = (SeededRandom.getCachedValue() xor 0x1231).toShort().toInt()
                val lastCodes = IntArray("".length)
                val lastReader = CharReader("")
                var lastLength = 0
                while (lastReader.hasNext()) {
                    val codePoint = lastReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // Adds twice lastKey plus the index, so entry 2 with lastKey 5 gains 5+5+2=12.
                    lastCodes[lastLength] = codec.encode(lastKey + lastKey + lastLength + codec.decode(codePoint))
                    lastLength++
                }
                return builder1.append(String(lastCodes, 0, lastLength)).toString()
            }
            else -> return null
        }
    }
}
