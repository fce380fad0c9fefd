package navigation.action

import com.melbevan.weldevex.lib.model.navigation.MiteNexArgs

/**
 * Navigation command that carries MiteNexArgs to the search view.
 */
data class NavigateToSearchView(
    val args: MiteNexArgs
) : NavigationCommand()
