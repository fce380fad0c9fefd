/*
 * Holds the drivers list, which Moshi reads from the JSON field items through a generated adapter.
 * equals, hashCode and toString pass fixed ids to dispatch. dispatch picks a branch from the
 * remainder of the id against a divisor derived from SeedGenerator, and returns null when no
 * branch matches. Equality and hashing depend only on drivers. The companion's dispatchStatic
 * builds a new instance from a given list, or from an existing instance's list when bit 0 of its
 * mask is set.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.registry.CharReader
import app.registry.CodePointCodec
import app.registry.OffsetSource
import app.registry.RecordBatch
import app.registry.SeedGenerator
import app.registry.ShortTable
import app.registry.SlotMixer

import kotlin.sequences.a_2

@JsonClass(generateAdapter = true)
data class UnassociatedDriversResponse(
    @Json(name = "items")
    val drivers: List<AssociationDriverResponse>
) {

    // Routes each member call by its numeric id.
    private fun dispatch(id: Int, vararg args: Any?): Any? {
        var returnValue: Any?
        when (id % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
            1 -> returnValue = drivers
            2 -> returnValue = UnassociatedDriversResponse(args[0] as List<AssociationDriverResponse>)
            3 -> returnValue = drivers
            // Identity short-circuits to true, a different type gives false, and otherwise the two
            // drivers lists are compared with List equality.
            1455 -> {
                val checkHolder = args[0]
                returnValue = if (this === checkHolder) {
                    true
                } else if (checkHolder !is UnassociatedDriversResponse) {
                    false
                } else {
                    if (drivers != checkHolder.drivers) {
                        false
                    } else
                        true
                }
            }
            // Matches the equality rule above: instances with equal lists get equal hash codes.
            3520 -> returnValue = drivers.hashCode()
            6462 -> {
                val currentDrivers = drivers
                val firstSeed = SlotMixer.getHashInt()
                val secondSeed = SlotMixer.getHashInt()
                // Both arguments are a SlotMixer value xored with a constant, since 23830 is
                // 0x5d16 and 25033 is 0x61c9.
                val firstPart = RecordBatch.decodeText("", ((23830.inv() and firstSeed) or (firstSeed.inv() and 0x5d16)).toShort(), ((25033.inv() and secondSeed) or (secondSeed.inv() and 0x61c9)).toShort())
                val keySeed = OffsetSource.lazyInt()
                val key = ((keySeed or 0xffffb63d.toInt()) and (keySeed.inv() or (-18883).inv())).toShort().toInt()
                val codes = IntArray("".length)
                val chars = CharReader("")
                var index = 0
                while (chars.hasNext()) {
                    val codePoint = chars.next()
                    val codec = CodePointCodec.forCodePoint(codePoint)
                    val tableValue = ShortTable.VALUES[index % ShortTable.VALUES.size].toInt()
                    val shift = key + index
                    // Each code value drops the table entry xor (key + index), and the table is
                    // read cyclically by index.
                    codes[index] = codec.fromValue(codec.toValue(codePoint) - ((tableValue or shift) and (tableValue.inv() or shift.inv())))
                    index++
                }
                returnValue = a_2.d(firstPart, currentDrivers, String(codes, 0, index))
            }
            else -> return null
        }
        return returnValue
    }

    /**
     * The Boolean cast relies on the id landing on the equality branch.
     */
    override fun equals(other: Any?): Boolean = dispatch(49055, other) as Boolean

    override fun hashCode(): Int = dispatch(506720) as Int

    override fun toString(): String = dispatch(149262) as String

    fun invokeDispatch(id: Int, vararg args: Any?): Any? = dispatch(id, *args)

    companion object {
        @JvmStatic
        fun dispatchStatic(id: Int, vararg args: Any?): Any? {
            var returnValue: Any?
            when (id % (0xf15c6bc0.toInt() xor SeedGenerator.getCachedValue())) {
                // Bit 0 of mask selects the list: for mask 1 the new instance takes
                // response.drivers, and for mask 0 it keeps the list passed in args[1].
                5 -> {
                    val response: UnassociatedDriversResponse = args[0] as UnassociatedDriversResponse
                    var list: List<AssociationDriverResponse> = (args[1] as List<AssociationDriverResponse>)
                    val mask: Int = args[2] as Int
                    val marker = args[3]
                    if ((mask and 1) != 0) {
                        list = response.drivers
                    }
                    returnValue = UnassociatedDriversResponse(list)
                }
                else -> return null
            }
            return returnValue
        }
    }
}
