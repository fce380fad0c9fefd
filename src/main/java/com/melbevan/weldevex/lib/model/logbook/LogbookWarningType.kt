/*
 * Two warning levels, parcelled by Entry under their constant names.
 */
package com.melbevan.weldevex.lib.model.logbook

enum class LogbookWarningType {
    SOON,
    NOW
}
