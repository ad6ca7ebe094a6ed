/*
 * Function whose only state is the action number, which picks one of three static transforms: a
 * Void to AePreCaptureTask.a, a List to Camera2CapturePipeline$Pipeline$1.a, or a
 * TotalCaptureResult to TorchTask.d.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import java.util.List;

import androidx.arch.core.util.Function;

public final class l implements Function {
    // Selects which call apply() makes.
    public final int a;

    public l(int action) {
        this.a = action;
    }

    @Override // unnamed.Fs
    public final Object apply(Object input) {
        // Any value other than 0 or 1 takes the TotalCaptureResult path, so the input type must
        // match the action chosen at construction.
        switch (this.a) {
            case 0:
                return Camera2CapturePipeline.AePreCaptureTask.a((Void) input);
            case 1:
                return Camera2CapturePipeline$Pipeline$1.a((List) input);
            default:
                return Camera2CapturePipeline.TorchTask.d((TotalCaptureResult) input);
        }
    }
}
