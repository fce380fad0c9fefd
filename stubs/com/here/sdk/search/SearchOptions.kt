// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.search

import com.here.sdk.core.LanguageCode

class SearchOptions {
    @JvmField
    var languageCode: LanguageCode? = null

    @JvmField
    var maxItems: Int? = null
}
