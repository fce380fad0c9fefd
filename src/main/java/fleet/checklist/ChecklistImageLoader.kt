/*
 * Turns checklist image ids into authorised download details, pairing each built URL with the
 * current access token.
 */
package fleet.checklist

import app.config4.ConfigProvider
import authdata.AuthorizationRepositoryImpl
import authorization.AuthorizationRepository
import com.melbevan.weldevex.feature.fleet.health.status.model.ImageDetails

class ChecklistImageLoader(
    private val configProvider: ConfigProvider,
    authorizationRepository: AuthorizationRepositoryImpl
) {
    private val authorizationRepository: AuthorizationRepository = authorizationRepository

    suspend fun loadImageDetails(issueId: String, imageIds: List<String>, vehicleId: String): List<ImageDetails> {
        val accessToken = authorizationRepository.getAccessToken()
        // A null or empty token yields an empty list, whatever ids were given.
        return if (accessToken.isNullOrEmpty()) {
            emptyList()
        } else {
            // One entry per id, in order, with duplicates kept; for example issue 7, image a1 and
            // vehicle v9 give the base URL plus vehicle/checklist/issue/7/images/a1?vehicleId=v9.
            imageIds.map { imageId ->
                ImageDetails(
                    url = "${configProvider.getApiBaseUrl()}" +
                        "vehicle/checklist/issue/${issueId}/images/${imageId}?vehicleId=$vehicleId",
                    token = accessToken
                )
            }
        }
    }
}
