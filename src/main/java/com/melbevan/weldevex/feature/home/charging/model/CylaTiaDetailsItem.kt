package com.melbevan.weldevex.feature.home.charging.model

data class CylaTiaDetailsItem(
    val uiType: CylaTiaDetailsUiType,
    val onClick: (() -> Unit)? = null
)
