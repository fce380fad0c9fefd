package app.navigation5

/**
 * Handed to the view models that read their navigation arguments from the SavedStateHandle.
 */
class NavArgsDecoder
