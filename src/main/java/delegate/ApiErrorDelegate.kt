package delegate

/** The API-error calls a view model hands to its delegate. */
interface ApiErrorDelegate
