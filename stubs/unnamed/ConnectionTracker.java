// Stands in for Play services' ConnectionTracker: unbinds a service connection.
package unnamed;

import android.content.Context;
import android.content.ServiceConnection;

public final class ConnectionTracker {
    public void unbind(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
