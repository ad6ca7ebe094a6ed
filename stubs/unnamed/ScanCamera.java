// Stand-in for the device camera and ML Kit's barcode scanner behind QR scanning (CameraX preview
// with image analysis + BarcodeScanning.getClient().process): neither can be had here. Whoever
// holds a code in front of the camera (a test, the app runner) calls show(format, rawValue); while a
// listener is bound, the frame is analysed on the listener's executor and the barcodes found in it
// are handed to the listener on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function1;

public final class ScanCamera {
    private static ExecutorService analysis;
    private static Function1<? super List<Barcode>, ?> listener;

    private ScanCamera() {
    }

    public static synchronized void bind(ExecutorService executor, Function1<? super List<Barcode>, ?> onBarcodes) {
        analysis = executor;
        listener = onBarcodes;
    }

    public static synchronized void unbind() {
        analysis = null;
        listener = null;
    }

    public static synchronized boolean isBound() {
        return listener != null;
    }

    /** A frame showing one code; format is a Barcode.FORMAT_* value. False when no one scans. */
    public static synchronized boolean show(int format, String rawValue) {
        ExecutorService executor = analysis;
        Function1<? super List<Barcode>, ?> target = listener;
        if (executor == null || executor.isShutdown()) {
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        try {
            executor.execute(() -> {
                List<Barcode> found = Collections.singletonList(new Barcode(format, rawValue));
                main.post(() -> target.invoke(found));
            });
        } catch (RejectedExecutionException closed) {
            return false;
        }
        return true;
    }
}
