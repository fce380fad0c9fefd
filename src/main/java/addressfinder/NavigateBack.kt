package addressfinder

import logbook.addressfinder.AddressFinderAction

/**
 * Leaves the address finder for the previous screen.
 */
object NavigateBack : AddressFinderAction()
