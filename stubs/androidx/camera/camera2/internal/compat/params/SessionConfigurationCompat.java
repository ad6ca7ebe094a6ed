// Stand-in for CameraX (androidx.camera), not the real library: a session configuration wrapper (used as a value only).
package androidx.camera.camera2.internal.compat.params;

public class SessionConfigurationCompat {
}
