package request

/** Thrown when a request has no data to load: the image loader's own exception. */
typealias NullDataException = coil.request.NullRequestDataException
