package cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer as DeleteIssueContinuation
import imageload.RequestContext

/**
 * Keyer for [Uri] data.
 *
 * Adds the current night mode state to the key if [value] is an android resource uri.
 */
class UriCacheKeyer : DeleteIssueContinuation<Uri> {

    override fun key(value: Uri, requestContext: RequestContext): String {
        // Resource URIs can resolve differently in night mode, so the night bits of uiMode are
        // appended, e.g. "-32" when night mode is on. Other schemes key on the URI string alone.
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            value.toString() + '-' + (requestContext.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            value.toString()
        }
    }
}
