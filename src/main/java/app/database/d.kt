package app.database

import java.io.File
import java.util.Properties

/**
 * A properties file of the analytics identity: [a] holds the loaded properties, [i] sets one and
 * writes them all back to [file].
 */
class d(@JvmField val a: Any?, private val file: File) {
    fun i(key: String, value: String) {
        val properties = a as Properties
        properties.setProperty(key, value)
        file.outputStream().use { properties.store(it, null) }
    }
}
