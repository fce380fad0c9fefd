package com.melbevan.weldevex.feature.fleet.health.status.model

/** One image of an issue: the address it is loaded from and the access token the request sends. */
data class ImageDetails(
    val url: String,
    val token: String
)
