/*
 * Exercises CommandDispatcher's queue of start intents. Commands are added straight to its intents
 * list, processCommand runs them, and idling the main looper lets posted work finish.
 * SerialTaskExecutor wraps Runnable::run, so its tasks run on the calling thread. The completion
 * listener is a built SystemAlarmService, whose isStoppedBySelf shows whether completion was
 * reported.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class CommandProcessorRunnableTest {
    private final List<String> handled = new ArrayList<>();
    private final List<Boolean> heldWhileHandling = new ArrayList<>();

    private CommandDispatcher dispatcher(IntentCommandHandler handler) {
        CommandDispatcher dispatcher = new CommandDispatcher(RuntimeEnvironment.getApplication(), handler,
                new CommandExecutors(new MainThreadExecutor(), new SerialTaskExecutor(Runnable::run)));
        // A real service as listener lets the test read isStoppedBySelf from its shadow.
        dispatcher.completedListener = Robolectric.buildService(SystemAlarmService.class).get();
        return dispatcher;
    }

    private static Intent command(String action, int startId) {
        // The start id travels as the KEY_START_ID extra, and the handler receives it as startId.
        return new Intent(action).putExtra("KEY_START_ID", startId);
    }

    @Test
    public void queueIsHandledUnderWakeLockInOrderThenCompletionReported() {
        CommandDispatcher dispatcher = dispatcher(new IntentCommandHandler() {
            @Override
            public void handle(Intent intent, int startId, CommandDispatcher d) {
                handled.add(intent.getAction() + " (" + startId + ")");
                heldWhileHandling.add(ShadowPowerManager.getLatestWakeLock().isHeld());
                // Only the first call throws, which shows that the queue goes on past a failing
                // command.
                if (handled.size() == 1) {
                    throw new IllegalStateException("first command fails");
                }
            }
        });
        dispatcher.intents.add(command("ACTION_A", 3));
        dispatcher.intents.add(command("ACTION_B", 4));
        dispatcher.processCommand();
        shadowOf(Looper.getMainLooper()).idle();

        // A failing handler does not stop the queue; each command holds its own wake lock.
        assertEquals(List.of("ACTION_A (3)", "ACTION_B (4)"), handled);
        // The latest wake lock was held during each call.
        assertEquals(List.of(true, true), heldWhileHandling);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertFalse(lock.isHeld());
        // The last lock's tag ends with the action and start id, the same text the handler
        // recorded, which ties each lock to its own command.
        assertTrue(shadowOf(lock).getTag().endsWith("ACTION_B (4)"));
        assertTrue(dispatcher.intents.isEmpty());
        // Once the queue drains, no intent is current.
        assertNull(dispatcher.currentIntent);
        assertTrue(shadowOf(dispatcher.completedListener).isStoppedBySelf());
    }

    @Test
    public void pendingHandlerWorkHoldsBackCompletion() {
        IntentCommandHandler handler = new IntentCommandHandler();
        // One pending entry, keyed by a work id, keeps the dispatcher from reporting completion
        // even though the queue is empty.
        handler.pending.put("work-1", new Object());
        CommandDispatcher dispatcher = dispatcher(handler);
        dispatcher.intents.add(command("ACTION_DELAY_MET", 1));
        dispatcher.processCommand();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dispatcher.intents.isEmpty());
        assertFalse(shadowOf(dispatcher.completedListener).isStoppedBySelf());
    }
}
