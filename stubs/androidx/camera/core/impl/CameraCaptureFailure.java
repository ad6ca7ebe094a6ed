// Stand-in for CameraX (androidx.camera), not the real library: a capture failure (used as a value only).
package androidx.camera.core.impl;

public class CameraCaptureFailure {
}
