// Stand-in for CameraX (androidx.camera), not the real library: a focus and metering request (used as a value only).
package androidx.camera.core;

public class FocusMeteringAction {
}
