// Stands in for the loader's worker Runnable (kind 6): on the loader thread it discovers the
// registrars, hands them (or the failure) to the callback, then shuts the loader executor down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderTask implements Runnable {
    public final ComponentRegistrarInitializer initializer;
    public final LoaderCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public LoaderTask(ComponentRegistrarInitializer initializer, LoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.initializer = initializer;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            callback.onLoaded(initializer.discoverRegistrars());
        } catch (Throwable throwable) {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
