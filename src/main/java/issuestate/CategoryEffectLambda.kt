package issuestate

/**
 * Reported-issue state mapper of the existing-issues screen, as its view model takes it; the view
 * model builds its reported-issue states itself and calls nothing on it.
 */
class CategoryEffectLambda
