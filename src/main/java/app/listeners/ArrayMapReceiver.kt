package app.listeners

import androidx.collection.ArrayMap

/** Takes one map of keys to values, e.g. one chunk of a larger lookup. */
interface ArrayMapReceiver {
    fun receive(map: ArrayMap<*, *>)
}
