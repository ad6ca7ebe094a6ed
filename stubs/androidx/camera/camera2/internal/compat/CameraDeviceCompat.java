// Stand-in for CameraX (androidx.camera), not the real library: a camera device wrapper (used as a value only).
package androidx.camera.camera2.internal.compat;

public class CameraDeviceCompat {
}
