// Stands in for androidx.fragment's FragmentLifecycleCallbacksDispatcher (not served): bound to its manager.
package unnamed;

public final class LifecycleCallbacksDispatcher {
    public final SimInfoHolder manager;

    public LifecycleCallbacksDispatcher(SimInfoHolder manager) {
        this.manager = manager;
    }
}
