package navutils

import android.util.Base64
import util.toJsonString

/**
 * A navigation argument as the screens' toRoute functions write it: the URL-safe Base64 of its
 * JSON form.
 */
fun encodeArgument(value: Any?): String =
    Base64.encodeToString(value.toJsonString().toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
