package app.lambdas2

/** A version number as [VersionParser] reads it: "1.2.3-beta.1" gives 1, 2, 3 and "-beta.1". */
data class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val preRelease: String?,
)
