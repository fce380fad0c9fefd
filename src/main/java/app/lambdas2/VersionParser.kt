/*
 * Turns a version string into a SemanticVersion or configures a JsonBuilder, with one shared
 * instance per kind.
 */
package app.lambdas2

import kotlinx.serialization.json.JsonBuilder

/**
 * Kind 0 parses a version string; any other kind sets flags on a JsonBuilder.
 */
class VersionParser(val kind: Int) : (Any?) -> Any? {

    override fun invoke(version: Any?): Any? {
        return when(kind){
            // Example: "1.2" gives SemanticVersion(1, 2, 0, null), and "1.2.3-rc.1" gives patch 3
            // with group 5 holding "-rc.1", hyphen included; a suffix is accepted only after a
            // patch number, and a non-matching string returns null.
            0 -> {
                (version as String).let { requestedVersion ->
                    Regex("(\\d+)\\.(\\d+)(\\.(\\d+)(-(([-\\w]+\\.?)*))?)?$").matchEntire(requestedVersion)
                        ?.groupValues
                        ?.let {
                            // Digits too long for an Int give null here, and the whole result
                            // becomes null.
                            val major = it[1].toIntOrNull()
                            val minor = it[2].toIntOrNull()
                            if (major != null && minor != null) {
                                val previewNumber = it[5]
                                SemanticVersion(
                                    major,
                                    minor,
                                    it[4].toIntOrNull() ?: 0,
                                    if (previewNumber.isNotEmpty()) previewNumber else null
                                )
                            } else null
                        }
                }
            }
            else -> {
                // The builder is changed in place, and the branch returns Unit.
                version as JsonBuilder
                version.ignoreUnknownKeys = true
                version.isLenient = true
                version.coerceInputValues = true
                version.explicitNulls = false
                Unit
            }
        }

    }

    companion object {
        @JvmField
        val PARSER: VersionParser = VersionParser(0)
        @JvmField
        val JSON_CONFIG: VersionParser = VersionParser(1)
    }
}
