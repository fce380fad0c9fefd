/*
 * Static helpers, each forwarding its arguments to one Android or Material call for cursor-anchor
 * line bounds or stylus handwriting setup.
 */
package app.serialization.support;

import android.view.inputmethod.CursorAnchorInfo;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class HandwritingHelper {
    public static void setLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        // Arguments pass through in left, top, right, bottom order, adding one visible line
        // rectangle to the builder.
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }

    public static void enableHandwriting(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static void setHandwritingOffsets(SearchBar searchBar, float f, float f2) {
        // Top and bottom offsets are fixed at zero, so only the left (f) and right (f2) edges of
        // the handwriting area are extended.
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
