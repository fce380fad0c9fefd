package app.garsanex.coroutines

/**
 * The kind of remote command a bottom sheet is opened for.
 */
enum class CommandType {
    LOCK_UNLOCK,
    CLIMATE
}
