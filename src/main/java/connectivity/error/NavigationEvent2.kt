package connectivity.error

/** A screen that the start-up flow opens once the user is signed in. */
sealed class NavigationEvent2
