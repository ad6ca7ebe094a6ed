// Stands in for Play services' GmsClientSupervisor (not served): the service connections by config,
// with the handler that runs ServiceMessageCallback.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ServiceSupervisor {
    public final HashMap<ConnectionConfig, ServiceConnectionRecord> connections = new HashMap<>();
    public final Context context;
    public final Handler handler;
    public final ConnectionTracker tracker = new ConnectionTracker();

    public ServiceSupervisor(Context context, Looper looper) {
        this.context = context;
        this.handler = new Handler(looper, new ServiceMessageCallback(this));
    }
}
