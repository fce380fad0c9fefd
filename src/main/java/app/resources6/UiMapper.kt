package app.resources6

/**
 * The mapper the vehicle inspection item is built with; [ResourceProviderHolder] is the one that
 * holds the texts' resource provider.
 */
interface UiMapper
