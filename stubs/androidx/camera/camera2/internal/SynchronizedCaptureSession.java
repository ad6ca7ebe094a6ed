// Stand-in for CameraX (androidx.camera), not the real library: a capture session; close() is recorded.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.CallLog;

public class SynchronizedCaptureSession extends CallLog {
    public void close() {
        note("close");
    }
}
