// Stand-in for CameraX (androidx.camera), not the real library: the session repository's step that closes every session it holds.
package androidx.camera.camera2.internal;

import java.util.LinkedHashSet;

public class CaptureSessionRepository$1 {
    public static void a(LinkedHashSet sessions) {
        for (Object session : sessions) {
            ((SynchronizedCaptureSession) session).close();
        }
    }
}
