/*
 * Provides two checks on TotalCaptureResult, chosen by the action number, and also serves as a
 * RingBuffer removal callback.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

public final class m implements Camera2CapturePipeline.ResultListener.Checker, RingBuffer.OnRemoveCallback {
    // Selects which call check() makes.
    public final int a;

    public m(int action) {
        this.a = action;
    }

    @Override // androidx.camera.camera2.internal.Camera2CapturePipeline.ResultListener.Checker
    public boolean check(TotalCaptureResult totalCaptureResult) {
        switch (this.a) {
            case 0:
                return Camera2CapturePipeline.Pipeline.e(totalCaptureResult);
            default:
                return Camera2CapturePipeline.TorchTask.c(totalCaptureResult);
        }
    }

    @Override // androidx.camera.core.internal.utils.RingBuffer.OnRemoveCallback
    public void onRemove(Object o) {
        ZslControlImpl.b((ImageProxy) o);
    }
}
