package Z0

import java.math.BigInteger

/** Formats of trace and span ids, under their short name. */
object a_2 {
    /** The id in hexadecimal, as span events carry it. */
    @JvmStatic
    fun h(id: BigInteger): String = id.toString(16)
}
