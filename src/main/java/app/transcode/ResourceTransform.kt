package app.transcode

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import resource.Resource2

/**
 * Wraps a bitmap resource; the drawable is built from it each time get is called.
 */
class ResourceTransform(
    private val resources: Resources,
    private val bitmapResource: Resource2
) : Resource2 {

    override fun get(): Any = BitmapDrawable(resources, bitmapResource.get() as Bitmap)
}
