// Stand-in for CameraX (androidx.camera), not the real library: the processing session's capture callback 3; records each step on the capture configuration.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;

public class ProcessingCaptureSession$3 {
    public static void a(CaptureConfig captureConfig) {
        captureConfig.note("ProcessingCaptureSession$3.a");
    }

    public static void b(CaptureConfig captureConfig) {
        captureConfig.note("ProcessingCaptureSession$3.b");
    }
}
