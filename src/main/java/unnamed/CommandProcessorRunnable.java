/*
 * Runs the two steps of a one-at-a-time command queue shared through the dispatcher's intents list
 * and currentIntent, both guarded by the list's monitor. Kind 0 takes the head intent, holds a
 * wake lock while the dispatcher's command handler processes it, then posts a kind 1 step to the
 * main executor. The finishing step removes that intent and then either passes the remaining queue
 * back to the dispatcher or, once the handler, the queue and the serial executor are all idle,
 * notifies the completion listener.
 */
package unnamed;

import android.content.Intent;
import android.os.PowerManager;

import androidx.work.Logger;
import androidx.work.impl.background.systemalarm.SystemAlarmService;
import androidx.work.impl.utils.WakeLocks;

import java.util.Objects;

public final class CommandProcessorRunnable implements Runnable {
	/**
	 * 0 runs the head command; any other value runs the finishing step.
	 */
	public final int kind;
	public final CommandDispatcher dispatcher;

	public CommandProcessorRunnable(CommandDispatcher dispatcher, int kind) {
		this.kind = kind;
		this.dispatcher = dispatcher;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				// The head is only read here, not removed, so it stays queued until the finishing
				// step takes it off.
				synchronized (dispatcher.intents) {
					dispatcher.currentIntent = (Intent) dispatcher.intents.get(0);
				}
				Intent intent = dispatcher.currentIntent;
				// If the head entry was null, nothing is handled and no finishing step is posted.
				if (intent != null) {
					String action = intent.getAction();
					// The start id defaults to 0 when the extra is missing and also labels the
					// wake lock; for example, action "X" with id 3 gives the tag "X (3)".
					int index = dispatcher.currentIntent.getIntExtra("KEY_START_ID", 0);
					Logger.get();
					int tag = CommandDispatcher.TAG;
					Objects.toString(dispatcher.currentIntent);
					PowerManager.WakeLock lock = WakeLocks.newWakeLock(dispatcher.context, action + " (" + index + ")");
					try {
						Logger.get();
						lock.toString();
						lock.acquire();
						IntentCommandHandler handler = dispatcher.commandHandler;
						Intent current = dispatcher.currentIntent;
						handler.handle(current, index, dispatcher);
					} catch (Throwable throwable) {
						// Failures are only logged; the queue still moves on below
						Logger.get();
					} finally {
						Logger.get();
						lock.toString();
						// The lock is released in finally, and the finishing step is posted after
						// it whether or not handle threw, so a failed command still lets the queue
						// advance.
						lock.release();
						((MainThreadExecutor) dispatcher.taskExecutor.mainExecutor).execute(new CommandProcessorRunnable(dispatcher, 1));
					}
				}
				break;
			}
			default: {
				Logger.get();
				CommandDispatcher.assertMainThread();
				synchronized (dispatcher.intents) {
					// With no current intent, nothing is removed and the step only checks whether
					// more work remains.
					if (dispatcher.currentIntent != null) {
						Logger.get();
						Objects.toString(dispatcher.currentIntent);
						Intent intent = (Intent) dispatcher.intents.remove(0);
						// The removed entry must be the same intent that kind 0 handled; a
						// mismatch means the queue order changed, and the step aborts.
						if (!intent.equals(dispatcher.currentIntent)) {
							throw new IllegalStateException("Dequeue-d command is not the first.");
						}
						// Cleared so that a later finishing step without a new head cannot remove
						// a second entry.
						dispatcher.currentIntent = null;
					}
					SerialTaskExecutor serialExecutor = (SerialTaskExecutor) dispatcher.taskExecutor.serialExecutor;
					IntentCommandHandler handler = dispatcher.commandHandler;
					boolean empty;
					synchronized (handler.lock) {
						empty = handler.pending.isEmpty();
					}
					boolean tasksEmpty = false;
					// The serial executor's task list is read only when both the handler's pending
					// set and the intent queue are empty; otherwise tasksEmpty stays false.
					if (empty && dispatcher.intents.isEmpty()) {
						synchronized (serialExecutor.lock) {
							tasksEmpty = serialExecutor.tasks.isEmpty();
						}
					}
					// If work remains and intents are queued, the dispatcher continues; if only
					// handler or executor work remains, nothing starts here. When everything is
					// idle, the listener is told, provided one is set.
					if (!tasksEmpty) {
						if (!dispatcher.intents.isEmpty()) {
							dispatcher.processCommand();
						}
					} else {
						Logger.get();
						SystemAlarmService listener = dispatcher.completedListener;
						if (listener != null) {
							listener.onAllCommandsCompleted();
						}
					}
				}
			}
		}
	}
}
