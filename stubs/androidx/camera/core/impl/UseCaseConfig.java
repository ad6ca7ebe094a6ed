// Stand-in for CameraX (androidx.camera), not the real library: a use case configuration (used as a value only).
package androidx.camera.core.impl;

public class UseCaseConfig {
}
