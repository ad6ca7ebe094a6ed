package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture-result listener that carries a FocusMeteringControl, an int and a long, and leaves the
 * boolean answer for each TotalCaptureResult to FocusMeteringControl.c.
 */
public final class u implements Camera2CameraControlImpl.CaptureResultListener {
    public final FocusMeteringControl a;
    public final int b;
    public final long c;

    /**
     * The parameter order is requestTag, timeout, control, but the forwarded call takes control,
     * tag, timeout, then the result.
     */
    public u(int requestTag, long timeout, FocusMeteringControl focusMeteringControl) {
        this.a = focusMeteringControl;
        this.b = requestTag;
        this.c = timeout;
    }

    @Override // androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return FocusMeteringControl.c(this.a, this.b, this.c, totalCaptureResult);
    }
}
