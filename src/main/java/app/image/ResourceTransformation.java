/*
 * Cache-keyed transform that maps one Resource2 to another at a target width and height.
 */
package app.image;

import android.content.Context;

import resource.Resource2;

@SuppressWarnings("unused")
public interface ResourceTransformation extends CacheKey {
  Resource2 transform(Context context, Resource2 resource, int width, int height);
}
