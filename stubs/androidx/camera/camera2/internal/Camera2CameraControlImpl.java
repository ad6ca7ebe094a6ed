// Stand-in for CameraX (androidx.camera), not the real library: the camera control's callback set and session callback.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

import java.util.ArrayList;
import java.util.List;

public class Camera2CameraControlImpl {
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult totalCaptureResult);
    }

    public static class CameraCaptureCallbackSet {
        public static void a(CameraCaptureCallback callback) {
            callback.onCaptureCancelled();
        }

        public static void b(CameraCaptureCallback callback, CameraCaptureFailure failure) {
            callback.onCaptureFailed(failure);
        }

        public static void c(CameraCaptureCallback callback, CameraCaptureResult result) {
            callback.onCaptureCompleted(result);
        }
    }

    /** Hands each result to its listeners; a listener that returns true is done and is dropped. */
    public static class CameraControlSessionCallback {
        public final List<CaptureResultListener> listeners = new ArrayList<>();

        public static void a(CameraControlSessionCallback callback, TotalCaptureResult result) {
            callback.listeners.removeIf(listener -> listener.onCaptureResult(result));
        }
    }
}
