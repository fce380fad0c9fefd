package alverio

/** The fleet module instance the component is built with. */
class FleetModule
