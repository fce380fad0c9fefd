package com.melbevan.weldevex.feature.message.centre.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Calls of the message centre, beside the notification settings under v1/messageCentre. Non-2xx
 * statuses come back as a Response rather than throwing, so callers must check it.
 */
interface MessageService {

    @GET("v1/messageCentre/notifications")
    suspend fun getMessages(): Response<MessageResponse>

    @GET("v1/messageCentre/notifications/{id}")
    suspend fun getMessage(@Path("id") id: Long): Response<NotificationsItem>

    @GET("v1/messageCentre/notifications/{id}")
    suspend fun getMessageById(@Path("id") id: Long): Response<NotificationsItem>

    @PUT("v1/messageCentre/notifications/{id}/read")
    suspend fun putMessageStatusRead(@Path("id") id: Long): Response<Unit>
}
