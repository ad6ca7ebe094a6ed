/*
 * Runnable that performs one of seven single-argument operations on an untyped target, with the
 * action number choosing both the cast and the call. Most cases forward to a static method, but
 * action 2 calls postCapture() directly on a Camera2CapturePipeline.PipelineTask.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.DeferrableSurface;

import java.util.LinkedHashSet;

public final class b implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Object e;

    /**
     * The action comes before the target, and nothing is validated until run().
     */
    public b(int action, Object target) {
        this.d = action;
        this.e = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 3 expects a LinkedHashSet and action 4 a DeferrableSurface; 6 and every value
        // outside 0 to 5 cast the target to SynchronizedCaptureSessionImpl.
        switch (this.d) {
            case 0:
                Camera2CameraControlImpl.CameraCaptureCallbackSet.a((CameraCaptureCallback) this.e);
                return;
            case 1:
                Camera2CameraImpl.StateCallback.ScheduledReopen.a((Camera2CameraImpl.StateCallback.ScheduledReopen) this.e);
                return;
            case 2:
                ((Camera2CapturePipeline.PipelineTask) this.e).postCapture();
                return;
            case 3:
                CaptureSessionRepository$1.a((LinkedHashSet) this.e);
                return;
            case 4:
                ProcessingCaptureSession.b((DeferrableSurface) this.e);
                return;
            case 5:
                SynchronizedCaptureSessionBaseImpl.e((SynchronizedCaptureSessionBaseImpl) this.e);
                return;
            default:
                SynchronizedCaptureSessionImpl.g((SynchronizedCaptureSessionImpl) this.e);
                return;
        }
    }
}
