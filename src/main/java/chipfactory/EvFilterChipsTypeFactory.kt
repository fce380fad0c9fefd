package chipfactory

/** Tells which battery filter chips to offer, under the name the chip mapper is built with. */
typealias EvFilterChipsTypeFactory = battery.filter.ChipSetMapper
