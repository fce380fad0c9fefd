package app.imagerequest

import android.content.Context
import coil.request.ImageRequest

/**
 * The request for an image whose address needs the user's access token, sent as a bearer header,
 * and the application id.
 */
fun buildRequest(context: Context, url: String, token: String, applicationId: String): ImageRequest =
    ImageRequest.Builder(context)
        .data(url)
        .addHeader("Authorization", "Bearer $token")
        .addHeader("Application-Id", applicationId)
        .build()
