/*
 * Wraps a Camera2CameraImpl so it can act as a surface-reset callback, which always calls
 * Camera2CameraImpl.p, and as a resolver whose target method depends on the action number.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class e implements Resolver, MeteringRepeatingSession.SurfaceResetCallback {
    public final Camera2CameraImpl e;
    // Selects which call attachCompleter() makes.
    public final int d;

    public e(Camera2CameraImpl camera, int action) {
        this.d = action;
        this.e = camera;
    }

    @Override // androidx.camera.camera2.internal.MeteringRepeatingSession.SurfaceResetCallback
    public void onSurfaceReset() {
        Camera2CameraImpl.p(this.e);
    }

    @Override // unnamed.tc
    public Object attachCompleter(Completer completer) {
        // Label order does not matter in a switch: 2 still reaches h although it is listed after
        // default, and 1 and every value other than 0 and 2 reach m.
        switch (this.d) {
            case 0:
                return Camera2CameraImpl.a(this.e, completer);
            case 1:
            default:
                return Camera2CameraImpl.m(this.e, completer);
            case 2:
                return Camera2CameraImpl.h(this.e, completer);
        }
    }
}
