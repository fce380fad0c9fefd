/*
 * Retrofit interface for this device's push-notification subscription, which can be registered,
 * replaced or deleted under one resource path. Each call suspends and returns the raw Response, so
 * callers check the status themselves.
 */
package app.notifications

import com.melbevan.weldevex.lib.network.post.PushNotificationsRequest
import com.melbevan.weldevex.lib.network.response.PushNotificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PushNotificationsApi {

    /**
     * Shares its path with registerDevice, but this form sends the request as the body instead of
     * as query parameters.
     */
    @POST("device/subscription/pushnotifications")
    suspend fun registerPushNotifications(
        @Body notificationsPost: PushNotificationsRequest
    ): Response<PushNotificationResponse>

    /** Subscribes the device token for pushes in the given locale. */
    @POST("device/subscription/pushnotifications")
    suspend fun registerDevice(
        @Query("deviceToken") deviceToken: String,
        @Query("locale") locale: String
    ): Response<PushNotificationResponse>

    /**
     * The subscription id is placed into the path; a success carries no body.
     */
    @DELETE("device/subscription/pushnotifications/{subscriptionId}")
    suspend fun deletePushNotifications(
        @Path("subscriptionId") subscriptionId: String
    ): Response<Unit>

    /**
     * Replaces the subscription named in the path with the request body.
     */
    @PUT("device/subscription/pushnotifications/{subscriptionId}")
    suspend fun updatePushNotifications(
        @Path("subscriptionId") subscriptionId: String,
        @Body request: PushNotificationsRequest
    ): Response<PushNotificationResponse>
}
