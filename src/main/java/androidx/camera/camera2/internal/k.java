/*
 * One class covering three callback roles around a single untyped target. As an AsyncFunction it
 * always treats the target as a Camera2CapturePipeline.Pipeline and passes the incoming Boolean to
 * Pipeline.b. As an image-available listener it always treats the target as a ZslControlImpl. Only
 * attachCompleter consults the action number, choosing among AePreCaptureTask,
 * FocusMeteringControl and ResultListener. Each instance must therefore be built with a target
 * that fits the role it will serve.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class k implements Resolver, AsyncFunction, ImageReaderProxy.OnImageAvailableListener {
    public final Object e;
    // Selects which call attachCompleter() makes.
    public final int d;

    public k(int action, Object target) {
        this.d = action;
        this.e = target;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) {
        return Camera2CapturePipeline.Pipeline.b((Camera2CapturePipeline.Pipeline) this.e, (Boolean) input);
    }

    @Override // unnamed.tc
    public Object attachCompleter(Completer completer) {
        // 0 reaches AePreCaptureTask.b and 2 reaches ResultListener.a; 1 and all other values
        // reach FocusMeteringControl.h, because the default label shares its body with case 1.
        switch (this.d) {
            case 0:
                return Camera2CapturePipeline.AePreCaptureTask.b((Camera2CapturePipeline.AePreCaptureTask) this.e, completer);
            case 1:
            default:
                return FocusMeteringControl.h((FocusMeteringControl) this.e, completer);
            case 2:
                return Camera2CapturePipeline.ResultListener.a((Camera2CapturePipeline.ResultListener) this.e, completer);
        }
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReader) {
        ZslControlImpl.a((ZslControlImpl) this.e, imageReader);
    }
}
