package terms.conditions

/**
 * One-off events of the terms and conditions screen.
 */
sealed class TermsConditionsEvent
