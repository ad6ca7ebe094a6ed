// Stand-in for CameraX (androidx.camera), not the real library: the burst capture callback's sequence-finished callback.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

public class CameraBurstCaptureCallback {
    public interface CaptureSequenceCallback {
        void onCaptureSequenceCompletedOrAborted(CameraCaptureSession session, int sequenceId, boolean isAborted);
    }
}
