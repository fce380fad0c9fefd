package indicator

/** The colour a health item's level is shown in. */
enum class Severity {
    GREEN,
    ORANGE,
    RED,
    NEUTRAL
}
