// Stand-in for CameraX (androidx.camera), not the real library: the metering session's size order and surface-reset callback.
package androidx.camera.camera2.internal;

import android.util.Size;

public class MeteringRepeatingSession {
    public interface SurfaceResetCallback {
        void onSurfaceReset();
    }

    /** Orders sizes by area, smallest first. */
    public static int b(Size first, Size second) {
        return Long.compare((long) first.getWidth() * first.getHeight(), (long) second.getWidth() * second.getHeight());
    }
}
