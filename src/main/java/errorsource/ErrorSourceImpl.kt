package errorsource

import javax.inject.Inject

/** The error delegate of a view model. */
open class ErrorSourceImpl @Inject constructor() : ErrorSource
