package b0

/** Default values of the experiments client configuration. */
object i_2 {

    /** The fallback variant: empty. */
    @JvmField
    val a = Variant()

    /** The initial variants: none. */
    @JvmField
    val b: Map<String, Variant> = emptyMap()

    /** Variants are read from local storage first. */
    @JvmField
    val c = VariantSource.LOCAL_STORAGE

    @JvmField
    val d = ServerZone.US
}
