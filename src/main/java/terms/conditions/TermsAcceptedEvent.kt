package terms.conditions

/**
 * The user has accepted the terms, or was already past them, and may go on into the app.
 */
data object TermsAcceptedEvent : TermsConditionsEvent()
