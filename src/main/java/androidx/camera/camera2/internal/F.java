/*
 * Holds a TorchControl and a boolean. When CallbackToFutureAdapter creates the future, it passes
 * the completer, the control and the flag to TorchControl.a and returns that method's result.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class F implements Resolver {
    public final TorchControl d;
    public final boolean e;

    public F(TorchControl torchControl, boolean enabled) {
        this.d = torchControl;
        this.e = enabled;
    }

    @Override // unnamed.tc
    public final Object attachCompleter(Completer completer) {
        return TorchControl.a(completer, this.d, this.e);
    }
}
