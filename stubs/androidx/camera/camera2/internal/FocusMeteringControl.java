// Stand-in for CameraX (androidx.camera), not the real library: focus and metering control; each member records its call.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.impl.utils.CallLog;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public class FocusMeteringControl extends CallLog {
    public static Object b(long timeout, Completer completer, FocusMeteringControl control, FocusMeteringAction action) {
        control.note("b", timeout, completer, action);
        return "FocusMeteringControl.b";
    }

    /** Records the result; the listener is done once a result came. */
    public static boolean c(FocusMeteringControl control, int requestTag, long timeout, TotalCaptureResult result) {
        control.note("c", requestTag, timeout, result);
        return result != null;
    }

    public static void d(FocusMeteringControl control, long timeout) {
        control.note("d", timeout);
    }

    public static void e(FocusMeteringControl control, long timeout) {
        control.note("e", timeout);
    }

    public static void f(FocusMeteringControl control, Completer completer) {
        control.note("f", completer);
        completer.set(null);
    }

    public static void g(FocusMeteringControl control, long timeout) {
        control.note("g", timeout);
    }

    public static Object h(FocusMeteringControl control, Completer completer) {
        control.note("h", completer);
        return "FocusMeteringControl.h";
    }

    public static void i(FocusMeteringControl control, long timeout) {
        control.note("i", timeout);
    }
}
