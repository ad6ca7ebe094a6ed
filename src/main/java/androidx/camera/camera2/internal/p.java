package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import unnamed.CC;
import unnamed.sc;
import unnamed.tc;

public final class p implements tc, AsyncFunction {
    public final Camera2CapturePipeline.TorchTask d;

    public p(Camera2CapturePipeline.TorchTask torchTask) {
        this.d = torchTask;
    }

    /**
     * Input is cast to Void, so it can only be null. It is forwarded with the task anyway.
     */
    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public CC apply(Object input) {
        return Camera2CapturePipeline.TorchTask.a(this.d, (Void) input);
    }

    /**
     * Forwards the same captured task together with the sc.
     */
    @Override // unnamed.tc
    public Object attachCompleter(sc completer) {
        return Camera2CapturePipeline.TorchTask.b(this.d, completer);
    }
}
