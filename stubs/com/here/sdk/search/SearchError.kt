// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.search

enum class SearchError {
    NO_RESULTS_FOUND,
}
