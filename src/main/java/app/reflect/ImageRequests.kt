package app.reflect

import android.content.Context
import coil.request.ImageRequest

/**
 * The request for a vehicle image: its address needs the user's access token, sent as a bearer
 * header, and the id of the application the image belongs to.
 */
fun imageRequest(context: Context, url: String, authToken: String, applicationId: String): ImageRequest =
    ImageRequest.Builder(context)
        .data(url)
        .addHeader("Authorization", "Bearer $authToken")
        .addHeader("Application-Id", applicationId)
        .build()
