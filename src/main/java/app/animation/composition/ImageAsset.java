package app.animation.composition;

import android.graphics.Bitmap;

/** One image of an animation: its file, its size in pixels, its density and, once loaded, its bitmap. */
public final class ImageAsset {
    public final String fileName;
    public final int width;
    public final int height;
    public final String dirName;
    public final String density;
    public Bitmap bitmap;

    public ImageAsset(String fileName, int width, int height, String dirName, String density) {
        this.fileName = fileName;
        this.width = width;
        this.height = height;
        this.dirName = dirName;
        this.density = density;
    }
}
