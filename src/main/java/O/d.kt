package O

/**
 * The old storages by database file name, so one file is opened once in the process.
 */
object d {
    @JvmField
    val a: MutableMap<String, c_2> = HashMap()
}
