// Stands in for the fragment manager's commit lambda (by kind): bound to its manager.
package unnamed;

public final class ManagerRunnable {
    public final int kind;
    public final SimInfoHolder manager;

    public ManagerRunnable(int kind, SimInfoHolder manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
