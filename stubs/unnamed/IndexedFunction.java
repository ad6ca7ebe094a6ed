// Stands in for the lambda class behind the view's lazy InputMethodManager (a Function0 that picks
// its body by kind; kind 15 looks the manager up through the holder's view).
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;

public final class IndexedFunction implements Function0<Object> {
    public final int kind;
    public final SimInfoHolder holder;

    public IndexedFunction(int kind, SimInfoHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return ((View) holder.primary).getContext().getSystemService(InputMethodManager.class);
    }
}
