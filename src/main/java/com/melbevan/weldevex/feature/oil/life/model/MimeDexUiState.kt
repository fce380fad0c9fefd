/*
 * Holds the screen state for a MimeDex reading, built either as a hidden default or from a MimeDex
 * model.
 */
package com.melbevan.weldevex.feature.oil.life.model

import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator

data class MimeDexUiState(
    val mimeDexIndicator: MimeDexIndicator,
    val level: Int?,
    val levelSoon: Int,
    val levelNow: Int,
    val isVisible: Boolean
) {
    companion object {
        /**
         * Default state: indicator UNAVAILABLE, no level, both alert levels set to -1, and hidden.
         */
        fun initial() = MimeDexUiState(
            mimeDexIndicator = MimeDexIndicator.UNAVAILABLE,
            level = null,
            levelSoon = -1,
            levelNow = -1,
            isVisible = false,
        )

        /**
         * Copies the model's fields directly; the state is visible only for HIGH or MEDIUM, and
         * any other indicator, including UNAVAILABLE, hides it.
         */
        fun MimeDex.toScreenData() = MimeDexUiState(
            mimeDexIndicator = indicatorLevel,
            level = oilLevel,
            levelSoon = alertSoon,
            levelNow = alertNow,
            isVisible = indicatorLevel == MimeDexIndicator.HIGH
                    || indicatorLevel == MimeDexIndicator.MEDIUM
        )
    }
}
