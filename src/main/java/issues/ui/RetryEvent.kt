package issues.ui

/** The user asked to repeat the request that failed. */
object RetryEvent : EvmeTecUiEvent()
