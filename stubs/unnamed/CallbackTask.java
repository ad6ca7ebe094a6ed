// Stands in for androidx.core's posted font callback (kind 2): delivers the typeface.
package unnamed;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class CallbackTask implements Runnable {
    public final FontRequestCallback callback;
    public final int kind;
    public final Typeface typeface;

    public CallbackTask(FontRequestCallback callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.kind = kind;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
