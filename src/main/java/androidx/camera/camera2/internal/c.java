/*
 * Runnable bound to a Camera2CameraImpl that runs one of four of its static methods with three
 * more values. Actions 0 to 2 read the values as a String, a SessionConfig and a UseCaseConfig,
 * and differ only in the method they reach. Any other action reads them as a CaptureSession, an
 * ImmediateSurface and an instance of class a, itself a Runnable in this package.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;

public final class c implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Camera2CameraImpl e;
    public final Object g;
    public final Object h;
    public final Object f;

    /**
     * first, second and third land in f, g and h; the fields are declared in a different order, so
     * match them by name, not position.
     */
    public c(Camera2CameraImpl camera, Object first, Object second, Object third, int action) {
        this.d = action;
        this.e = camera;
        this.f = first;
        this.g = second;
        this.h = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                Camera2CameraImpl.l(this.e, (String) this.f, (SessionConfig) this.g, (UseCaseConfig) this.h);
                return;
            case 1:
                Camera2CameraImpl.e(this.e, (String) this.f, (SessionConfig) this.g, (UseCaseConfig) this.h);
                return;
            case 2:
                Camera2CameraImpl.i(this.e, (String) this.f, (SessionConfig) this.g, (UseCaseConfig) this.h);
                return;
            // The call passes f before g and h, even though the locals are declared in the order
            // g, h, f.
            default:
                ImmediateSurface surface = (ImmediateSurface) this.g;
                a callback = (a) this.h;
                CaptureSession captureSession = (CaptureSession) this.f;
                Camera2CameraImpl.j(this.e, captureSession, surface, callback);
                return;
        }
    }
}
