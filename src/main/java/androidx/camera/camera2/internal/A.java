/*
 * Adapts one stored set of four values to two callback shapes. As an AsyncFunction it passes a
 * list of surfaces to ProcessingCaptureSession.c, together with the stored
 * ProcessingCaptureSession, SessionConfig, CameraDevice and SynchronizedCaptureSessionOpener. As a
 * CallbackToFutureAdapter resolver it passes the completer to SynchronizedCaptureSessionBaseImpl.b
 * with a stored list, CameraDeviceCompat and SessionConfigurationCompat. Each method casts the
 * fields, so an instance built for one role throws ClassCastException in the other unless the
 * values fit both.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

// The four captured values are read with different types depending on which interface method is called.
public final class A implements AsyncFunction, Resolver {

    public final Object d;

    public final Object e;

    public final Object f;

    public final Object g;

    @Override // androidx.camera.core.impl.utils.futures.AsyncFunction
    public ListenableFuture apply(Object input) {
        List surfaces = (List) input;
        SessionConfig sessionConfig = (SessionConfig) this.e;
        CameraDevice cameraDevice = (CameraDevice) this.f;
        return ProcessingCaptureSession.c((ProcessingCaptureSession) this.d, sessionConfig, cameraDevice, (SynchronizedCaptureSessionOpener) this.g, surfaces);
    }

    /**
     * Arguments go in order into d, e, f and g, and none is checked here, so a wrong type shows up
     * only when a method runs.
     */
    public A(Object first, Object second, Object third, Object fourth) {
        this.d = first;
        this.e = second;
        this.f = third;
        this.g = fourth;
    }

    @Override // unnamed.tc
    public Object attachCompleter(Completer completer) {
        return SynchronizedCaptureSessionBaseImpl.b((SynchronizedCaptureSessionBaseImpl) this.d, (List) this.e, (CameraDeviceCompat) this.f, (SessionConfigurationCompat) this.g, completer);
    }
}
