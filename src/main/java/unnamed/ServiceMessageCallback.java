/*
 * Handles two message codes for a ServiceSupervisor, each keyed by a ConnectionConfig in
 * message.obj and each run under the lock of the supervisor's shared connections map. Code 0 tears
 * down a record left without clients; code 1 reports a disconnect for a record in state 3.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceMessageCallback implements Handler.Callback {
    public final ServiceSupervisor supervisor;

    public ServiceMessageCallback(ServiceSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                synchronized (this.supervisor.connections) {
                    ConnectionConfig config = (ConnectionConfig) message.obj;
                    ServiceConnectionRecord record = (ServiceConnectionRecord) this.supervisor.connections.get(config);
                    // Nothing happens unless a record exists and its client set is empty, so a
                    // record that regained clients is kept.
                    if (record != null && record.clients.isEmpty()) {
                        if (record.bound) {
                            ConnectionConfig recordConfig = record.config;
                            // Pending code-1 messages for this config are dropped before
                            // unbinding, so no disconnect report fires for a record already torn
                            // down.
                            record.supervisor.handler.removeMessages(1, recordConfig);
                            ServiceSupervisor owner = record.supervisor;
                            owner.tracker.unbind(owner.context, record);
                            record.bound = false;
                            record.state = 2;
                        }
                        // The record leaves the map whether or not it was bound.
                        this.supervisor.connections.remove(config);
                    }
                }
                return true;
            case 1:
                synchronized (this.supervisor.connections) {
                    ConnectionConfig config = (ConnectionConfig) message.obj;
                    ServiceConnectionRecord record = (ServiceConnectionRecord) this.supervisor.connections.get(config);
                    if (record != null && record.state == 3) {
                        String.valueOf(config);
                        new Exception();
                        ComponentName componentName = record.componentName;
                        if (componentName == null) {
                            config.getClass();
                            componentName = null;
                        }
                        // With no component name from the record, a placeholder is built from the
                        // package name with class "unknown"; a null package name makes
                        // checkNotNull throw.
                        if (componentName == null) {
                            String packageName = config.packageName;
                            Intrinsics.checkNotNull(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        record.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                // Returning false lets the Handler pass other codes on to its own handleMessage.
                return false;
        }
    }
}
