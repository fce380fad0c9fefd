package fleetdata

import android.content.Context
import com.melbevan.map.model.LanguageCodes
import geocoding.GeoCoderOption

/** Collects the settings the map SDK is initialised with: option, language, context and keys. */
class FleetDataBuilder {

    var option: GeoCoderOption? = null

    var languageCode: LanguageCodes? = null

    var context: Context? = null

    var accessKeyId: String? = null

    var accessKeySecret: String? = null
}
