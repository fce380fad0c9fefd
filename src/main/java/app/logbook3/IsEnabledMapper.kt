/*
 * Function object that reduces a logbook status response to its enabled flag.
 */
package app.logbook3

import com.melbevan.weldevex.lib.model.logbook.LogbookStatusResponse

object IsEnabledMapper : (LogbookStatusResponse) -> Boolean {
    override fun invoke(response: LogbookStatusResponse): Boolean {
        return response.isEnabled
    }
}
