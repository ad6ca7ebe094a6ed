/*
 * Lets one SynchronizedCaptureSessionImpl serve as three workaround callbacks at once. Each
 * interface adds a run method with a different parameter list, so the three overloads coexist.
 * Each forwards the stored session and its own arguments to a different static method:
 * ForceCloseCaptureSession.OnConfigured goes to f, OpenCaptureSession to h and
 * SingleRepeatingRequest to i. Only the session reference is kept, so one instance can be handed
 * to all three workarounds.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;
import androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession;
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

public final class E implements WaitForRepeatingRequestStart.SingleRepeatingRequest, ForceCloseCaptureSession.OnConfigured, WaitForRepeatingRequestStart.OpenCaptureSession {

    public final SynchronizedCaptureSessionImpl a;

    public E(SynchronizedCaptureSessionImpl sessionImpl) {
        this.a = sessionImpl;
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.ForceCloseCaptureSession.OnConfigured
    public void run(SynchronizedCaptureSession synchronizedSession) {
        SynchronizedCaptureSessionImpl.f(this.a, synchronizedSession);
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart.OpenCaptureSession
    public ListenableFuture run(CameraDevice cameraDevice, SessionConfigurationCompat config, List surfaces) {
        return SynchronizedCaptureSessionImpl.h(this.a, cameraDevice, config, surfaces);
    }

    @Override // androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart.SingleRepeatingRequest
    public int run(CaptureRequest request, CameraCaptureSession.CaptureCallback listener) {
        return SynchronizedCaptureSessionImpl.i(this.a, request, listener);
    }
}
