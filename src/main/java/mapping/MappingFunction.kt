package mapping

import app.datasource.AppDataHelper
import app.notify.NotificationHelper as Mapper

/**
 * A mapping step of a repository's result, chosen by [kind]; 17 maps the terms and conditions the
 * network returned with the mapper the owning helper holds.
 */
class MappingFunction(private val owner: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> ((owner as AppDataHelper).secondary as Mapper).map(value)
        else -> throw IllegalStateException("Unknown mapping kind: $kind")
    }
}
