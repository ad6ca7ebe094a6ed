// Stand-in for CameraX (androidx.camera), not the real library: the session opener (used as a value only).
package androidx.camera.camera2.internal;

public class SynchronizedCaptureSessionOpener {
}
