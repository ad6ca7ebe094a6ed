package androidx.camera.camera2.internal;

import androidx.camera.core.FocusMeteringAction;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

/**
 * Resolver holding a FocusMeteringControl, a FocusMeteringAction and a long, all passed with the
 * completer to FocusMeteringControl.b when the future is created.
 */
public final class t implements Resolver {
    public final FocusMeteringControl d;
    public final long f;
    public final FocusMeteringAction e;

    /**
     * The action goes into e and the timeout into f; the call puts f first, then the completer,
     * the control and the action.
     */
    public t(FocusMeteringControl focusMeteringControl, FocusMeteringAction focusMeteringAction, long timeout) {
        this.d = focusMeteringControl;
        this.e = focusMeteringAction;
        this.f = timeout;
    }

    @Override // unnamed.tc
    public final Object attachCompleter(Completer completer) {
        return FocusMeteringControl.b(this.f, completer, this.d, this.e);
    }
}
