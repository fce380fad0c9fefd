package geometry;

import android.graphics.PointF;

/**
 * A shared point that the drawing helpers reuse instead of allocating one per call.
 */
public final class PointDefaults {
    public static final PointF point = new PointF();

    private PointDefaults() {
    }
}
