package androidx.camera.camera2.internal;

import unnamed.sc;
import unnamed.tc;

public final class F implements tc {
    public final TorchControl d;
    public final boolean e;

    public F(TorchControl torchControl, boolean enabled) {
        this.d = torchControl;
        this.e = enabled;
    }

    /**
     * TorchControl.a gets the sc first, then the control and the flag.
     */
    @Override // unnamed.tc
    public final Object attachCompleter(sc completer) {
        return TorchControl.a(completer, this.d, this.e);
    }
}
