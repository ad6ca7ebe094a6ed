package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

object FlowUtils {
    // State flows and already-distinct flows are returned as they are
    fun distinctUntilChanged(flow: Flow<Any?>): Flow<Any?> {
        return (flow as? StateFlow<Any?>) ?: (flow as? DistinctFlow) ?: DistinctFlow(flow)
    }

    /**
     * Returns the first value that matches, stopping collection early. Throws
     * NoSuchElementException if the flow completes without a match.
     */
    suspend fun <T> firstMatching(flow: Flow<T>, predicate: suspend (T) -> Boolean): T {
        // The sentinel marks "no match yet", so a matching null is still returned as a result.
        var result: Any? = FlowSymbols.NULL
        val collector = object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                if (predicate(value)) {
                    result = value
                    // Throwing is the only way to stop collect early. The collector reference lets
                    // the catch tell this abort apart from aborts raised by nested collectors.
                    throw FlowAbortException(this)
                }
            }
        }
        try {
            flow.collect(collector)
        } catch (e: FlowAbortException) {
            // Only the abort raised by this collector ends the search
            if (e.owner !== collector) {
                throw e
            }
        }
        if (result === FlowSymbols.NULL) {
            throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * The returned state holds initialValue until upstream emits, and callers can only read it.
     */
    fun shareAsState(
        upstream: Flow<Any?>,
        scope: CoroutineScope,
        started: SharingStarted,
        initialValue: Serializable
    ): ReadOnlyState {
        val config = SharingConfig(upstream, 8, EmptyCoroutineContext)
        val state = MutableStateFlow<Any?>(initialValue)
        // Eager sharing starts dispatched, any other strategy starts undispatched
        val start = if (started == SharingStarted.Eagerly) {
            CoroutineStart.DEFAULT
        } else {
            CoroutineStart.UNDISPATCHED
        }
        val block = SharingBlock(started, config.upstream, state, initialValue, null)
        var context = ContextMerger.merge(scope.coroutineContext, config.context, true)
        // Dispatchers.Default is added only when the merged context has no dispatcher of its own.
        if (context !== Dispatchers.Default && context[ContinuationInterceptor] == null) {
            context = context + Dispatchers.Default
        }
        val coroutine = if (start == CoroutineStart.LAZY) {
            LazyCoroutine(context, block)
        } else {
            EagerCoroutine(context, true)
        }
        coroutine.start(start, coroutine, block)
        return ReadOnlyState(state)
    }
}
