// Stand-in for CameraX (androidx.camera), not the real library: a zoom state (used as a value only).
package androidx.camera.core;

public class ZoomState {
}
