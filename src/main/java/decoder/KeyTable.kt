package decoder

import app.registry.SeedGenerator
import app.registry.ShortTable

/**
 * The number table ShortTable under the name that its users call it by, with the one seed source
 * that they also call on it.
 */
object KeyTable {

    @JvmField
    val keys: ShortArray = ShortTable.keys

    @JvmField
    val table: ShortArray = ShortTable.table

    @JvmStatic
    fun value(): Int = SeedGenerator.value()
}
