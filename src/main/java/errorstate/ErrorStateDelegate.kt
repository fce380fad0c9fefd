package errorstate

/** The error-state delegate under the names the logbook export and productivity view models import; see [errorhandling.ErrorStateDelegate]. */
typealias ErrorStateDelegate = errorhandling.ErrorStateDelegate

typealias ErrorStateDelegateImpl = errorhandling.ErrorStateDelegateImpl

typealias ErrorStateHolder = errorhandling.ErrorStateDelegate

typealias ErrorStateHolderImpl = errorhandling.ErrorStateDelegateImpl
