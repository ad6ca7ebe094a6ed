// Stand-in for CameraX (androidx.camera), not the real library: torch control; its member records its call.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class TorchControl extends CallLog {
    public static Object a(Completer completer, TorchControl control, boolean enabled) {
        control.note("a", completer, enabled);
        return "TorchControl.a";
    }
}
