// Stand-in for CameraX (androidx.camera), not the real library: an image from the camera; close() is recorded.
package androidx.camera.core;

import androidx.camera.core.impl.utils.CallLog;

public class ImageProxy extends CallLog {
    public void close() {
        note("close");
    }
}
