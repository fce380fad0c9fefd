package navigation.action

/** The vehicle search asks to open the VIN scanner. */
data object VinScannerNavigation : NavigationCommand()

/** The vehicle search asks to go back to the previous screen. */
data object NavigateBack : NavigationCommand()

/** The vehicle search asks to go to the login screen. */
data object NavigateToLogin : NavigationCommand()
