/*
 * Bridges a CaptureSession to two callbacks. Burst-sequence completion is forwarded to
 * CaptureSession.b with the camera session, sequence id and aborted flag. Future creation forwards
 * the completer to CaptureSession.a. There is no action number, and both methods always target the
 * same session.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCaptureSession;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

public final class q implements CameraBurstCaptureCallback.CaptureSequenceCallback, Resolver {
    public final CaptureSession d;

    public q(CaptureSession captureSession) {
        this.d = captureSession;
    }

    @Override // androidx.camera.camera2.internal.CameraBurstCaptureCallback.CaptureSequenceCallback
    public void onCaptureSequenceCompletedOrAborted(CameraCaptureSession session, int sequenceId, boolean isAborted) {
        CaptureSession.b(this.d, session, sequenceId, isAborted);
    }

    @Override // unnamed.tc
    public Object attachCompleter(Completer completer) {
        return CaptureSession.a(this.d, completer);
    }
}
