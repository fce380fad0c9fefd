package d0

/**
 * Base of the serial descriptor kinds, each told apart by [kind]. Its companion holds the logger
 * of the experiments clients.
 */
abstract class e(@JvmField val kind: Int) {

    companion object {
        /** The logger the experiments clients write to; none until one is set. */
        @JvmField
        var c: coil.util.k_2? = null
    }
}
