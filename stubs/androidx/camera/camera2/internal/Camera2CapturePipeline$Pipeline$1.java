// Stand-in for CameraX (androidx.camera), not the real library: the pipeline's step that folds the per-request results into one.
package androidx.camera.camera2.internal;

import java.util.List;

public class Camera2CapturePipeline$Pipeline$1 {
    /** The requests' results, or null when there were none. */
    public static Object a(List results) {
        return results.isEmpty() ? null : results;
    }
}
