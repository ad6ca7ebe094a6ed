/*
 * Runnable pairing a Camera2CameraImpl with an ArrayList and handing both to Camera2CameraImpl.o
 * for action 0 or Camera2CameraImpl.f for any other action.
 */
package androidx.camera.camera2.internal;

import java.util.ArrayList;

public final class g implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final Camera2CameraImpl e;
    public final ArrayList f;

    /**
     * The list reference itself is stored, so any change made to it before run() executes is what
     * the target method sees.
     */
    public g(Camera2CameraImpl camera, ArrayList list, int action) {
        this.d = action;
        this.e = camera;
        this.f = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                Camera2CameraImpl.o(this.e, this.f);
                break;
            default:
                Camera2CameraImpl.f(this.e, this.f);
                break;
        }
    }
}
