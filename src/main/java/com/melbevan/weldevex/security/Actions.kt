/*
 * Maps a call code to one of three outcomes: return null, sleep and then throw, or throw at once
 * with a message built at runtime. Each wrapper method passes a fixed code to a dispatcher. The
 * dispatcher reduces the code modulo a divisor derived from SeedGenerator.getCachedValue() and
 * branches on the remainder. Instance wrappers use dispatchAction, which handles remainders 51 to
 * 63 itself and passes every other remainder to dispatchDefault. The three companion wrappers use
 * runAction, which has its own short table. No state is kept between calls, and wrappers can be
 * called in any order.
 */
package com.melbevan.weldevex.security

import registry.Cache
import registry.CharWalker
import registry.Cipher
import app.registry.CodePointCodec
import registry.DualKeyStrings
import app.registry.ReflectiveStrings
import app.registry.SecureRandomSource
import app.registry.SeedGenerator
import app.registry.SeedRandom
import app.registry.ZipArchive

/**
 * Tamper-response actions.
 *
 * Each public method hands a code to a dispatcher. Depending on that code
 * modulo a value obtained at runtime, the dispatcher either does nothing,
 * waits a random 5 to 9 seconds and then throws a RuntimeException, or
 * throws a RuntimeException with a decoded message right away.
 */
class Actions {
    /**
     * Static entry points that need no Actions instance. They cannot reach the private instance
     * dispatchers, so they go through runAction alone.
     */
    companion object {
        @JvmStatic
        fun d11Action() {
            // The result is discarded, so callers see only two outcomes: a normal return or a
            // RuntimeException.
            Actions.runAction(74865);
        }

        @JvmStatic
        fun d11NoAction() {
            Actions.runAction(659666);
        }

        @JvmStatic
        fun r11Action() {
            Actions.runAction(251667);
        }
        
        @JvmStatic
        fun runAction(fv: Int, vararg v: Any?): Any? {
            // Kotlin rem takes the sign of the dividend, so any positive fv gives a non-negative
            // selector below the divisor's magnitude. For example, with a divisor of 1000, fv
            // 74865 gives 865. A divisor of zero makes rem throw ArithmeticException.
            var selector = fv.rem(0xf15c6bc0.toInt().xor(SeedGenerator.getCachedValue()));
            val rng: java.util.Random = java.util.Random()
            return when (selector) {
                65 -> { 
                    try {
                        val r = rng.nextInt(5)
                        // r is drawn from 0 to 4, so the sleep lasts 5000 to 9000 ms. For example,
                        // r = 3 gives 1000 × 8 = 8000 ms. The RuntimeException thrown after the
                        // sleep is not caught here, because the catch below handles only
                        // InterruptedException.
                        Thread.sleep(1000L * (5 + r))
                        throw RuntimeException()
                    } catch (e: InterruptedException) {
                        throw RuntimeException()
                    }
                }
                66,67 -> {
                    null
                }
                else -> {
                    null
                }
            }
        }
    }
    
