// Stands in for the lock object LazyLogger synchronizes on.
package unnamed;

public final class SyncLock {
}
