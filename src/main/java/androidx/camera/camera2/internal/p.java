/*
 * Holds one TorchTask and exposes two of its static steps. apply passes the Void result of the
 * previous future to TorchTask.a and returns that future. attachCompleter passes the completer to
 * TorchTask.b. Neither method branches, so one instance can serve both roles.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class p implements Resolver, AsyncFunction {
    public final Camera2CapturePipeline.TorchTask d;

    public p(Camera2CapturePipeline.TorchTask torchTask) {
        this.d = torchTask;
    }

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) {
        return Camera2CapturePipeline.TorchTask.a(this.d, (Void) input);
    }

    @Override // unnamed.tc
    public Object attachCompleter(Completer completer) {
        return Camera2CapturePipeline.TorchTask.b(this.d, completer);
    }
}
