/*
 * Finds the ImageLoader for the current composition. A loader provided through the composition
 * local wins. Otherwise one shared instance kept in ImageLoaders is created on first need and
 * returned to every later caller.
 */
package app.imageloader;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import imageload.factory.ImageLoaderFactory;
import imageload.loader.DefaultImageLoader;
import imageload.loader.ImageLoader;
import imageload.loader.ImageLoaders;

public abstract class ImageLoaderProvider {
    public static final DefaultImageScope defaultImageScope = new DefaultImageScope();

    // Uses the provided loader, else the shared one, created once under the lock.
    public static final ImageLoader imageLoader(Composer $composer) {
        ImageLoader loader = (ImageLoader) $composer.consume(ImageLoaderLocals.localImageLoader);
        if (loader == null) {
            Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The unlocked read returns fast once the instance exists. The second read under the
            // lock stops two threads that both saw null from each building a loader.
            loader = ImageLoaders.instance;
            if (loader == null) {
                synchronized (ImageLoaders.lock) {
                    loader = ImageLoaders.instance;
                    if (loader == null) {
                        context.getApplicationContext();
                        DefaultImageLoader newLoader = ImageLoaderFactory.newImageLoader(context);
                        loader = newLoader;
                        ImageLoaders.instance = newLoader;
                    }
                }
            }
        }
        return loader;
    }
}
