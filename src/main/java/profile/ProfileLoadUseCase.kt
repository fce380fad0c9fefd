package profile

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.user.UserDetails

/** Loads the signed-in user's profile. */
interface ProfileLoadUseCase {
    suspend fun load(): ResultType<UserDetails>
}
