package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceMessageCallbackTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ServiceSupervisor supervisor = new ServiceSupervisor(app, Looper.getMainLooper());
    private final ServiceMessageCallback callback = new ServiceMessageCallback(supervisor);

    private ServiceConnectionRecord record(String packageName, int state) {
        ConnectionConfig config = new ConnectionConfig(packageName);
        ServiceConnectionRecord record = new ServiceConnectionRecord(supervisor, config);
        record.state = state;
        supervisor.connections.put(config, record);
        return record;
    }

    @Test
    public void idleConnectionIsUnboundAndDropped() {
        ServiceConnectionRecord idle = record("com.example.idle", 1);
        idle.bound = true;
        // A pending disconnect for the released config is withdrawn.
        supervisor.handler.sendMessageDelayed(Message.obtain(supervisor.handler, 1, idle.config), 1000);

        assertTrue(callback.handleMessage(Message.obtain(null, 0, idle.config)));

        assertFalse(idle.bound);
        assertEquals(2, idle.state);
        assertFalse(supervisor.connections.containsKey(idle.config));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(idle));
        assertFalse(supervisor.handler.hasMessages(1, idle.config));
    }

    @Test
    public void bindingRecordIsDisconnectedWithUnknownComponent() {
        List<ComponentName> disconnected = new ArrayList<>();
        ServiceConnectionRecord binding = record("com.example.slow", 3);
        binding.clients.add(new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                disconnected.add(name);
            }
        });
        ServiceConnectionRecord connected = record("com.example.up", 1);

        assertTrue(callback.handleMessage(Message.obtain(null, 1, binding.config)));
        assertTrue(callback.handleMessage(Message.obtain(null, 1, connected.config)));
        assertFalse(callback.handleMessage(Message.obtain(null, 2, binding.config)));

        assertEquals(List.of(new ComponentName("com.example.slow", "unknown")), disconnected);
        assertEquals(1, connected.state);
    }
}
