/*
 * Fetches data from the repository and maps the result through AlertBadgeMapping, which is built
 * with this fetcher instance.
 */
package app.logout

import app.config4.ConfigProvider
import app.core.MultiTypeHolder
import app.logout.AlertBadgeMapping as ResponseMappingLambda
import com.melbevan.weldevex.lib.model.map

class ResultFetcher(
    private val repository: MultiTypeHolder,
    val configProvider: ConfigProvider
) {
     suspend fun fetch() = repository.fetchData().map(ResponseMappingLambda(this))
}
