// Stand-in for CameraX (androidx.camera), not the real library: a ring buffer's callback for an element it drops.
package androidx.camera.core.internal.utils;

public interface RingBuffer {
    interface OnRemoveCallback {
        void onRemove(Object element);
    }
}
