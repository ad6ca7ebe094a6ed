// Stand-in for CameraX (androidx.camera), not the real library: a surface that is ready at once.
package androidx.camera.core.impl;

public class ImmediateSurface extends DeferrableSurface {
}
