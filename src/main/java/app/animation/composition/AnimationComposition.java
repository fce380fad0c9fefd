/*
 * Holds a parsed animation's data as public fields that other code fills in and reads: image
 * assets, precomps, fonts, characters, layers, markers, frame range, frame rate and bounds. Beyond
 * storage, it records warnings, derives the duration from the frame range, rescales image assets
 * when the screen scale changes, and prints its layers as text.
 */
package app.animation.composition;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.model.layer.Layer;
import com.bumptech.glide.manager.q_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.CompositionUtils;
import util.WarningLogger;

public final class AnimationComposition {
    public final q_2 performanceTracker = new q_2(4);
    // Warnings reported through addWarning().
    public final HashSet warnings = new HashSet<>();
    public Map images;
    public Map precomps;
    public Map fonts;
    public SparseArrayCompat characters;
    public LongSparseArray layerMap;
    public List layers;
    public List markers;
    // Screen scale the images were last scaled for.
    public float scale;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public boolean hasDefaultBackground;
    public float frameRate;
    public int dependencyCount = 0;

    /**
     * Every message goes to WarningLogger, but the set keeps one copy of each distinct string, so
     * a repeated warning is logged again without growing the set.
     */
    public final void addWarning(String s) {
        WarningLogger.warning(s);
        warnings.add(s);
    }

    // Duration in milliseconds.
    public final float getDuration() {
        float startFrame = this.startFrame;
        float frameCount = this.endFrame - startFrame;
        float frameRate = this.frameRate;
        // The frame span divided by frames per second gives seconds, and times 1000 gives
        // milliseconds; the long cast cuts this to a whole number before it is returned as a
        // float. Example: startFrame 0, endFrame 90 and frameRate 30 give 3.0 s, so 3000. A
        // frameRate of 0 makes the quotient infinite or NaN, which the cast clamps.
        return (long) ((frameCount / frameRate) * 1000);
    }

    // Rescales the image assets when the screen scale changed since the last call.
    public final Map getScaledImages() {
        float newScale = CompositionUtils.screenScale();
        // Comparing with the stored scale means a repeat call at an unchanged scale returns the
        // map untouched.
        if (newScale != scale) {
            for (Map.Entry image : (Set<Map.Entry>) this.images.entrySet()) {
                Map map = this.images;
                String key = (String) image.getKey();
                ImageAsset newImage = (ImageAsset) image.getValue();
                // Sizes are multiplied by old scale over new scale and truncated to int. Example:
                // with scale 2 and new scale 3, a 300x150 asset becomes 200x100.
                float ratio = scale / newScale;
                int newWidth = (int) (newImage.width * ratio);
                int newHeight = (int) (newImage.height * ratio);
                String newDensity = newImage.density;
                String fileName = newImage.fileName;
                String dirName = newImage.dirName;
                ImageAsset newBitmapASset = new ImageAsset(fileName, newWidth, newHeight,  dirName,
                        newDensity);
                Bitmap bitmap = newImage.bitmap;
                // Only an asset whose bitmap is already loaded gets a resized bitmap; the others
                // get a replacement asset that carries just the new size.
                if (bitmap != null) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                    newBitmapASset.bitmap = bitmap;
                }
                // Each entry is replaced under its existing key, so the map keeps the same set of
                // keys.
                map.put(key, newBitmapASset);
            }
        }

        // Set after the loop, so the next call measures its ratio against the scale just applied.
        scale = newScale;

        return images;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");

        // The loop body is empty: the update clause appends each layer's text with a tab prefix,
        // in list order.
        for (Iterator iterator = layers.iterator(); iterator.hasNext(); sb.append(((Layer) iterator
                .next()).toString("\t"))) {

        }

        return sb.toString();
    }
}
