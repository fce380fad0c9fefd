package androidx.camera.camera2.internal.compat;

/**
 * Runnable that hands the stored camera id to the wrapper's wrapped availability callback.
 */
public final class i_2 implements Runnable {
    public final int a;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper b;
    public final String c;

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 reports the camera available. Any other value, including negatives, reports it
        // unavailable.
        switch (this.a) {
            case 0:
                this.b.mWrappedCallback.onCameraAvailable(this.c);
                return;
            default:
                this.b.mWrappedCallback.onCameraUnavailable(this.c);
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
