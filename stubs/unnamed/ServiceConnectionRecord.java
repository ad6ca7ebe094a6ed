// Stands in for Play services' record of one supervised service connection: its clients, whether it
// is bound, its state (1 connected, 2 disconnected, 3 binding) and the component it reached.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashSet;
import java.util.Set;

public final class ServiceConnectionRecord implements ServiceConnection {
    public final ServiceSupervisor supervisor;
    public final ConnectionConfig config;
    public final Set<ServiceConnection> clients = new HashSet<>();
    public boolean bound;
    public int state = 2;
    public ComponentName componentName;

    public ServiceConnectionRecord(ServiceSupervisor supervisor, ConnectionConfig config) {
        this.supervisor = supervisor;
        this.config = config;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        componentName = name;
        state = 1;
        for (ServiceConnection client : clients) {
            client.onServiceConnected(name, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        componentName = name;
        state = 2;
        for (ServiceConnection client : clients) {
            client.onServiceDisconnected(name);
        }
    }
}
