// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** The languages the project asks the map and search for. */
enum class LanguageCode {
    EN_US,
}
