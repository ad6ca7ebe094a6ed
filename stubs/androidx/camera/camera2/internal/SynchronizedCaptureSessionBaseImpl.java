// Stand-in for CameraX (androidx.camera), not the real library: the base capture session; each member records its call.
package androidx.camera.camera2.internal;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class SynchronizedCaptureSessionBaseImpl extends SynchronizedCaptureSession {
    public static void a(SynchronizedCaptureSessionBaseImpl impl, SynchronizedCaptureSession session) {
        impl.note("a", session);
    }

    public static Object b(SynchronizedCaptureSessionBaseImpl impl, List surfaces, CameraDeviceCompat device, SessionConfigurationCompat config, Completer completer) {
        impl.note("b", surfaces, device, config, completer);
        return "SynchronizedCaptureSessionBaseImpl.b";
    }

    public static void c(SynchronizedCaptureSessionBaseImpl impl, SynchronizedCaptureSession session) {
        impl.note("c", session);
    }

    public static ListenableFuture d(SynchronizedCaptureSessionBaseImpl impl, List deferrableSurfaces, List surfaces) {
        impl.note("d", deferrableSurfaces, surfaces);
        return done(surfaces);
    }

    public static void e(SynchronizedCaptureSessionBaseImpl impl) {
        impl.note("e");
    }
}
