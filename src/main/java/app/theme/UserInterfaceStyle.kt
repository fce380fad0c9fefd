package app.theme

/** The light or dark mode the device shows, as reported to analytics. */
enum class UserInterfaceStyle {
    Light,
    Dark,
    Unknown
}
