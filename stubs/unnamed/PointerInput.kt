// Stands in for Compose UI's pointer input (AwaitPointerEventScope, PointerEventPass, PointerEvent,
// PointerInputChange), which Kotlin here cannot call: ReadinessAwaiter reads events through these,
// under the member names it calls.
package unnamed

import kotlinx.coroutines.awaitCancellation

enum class PointerPass { Initial, Main, Final }

/**
 * One pointer's change: d = pressed now, h = was pressed before this event; b() tells whether
 * the change was already consumed.
 */
class PointerChange(val d: Boolean, val h: Boolean, private val consumed: Boolean) {
    fun b(): Boolean = consumed
}

/** An event: a = the changes of every pointer, c = the event's flag bits. */
class PointerEvent(val a: List<PointerChange>, val c: Int)

/** Hands out the given events in order; once they are used up, waiting lasts until cancellation. */
class PointerScope(events: List<PointerEvent>) {
    private val pending = events.iterator()

    /** Waits for the next event in the given pass. */
    suspend fun awaitPointerEvent(pass: PointerPass): PointerEvent =
        if (pending.hasNext()) pending.next() else awaitCancellation()
}
