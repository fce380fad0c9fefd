package fragmentext

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** The value stored under [key] on [fragment]'s current back stack entry, or null. */
fun getNavigationResult(fragment: Fragment, key: String): Any? =
    NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle?.get<Any>(key)

/** Stores [value] under [key] on [fragment]'s current back stack entry. */
fun setNavigationResult(fragment: Fragment, key: String, value: Any?) {
    NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle?.set(key, value)
}
