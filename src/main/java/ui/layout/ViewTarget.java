package ui.layout;

import android.view.View;
import android.view.ViewGroup;

import size.Size;

/**
 * Sizes an image to the view that shows it: the view's laid-out size less its padding.
 */
public class ViewTarget {
    public final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    /**
     * Null while either side is not known yet; a wrap-content side is undefined.
     */
    public final Size currentSize() {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        com.bumptech.glide.d width = dimension(params != null ? params.width : -1, this.view.getWidth(),
                this.view.getPaddingLeft() + this.view.getPaddingRight());
        if (width == null) {
            return null;
        }
        com.bumptech.glide.d height = dimension(params != null ? params.height : -1, this.view.getHeight(),
                this.view.getPaddingTop() + this.view.getPaddingBottom());
        if (height == null) {
            return null;
        }
        return new Size(width, height);
    }

    private static com.bumptech.glide.d dimension(int paramSize, int viewSize, int paddingSize) {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return UndefinedDimension.instance;
        }
        int insetParamSize = paramSize - paddingSize;
        if (insetParamSize > 0) {
            return new PixelDimension(insetParamSize);
        }
        int insetViewSize = viewSize - paddingSize;
        if (insetViewSize > 0) {
            return new PixelDimension(insetViewSize);
        }
        return null;
    }
}
