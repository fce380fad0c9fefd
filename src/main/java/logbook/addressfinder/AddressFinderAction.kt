package logbook.addressfinder

/**
 * Navigation the logbook address finder view model publishes.
 */
abstract class AddressFinderAction
