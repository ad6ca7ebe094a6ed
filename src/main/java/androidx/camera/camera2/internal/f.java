/*
 * Serves two unrelated roles from two untyped fields. As an AsyncFunction it always treats e as a
 * SynchronizedCaptureSessionBaseImpl and f as a List, passing them with the incoming list to
 * SynchronizedCaptureSessionBaseImpl.d. As a resolver it uses the action number to treat the pair
 * either as a Camera2CameraImpl with a String or as a Pipeline with a CaptureConfig.Builder.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class f implements Resolver, AsyncFunction {
    public final Object e;
    // Selects which call attachCompleter() makes.
    public final int d;
    public final Object f;

    public f(Object first, int action, Object second) {
        this.e = first;
        this.d = action;
        this.f = second;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) {
        List list = (List) input;
        return SynchronizedCaptureSessionBaseImpl.d((SynchronizedCaptureSessionBaseImpl) this.e, (List) this.f, list);
    }

    @Override // unnamed.tc
    public Object attachCompleter(Completer completer) {
        switch (this.d) {
            // 0 selects Camera2CameraImpl.r, where the completer comes first; any other value
            // selects Pipeline.d, where it comes last.
            case 0:
                return Camera2CameraImpl.r(completer, (Camera2CameraImpl) this.e, (String) this.f);
            default:
                return Camera2CapturePipeline.Pipeline.d((Camera2CapturePipeline.Pipeline) this.e, (CaptureConfig.Builder) this.f, completer);
        }
    }
}
