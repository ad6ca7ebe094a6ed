// Stands in for androidx.core's posted font failure callback: delivers the failure code.
package unnamed;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class FailureTask implements Runnable {
    public final FontRequestCallback callback;
    public final int reason;

    public FailureTask(FontRequestCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
