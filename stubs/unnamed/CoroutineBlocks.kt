// Stands in for library internals the coroutine fragments (LoadPageCoroutine, ObserveFlow,
// ServiceStartCoroutine) call: kotlin's SuspendLambda base (internal to the stdlib, so Kotlin source
// cannot extend it), the scope-running helpers, and the small suspend blocks and holders they hand
// around (observer, page source and loader, host component and its callback). Written from the callers.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A hand-written suspend block that is its own continuation. `n` makes the copy that runs (create);
 * invokeSuspend runs the next state and returns COROUTINE_SUSPENDED when it suspended. A resume hands
 * the outcome (a value, or a kotlin.Result.Failure) to invokeSuspend and, once the block has
 * finished, resumes completion.
 */
abstract class SuspendLambda(val arity: Int, private val completion: Continuation<Unit>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    abstract fun n(completion: Continuation<*>, value: Any?): SuspendLambda

    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val failure = result.exceptionOrNull()
        val outcome = try {
            invokeSuspend(if (failure == null) result.getOrNull() else Failures.toFailure(failure))
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome !== COROUTINE_SUSPENDED) {
            completion?.resumeWith(Result.success(Unit))
        }
    }
}

object FlowOps {
    /** Runs block with scope as its receiver and suspends until it has finished. */
    suspend fun runInScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        block(scope)
    }

    /**
     * The same for continuation-passing callers: returns COROUTINE_SUSPENDED when block suspended
     * (completion is resumed when it finishes), else block's result.
     */
    fun runWithScope(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, completion: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, completion)
}

/** An observer: the flow it watches and what it does with each value. */
class FlowObserver(val source: Flow<Any?>, val onValue: (Any?) -> Unit)

/** Collects the owner's flow into the owner. `completion` is the compiled lambda's slot (null). */
class FlowObserverBlock(private val owner: FlowObserver, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.source.collect { owner.onValue(it) }
    }
}

/** Where pages come from: load() suspends until the next page is fetched. */
fun interface DataSource {
    suspend fun load()
}

/** One page load from a source. */
class PageLoadTask(private val source: DataSource) {
    suspend fun run() = source.load()
}

/** Runs a page load task. `completion` is the compiled lambda's slot (null). */
class FetchBlock(private val task: PageLoadTask, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        task.run()
    }
}

/** A host with a state flow and an event flow. */
class HostComponent(val states: Flow<Any?>, val events: Flow<Any?>)

/** Receives the host's events. */
fun interface CallbackHolder {
    fun onEvent(event: Any?)
}

/** Keeps `state` at the host's latest state. `completion` is the compiled lambda's slot (null). */
class StateJob(
    private val host: HostComponent,
    private val state: MutableStateFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.states.collect(state)
    }
}

/** Hands each of the host's events to the callback. `completion` is the compiled lambda's slot (null). */
class CallbackJob(
    private val host: HostComponent,
    private val callback: CallbackHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.events.collect { callback.onEvent(it) }
    }
}
