/*
 * Limits sends with a sliding window of send times. Entries older than 60 s are trimmed on each
 * try. A mutex makes concurrent acquire calls queue one after another.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps sends within [maxPerMinute] over any 60 s window; [acquire] waits until a send may go. */
class RateLimiter(@Volatile var maxPerMinute: Int) {
    private val sentAt = ArrayDeque<Long>()
    private val lock = Mutex()

    suspend fun acquire() = lock.withLock {
        while (true) {
            val now = System.currentTimeMillis()
            while (sentAt.isNotEmpty() && now - sentAt.first() >= WINDOW_MS) sentAt.removeFirst()
            // coerceAtLeast(1) still lets one send per window through when the limit is 0 or
            // negative.
            if (sentAt.size < maxPerMinute.coerceAtLeast(1)) {
                sentAt.addLast(now)
                return@withLock
            }
            // Example: limit 2, sends at 0 s and 10 s, and a call at 20 s waits 40 s and then
            // loops; the lock stays held while it waits.
            delay(sentAt.first() + WINDOW_MS - now)
        }
    }

    private companion object {
        const val WINDOW_MS = 60_000L
    }
}
