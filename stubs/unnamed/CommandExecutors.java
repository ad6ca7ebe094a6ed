// Stands in for WorkManager's TaskExecutor as the dispatcher holds it: its main-thread executor and
// its serial background executor.
package unnamed;

public final class CommandExecutors {
    public final MainThreadExecutor mainExecutor;
    public final SerialTaskExecutor serialExecutor;

    public CommandExecutors(MainThreadExecutor mainExecutor, SerialTaskExecutor serialExecutor) {
        this.mainExecutor = mainExecutor;
        this.serialExecutor = serialExecutor;
    }
}
