package com.melbevan.weldevex.lib.network.post

import Da.i_2
import Da.l_2

@l_2(generateAdapter = true)
data class TermsConditionsPost(
    @i_2(name = "versionIds") val versionIds: List<String>
)
