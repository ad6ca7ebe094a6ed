/*
 * Runnable that hands a completer to either ZoomControl or Camera2CameraImpl, holding a target and
 * one value whose types depend on the action. Actions 0 and 1 read the target as a ZoomControl and
 * the value as a ZoomState. Every other action reads them as a Camera2CameraImpl and a String. A
 * mismatched pairing fails with ClassCastException only when run() executes.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class J implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Completer f;
    public final Object g;
    public final Object e;

    /**
     * The constructor takes target, completer, value, action, but the static calls receive
     * completer, target, value.
     */
    public J(Object target, Completer completer, Object value, int action) {
        this.d = action;
        this.e = target;
        this.f = completer;
        this.g = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                ZoomState zoomState = (ZoomState) this.g;
                ZoomControl zoomControl = (ZoomControl) this.e;
                ZoomControl.a(this.f, zoomControl, zoomState);
                break;
            case 1:
                ZoomState zoomState2 = (ZoomState) this.g;
                ZoomControl zoomControl2 = (ZoomControl) this.e;
                ZoomControl.b(this.f, zoomControl2, zoomState2);
                break;
            // Reached by 2 and by any value other than 0 or 1.
            default:
                String str = (String) this.g;
                Camera2CameraImpl camera2CameraImpl = (Camera2CameraImpl) this.e;
                Camera2CameraImpl.t(this.f, camera2CameraImpl, str);
                break;
        }
    }
}
