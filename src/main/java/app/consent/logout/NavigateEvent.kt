package app.consent.logout

/**
 * Sent by the consent introduction screen once the user has chosen to continue to the consent
 * options.
 */
data object NavigateEvent
