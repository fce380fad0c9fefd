/*
 * Models bottom sheet content as a sealed type, so a `when` over it can cover each case: a
 * stateless learn-more sheet, or EV threshold options carrying their ThresholdData.
 */
package com.melbevan.weldevex.feature.fleet.manager.model

import app.preview.ThresholdData

sealed class BottomSheetData {
    data object LearnMoreBottomSheet : BottomSheetData()
    data class EvThresholdOptionsBottomSheet(
        val thresholdBottomSheetData: ThresholdData
    ) : BottomSheetData()
}
