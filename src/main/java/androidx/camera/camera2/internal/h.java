/*
 * Runnable that calls Camera2CameraImpl.g on the stored camera for action 0 and
 * Camera2CameraImpl.s for every other action value, taking no arguments at run time.
 */
package androidx.camera.camera2.internal;

public final class h implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Camera2CameraImpl e;

    public h(Camera2CameraImpl camera, int action) {
        this.d = action;
        this.e = camera;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                Camera2CameraImpl.g(this.e);
                break;
            default:
                Camera2CameraImpl.s(this.e);
                break;
        }
    }
}
