package logbook.addressfinder

/**
 * Navigation target of the address finder's back event.
 */
object NavigationTarget
