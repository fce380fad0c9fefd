package b0

/** Where a client reads its variants from first. */
enum class VariantSource {
    LOCAL_STORAGE,
    INITIAL_VARIANTS,
}
