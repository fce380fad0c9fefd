package logbook.addressfinder

import ui.UiEvent

/**
 * Events the logbook address finder screen sends to its view model.
 */
sealed class AddressFinderEvent : UiEvent
