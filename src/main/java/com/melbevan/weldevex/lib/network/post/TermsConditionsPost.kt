/*
 * Moshi-serializable payload holding a list of version ID strings under the JSON key "versionIds".
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

@l_2(generateAdapter = true)
data class TermsConditionsPost(
    @i_2(name = "versionIds") val versionIds: List<String>
)
