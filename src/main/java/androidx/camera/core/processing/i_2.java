package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.internal.BackupHdrProfileEncoderProfilesProvider;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import java.util.List;

/**
 * Function whose a selects how the input becomes the result. 0 builds a new
 * DefaultSurfaceProcessor from a DynamicRange, 1 and 2 hand the input to static helpers, and 3 or
 * any other value passes it on as a Long.
 */
public final class i_2 implements Function {
    public final int a;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.a;
        if (i == 0) {
            // Each call with a of 0 creates a fresh processor.
            return new DefaultSurfaceProcessor((DynamicRange) obj);
        }
        if (i == 1) {
            return BackupHdrProfileEncoderProfilesProvider.a((EncoderProfilesProxy.VideoProfileProxy) obj);
        }
        if (i == 2) {
            return WorkSpec.a((List) obj);
        }
        return PreferenceUtils.a((Long) obj);
    }

    public i_2(int i) {
        this.a = i;
    }
}