    /**
     * First-level table for the instance wrappers. It handles remainders 51 to 63. Of these, 51,
     * 53, 59 and 61 delay and then throw; 52, 54, 60 and 62 return null; and 55 to 58 and 63 throw
     * a decoded message. Any other remainder goes on to dispatchDefault.
     */
    private fun dispatchAction(fv: Int, vararg v: Any?): Any? {
        // The divisor is recomputed on every call from getCachedValue(), so the branch taken
        // follows whatever value that call returns at the time.
        var selector = fv.rem(0xf15c6bc0.toInt().xor(SeedGenerator.getCachedValue()));
        // A new java.util.Random is created per call. It is used only to pick the delay length,
        // never to pick the branch.
        val rng: java.util.Random = java.util.Random()
        return when (selector) {
            51 -> { 
                try {
                Thread.sleep(1000L * (5 + rng.nextInt(5)))
                throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            52,54,60,62 -> {
                null
            }
            53 -> { 
                try {
                Thread.sleep(1000L * (5 + rng.nextInt(5)))
                throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            // Only the low 16 bits of flip xor 0x1553 survive toShort(). That short is the offset
            // handed to ReflectiveStrings.decodeWithOffset.
            55 -> { 
                val flip = SeedRandom.randomInt()
                val name = ReflectiveStrings.decodeWithOffset("", (flip.xor(0x1553)).toShort());
                throw RuntimeException(name);
            }
            56 -> { 
                val hashA = SecureRandomSource.nextInt()
                val hashB = SecureRandomSource.nextInt()
                // (-24480).inv() equals 0x5F9F, so the first key is (0x5F9F and hashA) or
                // (hashA.inv() and 0x5F9F.inv()). That is the bitwise complement of hashA xor
                // 0x5F9F, truncated to a short. The second key has the same form with 0x2CB8 and
                // hashB.
                val name = DualKeyStrings.decodeWithKeys("", ((-24480).inv().and(hashA).or(hashA.inv().and(0x5f9f.inv()))).toShort(), ((-11449).inv().and(hashB).or(hashB.inv().and(0x2cb8.inv()))).toShort());
                throw RuntimeException(name);
            }
            57 -> { 
                val lazyVal = Cache.fastLazy()
                // Only the low 16 bits of the xor are kept. The short is widened back to Int in
                // the loop, so keys with the top bit set act as negative offsets.
                val key = (lazyVal.xor(0xFFFF9C1E.toInt())).toShort();
                // The array is sized by the input's char count. This bounds the number of code
                // points, because a surrogate pair is two chars but one code point, so index i
                // never runs past the end.
                val result = IntArray("".length) 
                val walker = CharWalker("")
                var i = 0
                while (walker.hasNext()) { 
                    val codePointAt = walker.nextCodePoint() 
                    val forCodePoint = CodePointCodec.forCodePoint(codePointAt)
                    val codePointOffset = forCodePoint.toIndex(codePointAt)

                    var plus = key.toInt() + i;
                    // (a and b) + (a or b) always equals a + b. For example, with plus 5 and
                    // offset 3, this gives 1 + 7 = 8. So each code point's index is shifted by key
                    // + i, and the codec maps the shifted index back to a code point.
                    val index = forCodePoint.fromIndex(((plus).and(codePointOffset)) + ((plus).or(codePointOffset)))
                    result[i] = index 
                
                    i = i.inc();
                }
 
                // Only the first i slots are used, so the string holds exactly the number of code
                // points the walker produced.
                val name = String(result, 0, i)
                throw RuntimeException(name);
            }
            58 -> { 
                val swapped = Cipher.swapEndian()
                val shortSeed = (swapped.xor(0x7F37)).toShort();
                // Short + Short yields an Int in Kotlin, so key is twice the signed 16-bit seed
                // without wrapping back to 16 bits. For example, a shortSeed of -3 gives a key of
                // -6.
                var key = shortSeed + shortSeed; 

                val result = IntArray("".length) 
                val walker = CharWalker("")
                var i = 0
                while (walker.hasNext()) { 
                    val codePointAt = walker.nextCodePoint() 
                    val forCodePoint = CodePointCodec.forCodePoint(codePointAt)
                    val codePointOffset = forCodePoint.toIndex(codePointAt)

                    val sum = key + i
                    // Same shift as in branch 57: the and/or sum equals key + i + codePointOffset
                    // before fromIndex maps the result back to a code point.
                    val index = forCodePoint.fromIndex(((sum).and(codePointOffset)) + ((sum).or(codePointOffset)))
                    result[i] = index 
                    
                    i = i.inc();
                }
 
                val name = String(result, 0, i)
                throw RuntimeException(name);
            }
            59 -> { 
                try {
                    val r = rng.nextInt(5) 
                    Thread.sleep(1000L * (5 + r))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            61 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            63 -> {
                // Only the low 16 bits of the swapped value xor 0x6505 are passed as the
                // ZipArchive.decodeName key. The same Cipher.swapEndian() call also feeds branch
                // 58.
                val name = ZipArchive.decodeName("", (Cipher.swapEndian().xor(0x6505)).toShort())
                throw RuntimeException(name);
            }
            else -> {
                // Hands the already reduced selector to the second table rather than the original
                // fv. The v arguments are spread through unchanged.
                return dispatchDefault(selector, *v)
            }
        }
    }
    
    /**
     * Second-level table covering remainders 1 to 50. Each odd value from 1 to 49 delays 5 to 9
     * seconds and then throws. Each even value from 2 to 50, and every value outside 1 to 50,
     * returns null.
     */
    private fun dispatchDefault(fv: Int, vararg v: Any?): Any? {
        // The selector arriving here is already smaller in magnitude than the divisor. If
        // getCachedValue returns the same value as in dispatchAction, this second rem leaves it
        // unchanged. For example, with a divisor of 1000, 601 stays 601 and reaches the else
        // branch.
        var selector = fv.rem(0xf15c6bc0.toInt().xor(SeedGenerator.getCachedValue()));
        val rng: java.util.Random = java.util.Random()
        return when (selector) {
            1 -> { 
                try {
                    val r = rng.nextInt(5)
                    // Same delay rule as the other sleeping branches: 5 + r seconds with r from 0
                    // to 4, converted to milliseconds before Thread.sleep.
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            // Null branches return immediately with no delay, so the wrapper that chose them
            // returns normally.
            2 -> {
                null
            }
            3 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            4 -> { 
                null
            }
            5 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            6 -> { 
                null
            }
            7 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            8 -> { 
                null
            }
            9 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            10 -> { 
                null
            }
            11 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            12 -> { 
                null
            }
            13 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            14 -> { 
                null
            }
            15 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            16 -> { 
                null
            }
            17 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            18 -> { 
                null
            }
            19 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            20 -> { 
                null
            }
            21 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            22 -> { 
                null
            }
            23 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            24 -> { 
                null
            }
            25 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            26 -> { 
                null
            }
            27 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            28 -> { 
                null
            }
            29 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            30 -> { 
                null
            }
            31 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            32 -> { 
                null
            }
            33 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            34 -> { 
                null
            }
            35 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            36 -> { 
                null
            }
            37 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            38 -> { 
                null
            }
            39 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            40 -> { 
                null
            }
            41 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            42 -> { 
                null
            }
            43 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            44 -> { 
                null
            }
            45 -> { 
                try {
                    val r = rng.nextInt(5)
                    Thread.sleep((1000L * (5 + r)))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            46 -> { 
                null
            }
            47 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            48 -> { 
                null
            }
            49 -> { 
                try {
                    Thread.sleep((1000L * (5 + rng.nextInt(5))))
                    throw RuntimeException()
                } catch (e: InterruptedException) {
                    throw RuntimeException()
                }
            }
            50 -> { 
                null
            }
            else -> {
                null
            }
        }
    }
    /**
     * The wrapper ignores dispatchAction's result. A caller learns the outcome only through
     * whether an exception propagates.
     */
    fun c11Action() {
        dispatchAction(591601)
    }
    /**
     * Action and NoAction wrappers share the same dispatcher. Neither name decides the outcome;
     * only the remainder of the passed code does.
     */
    fun c11NoAction() {
        dispatchAction(666402)
    }
    fun c12Action() {
        dispatchAction(510003)
    }
    fun c12NoAction() {
        dispatchAction(435204)
    }
    fun c13Action() {
        dispatchAction(625605)
    }
    fun c13NoAction() {
        dispatchAction(149606)
    }
    fun c14Action() {
        dispatchAction(428407)
    }
    fun c14NoAction() {
        dispatchAction(299208)
    }
    fun c15Action() {
        dispatchAction(652809)
    }
    fun c15NoAction() {
        dispatchAction(462410)
    }
    fun c16Action() {
        dispatchAction(170011)
    }
    fun c16NoAction() {
        dispatchAction(54412)
    }
    fun c17Action() {
        dispatchAction(183613)
    }
    fun c17NoAction() {
        dispatchAction(115614)
    }
    fun c18Action() {
        dispatchAction(27215)
    }
    fun c18NoAction() {
        dispatchAction(523616)
    }
    fun c19Action() {
        dispatchAction(632417)
    }
    fun c19NoAction() {
        dispatchAction(95218)
    }
    /**
     * Each wrapper's code is a distinct constant, but two codes with equal remainders under the
     * runtime divisor take the same branch.
     */
    fun c21Action() {
        dispatchAction(666419)
    }
    fun c21NoAction() {
        dispatchAction(27220)
    }
    fun c22Action() {
        dispatchAction(272021)
    }
    fun c22NoAction() {
        dispatchAction(74822)
    }
    fun c23Action() {
        dispatchAction(292423)
    }
    fun c23NoAction() {
        dispatchAction(367224)
    }
    fun c24Action() {
        dispatchAction(394425)
    }
    fun c24NoAction() {
        dispatchAction(108826)
    }
    fun c25Action() {
        dispatchAction(408027)
    }
    fun c25NoAction() {
        dispatchAction(136028)
    }
    fun c26Action() {
        dispatchAction(652829)
    }
    fun c26NoAction() {
        dispatchAction(6830)
    }
    fun c27Action() {
        dispatchAction(482831)
    }
    fun c27NoAction() {
        dispatchAction(244832)
    }
    fun c28Action() {
        dispatchAction(156433)
    }
    fun c28NoAction() {
        dispatchAction(224434)
    }
    fun c31Action() {
        dispatchAction(285635)
    }
    fun c31NoAction() {
        dispatchAction(346836)
    }
    fun c32Action() {
        dispatchAction(435237)
    }
    fun c32NoAction() {
        dispatchAction(183638)
    }
    fun c33Action() {
        dispatchAction(510039)
    }
    fun c33NoAction() {
        dispatchAction(183640)
    }
    fun c34Action() {
        dispatchAction(47641)
    }
    fun c34NoAction() {
        dispatchAction(394442)
    }
    fun c41Action() {
        dispatchAction(312843)
    }
    fun c41NoAction() {
        dispatchAction(455644)
    }
    fun c42Action() {
        dispatchAction(632445)
    }
    fun c42NoAction() {
        dispatchAction(319646)
    }
    fun c51Action() {
        dispatchAction(183647)
    }
    fun c51NoAction() {
        dispatchAction(34048)
    }
    /**
     * Codes here are handled exactly as in the c wrappers above. The d prefix selects nothing
     * inside dispatchAction.
     */
    fun d12Action() {
        dispatchAction(523649)
    }
    fun d12NoAction() {
        dispatchAction(231250)
    }
    fun d13Action() {
        dispatchAction(40851)
    }
    fun d13NoAction() {
        dispatchAction(265252)
    }
    fun d14Action() {
        dispatchAction(13653)
    }
    fun d14NoAction() {
        dispatchAction(326454)
    }
    /**
     * Like every instance wrapper, this needs an Actions instance. The companion wrappers differ
     * in using runAction's smaller table.
     */
    fun dAction1() {
        dispatchAction(231255)
    }
    fun dAction2() {
        dispatchAction(421656)
    }
    fun dAction4() {
        dispatchAction(129257)
    }
    fun dAction5() {
        dispatchAction(469258)
    }
    fun e11Action() {
        dispatchAction(421659)
    }
    fun e11NoAction() {
        dispatchAction(54460)
    }
    /**
     * If the divisor's magnitude does not exceed 50, dispatchAction's own cases 51 to 63 can never
     * match, and every call falls through to dispatchDefault.
     */
    fun res11Action() {
        dispatchAction(428461)
    }
    fun res11NoAction() {
        dispatchAction(244862)
    }
    /**
     * The final wrapper follows the same path as the others, a single dispatchAction call with a
     * fixed code.
     */
    fun sAction() {
        dispatchAction(408063)
    }
    
    /**
     * Public entry for passing an arbitrary code. It uses the same two-level lookup, so its
     * remainder decides between a null return, a delayed exception and an immediate exception.
     */
    fun dispatch(fv: Int, vararg v: Any?): Any? {
        return dispatchAction(fv, *v)
    }
}
