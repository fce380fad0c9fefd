package issues.ui

/** Going back from the existing issues list. */
object NavigateBack : NavigationEvent()
