// Stand-in for CameraX (androidx.camera), not the real library: a surface the camera writes to; close() is recorded.
package androidx.camera.core.impl;

import androidx.camera.core.impl.utils.CallLog;

public class DeferrableSurface extends CallLog {
    public void close() {
        note("close");
    }
}
