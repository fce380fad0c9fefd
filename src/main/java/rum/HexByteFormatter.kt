/*
 * Formats one byte as two lowercase hex digits; for example, -1 gives "ff".
 */
package rum

import java.util.Locale

internal class HexByteFormatter : (Byte) -> String {
    override fun invoke(value: Byte): String = "%02x".format(Locale.US, value)

    companion object {
        val INSTANCE = HexByteFormatter()
    }
}
