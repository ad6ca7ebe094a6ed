// Stand-in for CameraX (androidx.camera), not the real library: zoom control; each member records its call, the void ones complete the completer.
package androidx.camera.camera2.internal;

import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class ZoomControl extends CallLog {
    public static void a(Completer completer, ZoomControl control, ZoomState state) {
        control.note("a", completer, state);
        completer.set(null);
    }

    public static void b(Completer completer, ZoomControl control, ZoomState state) {
        control.note("b", completer, state);
        completer.set(null);
    }

    public static Object c(Completer completer, ZoomControl control, ZoomState state) {
        control.note("c", completer, state);
        return "ZoomControl.c";
    }

    public static Object d(Completer completer, ZoomControl control, ZoomState state) {
        control.note("d", completer, state);
        return "ZoomControl.d";
    }
}
