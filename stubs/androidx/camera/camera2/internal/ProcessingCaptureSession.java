// Stand-in for CameraX (androidx.camera), not the real library: the processing capture session; each member records its call.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.CallLog;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class ProcessingCaptureSession extends CallLog {
    public static void b(DeferrableSurface surface) {
        surface.close();
    }

    public static ListenableFuture c(ProcessingCaptureSession session, SessionConfig sessionConfig, CameraDevice cameraDevice, SynchronizedCaptureSessionOpener opener, List surfaces) {
        session.note("c", sessionConfig, cameraDevice, opener, surfaces);
        return done(surfaces);
    }

    public static void d(ProcessingCaptureSession session) {
        session.note("d");
    }

    public static void e(ProcessingCaptureSession session) {
        session.note("e");
    }
}
