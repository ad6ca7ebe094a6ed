// Stands in for WorkManager's SystemAlarmDispatcher (androidx.work.impl.background.systemalarm), whose
// queue and helpers are package-private: the intent queue that CommandProcessorRunnable works through.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.ArrayList;
import java.util.List;

public final class CommandDispatcher {
    // Log tag id; the runnable reads it as an int.
    public static final int TAG = 0;
    public final Context context;
    public final List<Intent> intents = new ArrayList<>();
    public Intent currentIntent;
    public final IntentCommandHandler commandHandler;
    public final CommandExecutors taskExecutor;
    public SystemAlarmService completedListener;

    public CommandDispatcher(Context context, IntentCommandHandler commandHandler, CommandExecutors taskExecutor) {
        this.context = context;
        this.commandHandler = commandHandler;
        this.taskExecutor = taskExecutor;
    }

    public static void assertMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Needs to be invoked on the main thread.");
        }
    }

    // Handles the head of the queue on the serial executor.
    public void processCommand() {
        taskExecutor.serialExecutor.execute(new CommandProcessorRunnable(this, 0));
    }
}
