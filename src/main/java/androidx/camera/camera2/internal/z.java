/*
 * Runnable that calls ProcessingCaptureSession.d on the stored session for action 0 and
 * ProcessingCaptureSession.e for any other action, needing no arguments at run time.
 */
package androidx.camera.camera2.internal;

public final class z implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final ProcessingCaptureSession e;

    public z(ProcessingCaptureSession processingCaptureSession, int action) {
        this.d = action;
        this.e = processingCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For example, action 1 or -1 reaches e; only an exact 0 reaches d.
        switch (this.d) {
            case 0:
                ProcessingCaptureSession.d(this.e);
                break;
            default:
                ProcessingCaptureSession.e(this.e);
                break;
        }
    }
}
