// Stand-in for CameraX (androidx.camera), not the real library: the capture session with workarounds; each member records its call.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class SynchronizedCaptureSessionImpl extends SynchronizedCaptureSessionBaseImpl {
    public static void f(SynchronizedCaptureSessionImpl impl, SynchronizedCaptureSession session) {
        impl.note("f", session);
    }

    public static void g(SynchronizedCaptureSessionImpl impl) {
        impl.note("g");
    }

    public static ListenableFuture h(SynchronizedCaptureSessionImpl impl, CameraDevice cameraDevice, SessionConfigurationCompat config, List surfaces) {
        impl.note("h", cameraDevice, config, surfaces);
        return done(null);
    }

    /** Records the request and returns its sequence number (the count of calls so far). */
    public static int i(SynchronizedCaptureSessionImpl impl, CaptureRequest request, CameraCaptureSession.CaptureCallback listener) {
        impl.note("i", request, listener);
        return impl.calls.size();
    }
}
