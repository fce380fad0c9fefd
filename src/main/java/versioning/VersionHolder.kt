package versioning

/**
 * Holds a version name that can be read and replaced.
 */
interface VersionHolder {
    fun getVersion(): String

    fun setVersion(value: String)
}
