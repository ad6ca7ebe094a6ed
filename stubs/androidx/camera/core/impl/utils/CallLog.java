// Stand-in for CameraX (androidx.camera), not the real library: the record the stand-ins keep of which member ran with which arguments.
package androidx.camera.core.impl.utils;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallLog {
    public final List<List<Object>> calls = new ArrayList<>();

    public void note(Object... call) {
        calls.add(Arrays.asList(call));
    }

    public static ListenableFuture<Object> done(Object value) {
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }
}
