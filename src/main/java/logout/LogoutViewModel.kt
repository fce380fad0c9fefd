package logout

import androidx.lifecycle.LiveData

/**
 * Logout shared by the screens' view models, which delegate to LogoutViewModelImpl.
 */
interface LogoutViewModel {
    val logoutEvent: LiveData<LogoutEvent>

    fun logout()
}
