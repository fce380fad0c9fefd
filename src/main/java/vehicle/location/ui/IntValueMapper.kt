/*
 * Converts a numeric value to Int for both kinds, so 2.9 becomes 2; a null or non-Number value
 * throws.
 */
package vehicle.location.ui

internal class IntValueMapper(
    private val kind: Int
) : (Any?) -> Int {

    companion object {
        val primary = IntValueMapper(0)
        val secondary = IntValueMapper(1)
    }

    override fun invoke(value: Any?): Int =
        when (kind) {
            0 -> (value as Number).toInt()
            else -> (value as Number).toInt()
        }
}
