package com.melbevan.map.model

/**
 * Languages for map labels and search results.
 */
enum class LanguageCodes {
    EN_US
}
