/*
 * Runnable pairing a Camera2CameraImpl with a completer. When run() is called, it hands both to
 * Camera2CameraImpl.k for action 0 or Camera2CameraImpl.c for any other action. The camera always
 * goes first, and the same completer instance is passed whichever path is taken.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class d implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Camera2CameraImpl e;
    public final Completer f;

    public d(Camera2CameraImpl camera, Completer completer, int action) {
        this.d = action;
        this.e = camera;
        this.f = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                Camera2CameraImpl.k(this.e, this.f);
                break;
            default:
                Camera2CameraImpl.c(this.e, this.f);
                break;
        }
    }
}
