package terms.conditions

/** The user logged out while on the terms; the screen leaves for the login. */
data object TermsNavigationEvent : TermsConditionsEvent()
