// Stand-in for CameraX (androidx.camera), not the real library: a capture configuration; what is done to it is recorded.
package androidx.camera.core.impl;

import androidx.camera.core.impl.utils.CallLog;

public class CaptureConfig extends CallLog {
    public static class Builder {
    }
}
