package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * What a DisposableEffect undoes when it leaves the composition, by kind. Kind 9: the QR scanner's
 * analysis executor is shut down and the camera released.
 */
public final class DisposeAction {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void dispose() {
        ScanCamera.unbind();
        ((ExecutorService) target).shutdown();
    }
}
