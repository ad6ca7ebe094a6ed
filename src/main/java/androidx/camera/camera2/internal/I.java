/*
 * Resolver that carries a ZoomControl and a ZoomState. When CallbackToFutureAdapter supplies the
 * completer, it forwards all three to one of two ZoomControl methods chosen by the action number.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class I implements Resolver {
    // Selects which call attachCompleter() makes.
    public final int d;
    public final ZoomControl e;
    public final ZoomState f;

    public I(ZoomControl zoomControl, ZoomState zoomState, int action) {
        this.d = action;
        this.e = zoomControl;
        this.f = zoomState;
    }

    @Override // unnamed.tc
    public final Object attachCompleter(Completer completer) {
        // 0 selects d and any other value, for example 1, selects c; in both calls the completer
        // comes first, then the control, then the state.
        switch (this.d) {
            case 0:
                return ZoomControl.d(completer, this.e, this.f);
            default:
                return ZoomControl.c(completer, this.e, this.f);
        }
    }
}
