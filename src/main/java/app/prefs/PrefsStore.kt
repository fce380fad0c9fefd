/*
 * load reads the file under a lock on storage, decodes each entry and replaces values; persist
 * encodes values and rewrites the whole file. Because persist clears the file first, calling it
 * before load erases stored entries not yet in values.
 */
package app.prefs

import android.content.Context
import app.datetime.VehicleDateFormatter

// Key/value store kept in the SharedPreferences file named by namespace.
// Values are decoded on load and encoded to strings on persist; entries that fail are skipped.
class PrefsStore(
    val namespace: String,
    val storage: VehicleDateFormatter, // our SharedPreferences persistence class
    val decoder: (Any?) -> Any?,
    val encoder: (Any?) -> Any?,
    val onLoaded: (() -> Unit)?
) {

    val values = mutableMapOf<String, Any?>()
    var loaded = false

    fun load() {
        val raw = synchronized(storage) {
            val prefs = storage.context.getSharedPreferences(namespace, Context.MODE_PRIVATE)
            // Only String entries survive here, so other value types never reach decoder.
            prefs.all.mapNotNull { (k, v) -> if (v is String) k to v else null }.toMap()
        }
        val decoded = raw.mapNotNull { (k, v) ->
            try {
                // A null decoder result drops the key, just like a thrown exception.
                decoder(v)?.let { k to it }
            } catch (e: Exception) {
                null
            }
        }.toMap()
        // Clearing first makes keys removed from the file vanish from values too.
        values.clear()
        values.putAll(decoded)
        loaded = true
        // onLoaded runs after loaded is set, so it sees the new values.
        if (onLoaded != null) onLoaded.invoke()
    }

    fun persist() {
        val encoded = values.mapNotNull { (k, v) ->
            try {
                // A non-String encoder result throws ClassCastException inside the try and is
                // skipped like a failed encode.
                encoder(v)?.let { k to it as String }
            } catch (e: Exception) {
                null
            }
        }.toMap()
        synchronized(storage) {
            val prefs = storage.context.getSharedPreferences(namespace, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.clear()
            encoded.forEach { (k, v) -> editor.putString(k, v) }
            editor.commit()
        }
    }
}
