package com.melbevan.weldevex.lib.network.response

import json.JsonField
import json.JsonModel

@JsonModel(generateAdapter = true)
data class ImagesDetails(
    @JsonField(name = "issueType") val issueType: String,
    @JsonField(name = "id") val id: String,
)
