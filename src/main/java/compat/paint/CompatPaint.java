/*
 * Paint subclass that applies alpha consistently across API levels and ignores text locale lists.
 */
package compat.paint;

import geometry.PointDefaults;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    public CompatPaint() {
    }

    public CompatPaint(int flags) {
        super(flags);
    }

    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, and the given mode becomes the transfer mode.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    /**
     * Clamps alpha to 0..255, so 300 becomes 255 and -5 becomes 0. Below API 30 the 0xFFFFFF mask
     * keeps the RGB bits unchanged.
     */
    @Override
    public final void setAlpha(int alpha) {
        if (Build.VERSION.SDK_INT < 30) {
            // Write the clamped alpha straight into the color's top byte
            int color = this.getColor();
            PointF point = PointDefaults.point;
            this.setColor(Math.max(0, Math.min(255, alpha)) << 24 | color & 16777215);
        } else {
            PointF point = PointDefaults.point;
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }

    }

    /**
     * The empty body means locale lists passed in have no effect on this paint.
     */
    @Override
    public final void setTextLocales(LocaleList locales) {
    }
}
