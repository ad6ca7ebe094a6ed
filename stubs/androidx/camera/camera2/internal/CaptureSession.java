// Stand-in for CameraX (androidx.camera), not the real library: the capture session; each member records its call.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class CaptureSession extends CallLog {
    public static Object a(CaptureSession captureSession, Completer completer) {
        captureSession.note("a", completer);
        return "CaptureSession.a";
    }

    public static void b(CaptureSession captureSession, CameraCaptureSession session, int sequenceId, boolean isAborted) {
        captureSession.note("b", session, sequenceId, isAborted);
    }
}
