package filters

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.EvFilterChipType

/** Called with the chip's type and whether it is selected; the click handler that a [com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ChipData] holds. */
typealias FilterChipClickListener = (EvFilterChipType, Boolean) -> Unit
