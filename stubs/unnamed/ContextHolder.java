// Stands in for the component container's context instance factory: provides the context.
package unnamed;

import android.content.Context;

public final class ContextHolder implements ValueProvider {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context;
    }
}
