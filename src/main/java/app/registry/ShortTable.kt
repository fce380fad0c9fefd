package app.registry

/**
 * A table of plain numbers that the string helpers index into. Every name below is the same
 * table.
 */
object ShortTable {

    @JvmField
    val values: ShortArray = shortArrayOf(0)

    @JvmField
    val KEYS: ShortArray = values

    @JvmField
    val SHORT_TABLE: ShortArray = values

    @JvmField
    val TABLE: ShortArray = values

    @JvmField
    val VALUES: ShortArray = values

    @JvmField
    val keys: ShortArray = values

    @JvmField
    val shifts: ShortArray = values

    @JvmField
    val shorts: ShortArray = values

    @JvmField
    val table: ShortArray = values

    @JvmField
    val `љ`: ShortArray = values
}
