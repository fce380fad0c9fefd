package fleetdata

import android.content.Context
import com.melbevan.map.model.LanguageCodes
import app.analytics.identity.FleetDataCoordinator

/**
 * Collects the settings the map SDK is initialised with: option, language, context and keys. The
 * option is the search source whose third slot lazily makes the search engine.
 */
class FleetDataBuilder {

    var option: FleetDataCoordinator? = null

    var languageCode: LanguageCodes? = null

    var context: Context? = null

    var accessKeyId: String? = null

    var accessKeySecret: String? = null
}
