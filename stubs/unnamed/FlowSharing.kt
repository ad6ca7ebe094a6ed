// Stands in for kotlinx.coroutines' non-public flow pieces that FlowUtils, AwaitMatch and
// WhileSubscribedCommands call: the distinct-until-changed flow, the "no value yet" symbol, the
// exception that stops a collection early, the sharing configuration and the sharing body of
// stateIn, the context merge, the standalone (eager and lazy) coroutines, the read-only state view
// and the timeouts of WhileSubscribed. Written from the callers; kotlinx keeps these internal.
package unnamed

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

/** Passes a value on only when it differs from the one passed before. */
class DistinctFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var previous: Any? = FlowSymbols.NULL
        upstream.collect { value ->
            if (previous === FlowSymbols.NULL || previous != value) {
                previous = value
                collector.emit(value)
            }
        }
    }
}

object FlowSymbols {
    /** Marks "no value yet", so that null can be a value. */
    @JvmField
    val NULL: Any = object : Any() {
        override fun toString() = "NULL"
    }
}

/** Thrown by a collector to stop collecting; owner is the collector that threw it. */
class FlowAbortException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/** Collects until matcher has accepted `needed` values, then stops the collection. */
class MatchCollector(private val matcher: Matcher, private val needed: Int) : FlowCollector<Any?> {
    private var matched = 0

    override suspend fun emit(value: Any?) {
        if (matcher.matches(value) && ++matched >= needed) {
            throw FlowAbortException(this)
        }
    }
}

fun interface Matcher {
    fun matches(value: Any?): Boolean
}

/** What sharing needs: the upstream flow, its extra buffer and the context to add to the scope's. */
class SharingConfig(val upstream: Flow<Any?>, val bufferCapacity: Int, val context: CoroutineContext)

/**
 * The sharing coroutine's body: follows the commands of `started` for the state's subscriber count;
 * START collects upstream into the state, STOP leaves the last value, STOP_AND_RESET_REPLAY_CACHE
 * puts initialValue back. `completion` is the compiled lambda's continuation slot (always null).
 */
class SharingBlock(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val state: MutableStateFlow<Any?>,
    private val initialValue: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        started.command(state.subscriptionCount).distinctUntilChanged().collectLatest { command ->
            when (command) {
                SharingCommand.START -> upstream.collect(state)
                SharingCommand.STOP -> Unit
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
            }
        }
    }
}

object ContextMerger {
    /**
     * The coroutine context made of original with appended added (appended's elements win).
     * newCoroutine tells whether the result is for a new coroutine; every element here is copied as is.
     */
    fun merge(original: CoroutineContext, appended: CoroutineContext, newCoroutine: Boolean): CoroutineContext =
        original + appended
}

/** A coroutine with no result of its own; an exception it fails with goes to the context's handler. */
@OptIn(InternalCoroutinesApi::class)
open class EagerCoroutine(context: CoroutineContext, active: Boolean) :
    AbstractCoroutine<Unit>(context, true, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}

/** Created inactive; block runs once the coroutine is started (start() or join()). */
class LazyCoroutine(context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) :
    EagerCoroutine(context, false) {
    override fun onStart() {
        block.startCoroutine(this, this)
    }
}

/** A read-only view of a state: it can be read and collected, not set. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyState(private val state: StateFlow<Any?>) : StateFlow<Any?> by state

/** WhileSubscribed's timeouts in milliseconds: the stop delay and the replay cache expiration. */
class WhileSubscribedTimeouts(val stopTimeout: Long, val replayExpiration: Long)
