package productivitystate

/** Where the productivity screen's load stands: not loaded yet, or loaded. */
enum class ProductivityStatus {
    INITIAL,
    LOADED
}
