package Ka

import android.content.Context

/** A store over the application [context], chosen by [kind]; kind 3 is an experiments client's variant store. */
class a_2(@JvmField val context: Context, kind: Int) {

    init {
        require(kind == 3) { "Unknown store kind $kind" }
    }
}
