package app.locations

/**
 * What an address search needs: the source that holds the search engine and the language the
 * results come in.
 */
class LocationSearchConfig(
    @JvmField val searchDataSource: Any?,
    @JvmField val languageCode: Any?
)
