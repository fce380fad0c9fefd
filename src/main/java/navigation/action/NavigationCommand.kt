package navigation.action

/** A command that the vehicle search screen hands to its navigation handler. */
abstract class NavigationCommand
