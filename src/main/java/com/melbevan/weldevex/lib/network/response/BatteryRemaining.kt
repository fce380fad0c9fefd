/*
 * Holds battery level and remaining range, each with its own unit string; any field may be null.
 */
package com.melbevan.weldevex.lib.network.response

data class BatteryRemaining(val levelUnit: String? = null,
                            val level: Int? = null,
                            val rangeRemainingUnit: String? = null,
                            val rangeRemaining: Int? = null
)
