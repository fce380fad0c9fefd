/*
 * Holds whether a checklist is completed, as read from JSON by Moshi. equals, hashCode, toString
 * and dispatchEntry route a selector through the private dispatch, whose branch depends on a
 * runtime key. dispatch reads the field, builds instances, compares, hashes and builds text. The
 * companion dispatchStatic makes a copy in which a mask bit chooses where completed comes from.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.XorShiftRandom

/**
 * DTO representing the completion status of a checklist.
 */
@JsonClass(generateAdapter = true)
public data class ChecklistStatusResponse(
    @Json(name = "completed") val completed: Boolean
): Any() {
    public companion object {
        /**
         * Arguments are an existing instance, a Boolean, an Int mask and one more value. If mask
         * bit 1 is set, completed is taken from the instance. Example: mask 1 copies the
         * instance's value, and mask 0 uses the passed Boolean.
         */
        @JvmStatic
        public fun dispatchStatic(selector: Int, vararg args: Any?): Any? {
            // Members are selected by the selector modulo a key supplied at runtime.
            when ((selector % (SeedGenerator.getCachedValue() xor 4049365952L.toInt()))) {
                5 -> {
                    val response = (args[0] as ChecklistStatusResponse)
                    var boolean = (args[1] as Boolean)
                    val int = (args[2] as Int)
                    val obj = args[3]
                    if (((int and 1) != 0)) {
                        boolean = response.completed
                    }
                    return ChecklistStatusResponse(boolean)
                }
                else -> return null
            }
        }
    }

    /**
     * Each cast throws when dispatch returns null for a selector whose remainder has no branch.
     */
    override fun equals(other: Any?): Boolean {
        return (dispatch(55855, other) as Boolean)
    }

    override fun hashCode(): Int {
        return (dispatch(391120) as Int)
    }

    override fun toString(): String {
        return (dispatch(434862) as String)
    }

    public fun dispatchEntry(selector: Int, vararg args: Any?): Any? {
        return dispatch(selector, *args)
    }

    private fun dispatch(selector: Int, vararg args: Any?): Any? {
        // Members are selected by the selector modulo a key supplied at runtime.
        when ((selector % (SeedGenerator.getCachedValue() xor 4049365952L.toInt()))) {
            1 -> return component1()
            // Builds a new instance from a single Boolean argument.
            2 -> {
                val boolean = (args[0] as Boolean)
                return ChecklistStatusResponse(boolean)
            }
            3 -> return this.completed
            1455 -> {
                val obj = args[0]
                // Checks identity, then type, then the one field, so any two instances with equal
                // completed values are equal.
                if ((this === obj)) {
                    return true
                }
                if ((obj !is ChecklistStatusResponse)) {
                    return false
                }
                return this.completed == obj.completed
            }
            3520 -> {
                // Uses Boolean's hash, which on the JVM is 1231 for true and 1237 for false.
                return this.completed.hashCode()
            }
            6462 -> {
                val completed = this.completed
                // The text parts are kept encrypted and decoded one code point at a time.
                val firstKey = (XorShiftRandom.getCachedValue() xor 0xffffccf9.toInt()).toShort().toInt()
                val firstCodes = IntArray("".length)
                val firstReader = CharReader("")
                var firstLength = 0
                while (firstReader.hasNext()) {
                    val codePoint = firstReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    firstCodes[firstLength] = codec.encode(firstKey * 3 + firstLength + codec.decode(codePoint))
                    firstLength++
                }
                val builder = StringBuilder(String(firstCodes, 0, firstLength)).append(completed)
                val lastOffset = (SeedRandom.getCachedValue() xor 0x3dee).toShort().toInt()
                val lastKey = (SeedRandom.getCachedValue() xor 0xdce).toShort().toInt()
                val lastCodes = IntArray("".length)
                val lastReader = CharReader("")
                var lastLength = 0
                while (lastReader.hasNext()) {
                    val codePoint = lastReader.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    // At index i, the value gains lastOffset + i + lastKey. Both keys derive from
                    // SeedRandom, and the result follows the completed value.
                    lastCodes[lastLength] = codec.encode((lastOffset + lastLength) + codec.decode(codePoint) + lastKey)
                    lastLength++
                }
                return builder.append(String(lastCodes, 0, lastLength)).toString()
            }
            else -> return null
        }
    }
}
