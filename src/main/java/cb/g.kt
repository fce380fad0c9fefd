package cb

/**
 * The entries of a class path jar that are served as resources: everything but class files, as
 * Okio's resource file system keeps them.
 */
object g {

    @JvmField
    val a: (i_2) -> Boolean = { entry -> !entry.canonicalPath.name.endsWith(".class", ignoreCase = true) }
}
