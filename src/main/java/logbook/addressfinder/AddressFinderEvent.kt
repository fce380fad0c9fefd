package logbook.addressfinder

/**
 * Events the logbook address finder screen sends to its view model.
 */
sealed class AddressFinderEvent
