package com.melbevan.weldevex.model

/**
 * Data class to store the app's minimum version requirement.
 */
data class AppRequirements(val minVersionCode: Int)
