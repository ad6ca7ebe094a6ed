// Stand-in for CameraX (androidx.camera), not the real library: a session configuration and its error listener.
package androidx.camera.core.impl;

public class SessionConfig {
    public interface ErrorListener {
        void onError(SessionConfig sessionConfig);
    }
}
