package routing

/** Navigates away from the existing-issues screen. */
interface Navigator
