package app.text

import java.util.Locale

/**
 * Single steps of key normalization.
 */
internal enum class KeyNormalizer : Function1<String, String?> {
    /** Lower-cases the key using `Locale.US`. */
    LOWER_CASE {
        override fun invoke(key: String): String = key.lowercase(Locale.US)
    },
    /** Keeps the key only if it starts with a letter from `a` to `z`, else yields null. */
    LETTER_START {
        // Checks only a-z, so apply LOWER_CASE first or keys starting upper-case yield null. An
        // empty key also yields null.
        override fun invoke(key: String): String? = key.takeIf { it.firstOrNull() in 'a'..'z' }
    },
    /** Replaces disallowed characters with `_`. */
    SANITIZE {
        // Upper-case letters fall outside the class and become `_` unless lowered first.
        override fun invoke(key: String): String =
            key.replace(Regex("[^a-z0-9_:./-]"), "_")
    },
    /** Removes a trailing `:`. */
    TRIM_COLON {
        override fun invoke(key: String): String =
            if (key.endsWith(':')) key.dropLast(1) else key
    },
    /** Truncates keys longer than 200 chars. */
    TRUNCATE {
        override fun invoke(key: String): String =
            if (key.length > 200) key.take(200) else key
    },
}
