// Stand-in for CameraX (androidx.camera), not the real library: an image reader and its image-available listener.
package androidx.camera.core.impl;

public class ImageReaderProxy {
    public interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
