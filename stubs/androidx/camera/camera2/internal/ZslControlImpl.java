// Stand-in for CameraX (androidx.camera), not the real library: zero-shutter-lag control; records each image reader, closes each dropped image.
package androidx.camera.camera2.internal;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.CallLog;

public class ZslControlImpl extends CallLog {
    public static void a(ZslControlImpl control, ImageReaderProxy imageReader) {
        control.note("a", imageReader);
    }

    public static void b(ImageProxy image) {
        image.close();
    }
}
