// Stand-in for CameraX (androidx.camera), not the real library: the force-close workaround's configured callback.
package androidx.camera.camera2.internal.compat.workaround;

import androidx.camera.camera2.internal.SynchronizedCaptureSession;

public class ForceCloseCaptureSession {
    public interface OnConfigured {
        void run(SynchronizedCaptureSession session);
    }
}
