/*
 * Runnable that defers one of seven two-argument static calls on Camera2CameraControlImpl's nested
 * classes, Camera2CameraImpl and FocusMeteringControl. Two untyped fields carry the arguments, and
 * the action number decides how they are cast. The creator must pair each action with matching
 * types; a wrong pairing surfaces as ClassCastException inside run(), on the thread that runs it
 * rather than the one that built it.
 */
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionConfig;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class a implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Object e;
    public final Object f;

    /**
     * The action is the middle argument here, whereas b takes it first and c takes it last.
     */
    public a(Object first, int action, Object second) {
        this.d = action;
        this.e = first;
        this.f = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For example, action 1 casts e to CameraCaptureCallback and f to CameraCaptureFailure,
        // while action 6 or any other value outside 0 to 5 reaches FocusMeteringControl.f with f
        // as a Completer.
        switch (this.d) {
            case 0:
                Camera2CameraControlImpl.CameraCaptureCallbackSet.c((CameraCaptureCallback) this.e, (CameraCaptureResult) this.f);
                return;
            case 1:
                Camera2CameraControlImpl.CameraCaptureCallbackSet.b((CameraCaptureCallback) this.e, (CameraCaptureFailure) this.f);
                return;
            case 2:
                Camera2CameraControlImpl.CameraControlSessionCallback.a((Camera2CameraControlImpl.CameraControlSessionCallback) this.e, (TotalCaptureResult) this.f);
                return;
            case 3:
                Camera2CameraImpl.b((SessionConfig.ErrorListener) this.e, (SessionConfig) this.f);
                return;
            case 4:
                Camera2CameraImpl.n((Surface) this.e, (SurfaceTexture) this.f);
                return;
            case 5:
                Camera2CameraImpl.q((Camera2CameraImpl) this.e, (String) this.f);
                return;
            default:
                FocusMeteringControl.f((FocusMeteringControl) this.e, (Completer) this.f);
                return;
        }
    }
}
