/*
 * Runnable that holds a FocusMeteringControl and a long and, when run, passes both to one of four
 * FocusMeteringControl methods chosen by the action number.
 */
package androidx.camera.camera2.internal;

public final class w implements Runnable {
    // Selects which call run() makes.
    public final int d;
    public final FocusMeteringControl e;
    public final long f;

    public w(int action, long timeout, FocusMeteringControl focusMeteringControl) {
        this.d = action;
        this.e = focusMeteringControl;
        this.f = timeout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0, 1 and 2 select d, i and e; 3 and any other value select g. The constructor
        // takes the action first, then the long, then the control.
        switch (this.d) {
            case 0:
                FocusMeteringControl.d(this.e, this.f);
                break;
            case 1:
                FocusMeteringControl.i(this.e, this.f);
                break;
            case 2:
                FocusMeteringControl.e(this.e, this.f);
                break;
            default:
                FocusMeteringControl.g(this.e, this.f);
                break;
        }
    }
}
