package androidx.camera.camera2.internal.compat;

/**
 * Runnable that forwards the stored wrapper and string to a static on
 * AvailabilityCallbackExecutorWrapper.
 */
public final class i_2 implements Runnable {
    public final int a;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper b;
    public final String c;

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects a. Any other value, including negatives, selects c.
        switch (this.a) {
            case 0:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.a(this.b, this.c);
                return;
            default:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.c(this.b, this.c);
                return;
        }
    }

    /**
     * The selector comes last here, after the wrapper and the string.
     */
    public i_2(CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper, String str, int i) {
        this.a = i;
        this.b = availabilityCallbackExecutorWrapper;
        this.c = str;
    }
}
