// Stand-in for CameraX (androidx.camera), not the real library: the camera; each member records its call, the void ones holding a completer complete it.
package androidx.camera.camera2.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.ArrayList;

public class Camera2CameraImpl extends CallLog {
    public static Object a(Camera2CameraImpl camera, Completer completer) {
        camera.note("a", completer);
        return "Camera2CameraImpl.a";
    }

    public static void b(SessionConfig.ErrorListener listener, SessionConfig sessionConfig) {
        listener.onError(sessionConfig);
    }

    public static void c(Camera2CameraImpl camera, Completer completer) {
        camera.note("c", completer);
        completer.set(null);
    }

    public static void e(Camera2CameraImpl camera, String id, SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        camera.note("e", id, sessionConfig, useCaseConfig);
    }

    public static void f(Camera2CameraImpl camera, ArrayList list) {
        camera.note("f", list);
    }

    public static void g(Camera2CameraImpl camera) {
        camera.note("g");
    }

    public static Object h(Camera2CameraImpl camera, Completer completer) {
        camera.note("h", completer);
        return "Camera2CameraImpl.h";
    }

    public static void i(Camera2CameraImpl camera, String id, SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        camera.note("i", id, sessionConfig, useCaseConfig);
    }

    public static void j(Camera2CameraImpl camera, CaptureSession session, ImmediateSurface surface, a callback) {
        camera.note("j", session, surface, callback);
    }

    public static void k(Camera2CameraImpl camera, Completer completer) {
        camera.note("k", completer);
        completer.set(null);
    }

    public static void l(Camera2CameraImpl camera, String id, SessionConfig sessionConfig, UseCaseConfig useCaseConfig) {
        camera.note("l", id, sessionConfig, useCaseConfig);
    }

    public static Object m(Camera2CameraImpl camera, Completer completer) {
        camera.note("m", completer);
        return "Camera2CameraImpl.m";
    }

    public static void n(Surface surface, SurfaceTexture surfaceTexture) {
        surface.release();
        surfaceTexture.release();
    }

    public static void o(Camera2CameraImpl camera, ArrayList list) {
        camera.note("o", list);
    }

    public static void p(Camera2CameraImpl camera) {
        camera.note("p");
    }

    public static void q(Camera2CameraImpl camera, String id) {
        camera.note("q", id);
    }

    public static Object r(Completer completer, Camera2CameraImpl camera, String id) {
        camera.note("r", completer, id);
        return "Camera2CameraImpl.r";
    }

    public static void s(Camera2CameraImpl camera) {
        camera.note("s");
    }

    public static void t(Completer completer, Camera2CameraImpl camera, String id) {
        camera.note("t", completer, id);
        completer.set(null);
    }

    public static class StateCallback {
        public static class ScheduledReopen extends CallLog {
            public static void a(ScheduledReopen reopen) {
                reopen.note("a");
            }
        }
    }
}
