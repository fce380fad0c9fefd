package screenstate

/** What a vehicle health details screen shows. */
enum class ScreenStates {
    LOADING,
    CONTENT,
    NO_DATA,
    ERROR
}
