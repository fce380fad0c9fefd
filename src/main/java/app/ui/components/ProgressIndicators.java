/*
 * Composable that shows a round-capped circular progress indicator when showProgress is true and
 * draws nothing otherwise. Change bits for each parameter are collected into $dirty, the body is
 * skipped when every slot reports unchanged, defaults are filled in between startDefaults and
 * endDefaults, and the end scope reruns the function through ThemedContentLambda.
 */
package app.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.unit.Dp;

import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme;

public abstract class ProgressIndicators {

    public static final void showCircularProgress(boolean showProgress, Dp size, long color, float strokeWidth, Composer changed, int defaultsInvalid, int widthDefaultsInvalid) {
        Composer changed2 = changed.startRestartGroup(373185689);
        //bits 1, 4 and 8 of the default mask mark showProgress, color and strokeWidth as defaulted
        int showProgressDefault = widthDefaultsInvalid & 1;
        // Each parameter owns a three-bit slot of defaultsInvalid: 0xe showProgress, 0x70 size,
        // 0x380 color, 0x1c00 strokeWidth; a zero slot means the caller gave no information, so
        // the composer compares the value itself.
        int $dirty;
        if (showProgressDefault != 0) {
            $dirty = defaultsInvalid | 6;
        } else if ((defaultsInvalid & 0xe) == 0) {
            $dirty = (changed2.changed(showProgress) ? 4 : 2) | defaultsInvalid;
        } else {
            $dirty = defaultsInvalid;
        }
        if ((defaultsInvalid & 0x70) == 0) {
            $dirty |= changed2.changed(size) ? 32 : 16;
        }
        if ((defaultsInvalid & 0x380) == 0) {
            // A defaulted color is marked unchanged (128) without comparing, since its value comes
            // from the theme below.
            $dirty |= (widthDefaultsInvalid & 4) == 0 && changed2.changed(color) ? 256 : 128;
        }
        int strokeWidthDefault = widthDefaultsInvalid & 8;
        if (strokeWidthDefault != 0) {
            $dirty |= 0xc00;
        } else if ((defaultsInvalid & 0x1c00) == 0) {
            $dirty |= changed2.changed(strokeWidth) ? 2048 : 1024;
        }
        // 0x16db keeps each slot's check bits, and 1170 is 2 + 16 + 128 + 1024, every slot
        // unchanged; a defaulted strokeWidth (0xc00) still leaves 1024 under the mask, so it does
        // not block skipping.
        if (($dirty & 0x16db) == 1170 && changed2.getSkipping()) {
            changed2.skipToGroupEnd();
        } else {
            changed2.startDefaults();
            // When bit 1 of defaultsInvalid is set and the composer reports defaults still valid,
            // the earlier defaults stand and none are recomputed.
            if ((defaultsInvalid & 1) != 0 && !changed2.getDefaultsInvalid()) {
                changed2.skipToGroupEnd();
                if ((widthDefaultsInvalid & 4) != 0) {
                    $dirty &= ~0x380;
                }
            } else {
                if (showProgressDefault != 0) {
                    showProgress = true;
                }
                if ((widthDefaultsInvalid & 4) != 0) {
                    FordTheme.INSTANCE.getClass();
                    color = FordTheme.getColors(changed2).progressIndicator;
                    $dirty &= ~0x380;
                }
                if (strokeWidthDefault != 0) {
                    // Example: with bits 1 and 8 set in widthDefaultsInvalid, showProgress becomes
                    // true and strokeWidth 4dp, while the passed color is kept.
                    strokeWidth = Dp.constructor_impl(4);
                }
            }
            changed2.endDefaults();
            if (showProgress) {
                Modifier modifier;
                if (size != null) {
                    size.unbox_impl();
                    modifier = SizeKt.size_3ABfNKs(Modifier.Companion, size.unbox_impl());
                    if (modifier == null) {
                        modifier = Modifier.Companion;
                    }
                } else {
                    modifier = Modifier.Companion;
                }
                // Shifting $dirty right by three moves the color and strokeWidth slots onto the
                // indicator's second and third parameters.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(modifier, color,
                        strokeWidth, 0L, StrokeCap.Companion.getRound_KaPHkGw(),
                        changed2, $dirty >> 3 & 0x3f0, 8);
            }
        }
        ScopeUpdateScope endRestartGroup = changed2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ThemedContentLambda(showProgress, size, color, strokeWidth, defaultsInvalid, widthDefaultsInvalid));
        }
    }
}
