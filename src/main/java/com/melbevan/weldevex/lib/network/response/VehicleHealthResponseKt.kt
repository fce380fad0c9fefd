/*
 * Computes one string constant when the class loads, from fixed arithmetic and two key readings.
 * JvmName and JvmField expose it to Java as a static field of VehicleHealthResponseKt.
 */
@file:JvmName("VehicleHealthResponseKt")

package com.melbevan.weldevex.lib.network.response

import textcodec.CharCodec
import textcodec.CodePointIterator
import textcodec.DispatchKey
import textcodec.ShiftKey

@JvmField
val TIRE_PRESSURE_STATUS_ON: String = run {
    val first = ((-272329812).inv() and 0x103b1c4d) or (272309325.inv() and 0xefc493ac.toInt())
    val seed = DispatchKey.value()
    val second = (575858038.inv() and 0x2cf1358f) or (754005391.inv() and 0x2252e576)
    // mixed is second xor seed. The base and step values below are also a key xor a value, cut to
    // 16 bits.
    val mixed = (second.inv() and seed) or (seed.inv() and second)
    val baseKey = ShiftKey.value()
    val base = ((first.inv() and baseKey) or (baseKey.inv() and first)).toShort().toInt()
    val stepKey = ShiftKey.value()
    val step = ((mixed.inv() and stepKey) or (stepKey.inv() and mixed)).toShort().toInt()
    // Decode the obfuscated code points one by one
    val codes = IntArray("".length)
    val iterator = CodePointIterator("")
    var length = 0
    while (iterator.hasNext()) {
        val codePoint = iterator.next()
        val codec = CharCodec.forCodePoint(codePoint)
        val value = codec.decode(codePoint)
        val product = length * step
        // The subtracted term is product xor base. At position 2, with a step of 3 and a base of
        // 1, that is 6 xor 1 = 7.
        codes[length] = codec.encode(value - ((product or base) and (product.inv() or base.inv())))
        length++
    }
    String(codes, 0, length)
}
