// Stand-in for CameraX (androidx.camera), not the real library: a capture callback; each event it gets is recorded.
package androidx.camera.core.impl;

import androidx.camera.core.impl.utils.CallLog;

public class CameraCaptureCallback extends CallLog {
    public void onCaptureCompleted(CameraCaptureResult result) {
        note("onCaptureCompleted", result);
    }

    public void onCaptureFailed(CameraCaptureFailure failure) {
        note("onCaptureFailed", failure);
    }

    public void onCaptureCancelled() {
        note("onCaptureCancelled");
    }
}
