/*
 * Binds a SynchronizedCaptureSessionBaseImpl and a SynchronizedCaptureSession to an action number,
 * so that run() later forwards both unchanged to one of two static methods of
 * SynchronizedCaptureSessionBaseImpl.
 */
package androidx.camera.camera2.internal;

public final class D implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final SynchronizedCaptureSession f;
    public final SynchronizedCaptureSessionBaseImpl e;

    public D(SynchronizedCaptureSessionBaseImpl sessionImpl, SynchronizedCaptureSession session, int action) {
        this.d = action;
        this.e = sessionImpl;
        this.f = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects c and every other value, such as 1 or 5, selects a; both receive e before
        // f.
        switch (this.d) {
            case 0:
                SynchronizedCaptureSessionBaseImpl.c(this.e, this.f);
                break;
            default:
                SynchronizedCaptureSessionBaseImpl.a(this.e, this.f);
                break;
        }
    }
}
