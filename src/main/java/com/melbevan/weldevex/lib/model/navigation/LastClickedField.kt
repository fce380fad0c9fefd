package com.melbevan.weldevex.lib.model.navigation

/**
 * Which location of a trip, start or end, was last clicked.
 */
enum class LastClickedField {
    START,
    END
}
