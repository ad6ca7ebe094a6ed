/*
 * Wraps a CaptureConfig and an action number in a Runnable, so the chosen static handler runs with
 * that config on whichever thread calls run().
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

public final class C implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final CaptureConfig e;

    public C(CaptureConfig captureConfig, int action) {
        this.d = action;
        this.e = captureConfig;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Actions 0 and 1 go to ProcessingCaptureSession$2 and action 2 goes to
        // ProcessingCaptureSession$3.a; any other value, for example 3 or -1, falls to
        // ProcessingCaptureSession$3.b.
        switch (this.d) {
            case 0:
                ProcessingCaptureSession$2.a(this.e);
                break;
            case 1:
                ProcessingCaptureSession$2.b(this.e);
                break;
            case 2:
                ProcessingCaptureSession$3.a(this.e);
                break;
            default:
                ProcessingCaptureSession$3.b(this.e);
                break;
        }
    }
}
