// Stands in for WorkManager's CommandHandler (package-private there): handles one queued intent;
// pending holds the work still waiting under its lock. The stand-in has no work to schedule, so
// handle does nothing of itself.
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IntentCommandHandler {
    public final Object lock = new Object();
    public final Map<String, Object> pending = new HashMap<>();

    public void handle(Intent intent, int startId, CommandDispatcher dispatcher) {
    }
}
