/*
 * Fetches the user's details and returns their role, or UserRole.UNKNOWN when the details request
 * fails.
 */
package app.user.role

import app.user.details.GetUserDetailsUseCase
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.user.UserRole

class UserRoleResolver(
    private val userDetailsRepository: GetUserDetailsUseCase,
) {

    /**
     * Callers cannot tell a failed lookup from an unknown role.
     */
    suspend fun getUserRole(): UserRole = when (val details = userDetailsRepository.getUserDetails()) {
        is ResultType.Success -> {
            details.data.userRole
        }
        is ResultType.Error -> UserRole.UNKNOWN
    }
}
