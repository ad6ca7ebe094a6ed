/*
 * Runs a suspendable block in two states that builds a PageLoadTask from the source and hands a
 * FetchBlock to FlowOps.runWithScope. invoke makes a copy through n, which holds the scope, then
 * starts it with Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LoadPageCoroutine(
    val source: DataSource,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return n(completion, scope).invokeSuspend(Unit)
    }

    /**
     * Each invoke works on a fresh copy, so label starts at 0 and the scope lives on the copy.
     */
    override fun n(completion: Continuation<*>, value: Any?): LoadPageCoroutine {
        val copy = LoadPageCoroutine(source, completion as Continuation<Unit>?)
        copy.scope = value
        return copy
    }

    var label: Int = 0
    var scope: Any? = null

    // State 0 starts the block, state 1 resumes after it has suspended.
    override fun invokeSuspend(result: Any?): Any? {

        val suspended: Any = COROUTINE_SUSPENDED
        val state: Int = label
        val unit: Unit = Unit
        if (state != 0) {
            if (state != 1)  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            Failures.throwIfFailed(result)
        } else {
            Failures.throwIfFailed(result)
            val coroutineScope = scope as CoroutineScope
            val task = PageLoadTask(source)
            // label is set before the call, so a resume after suspension takes the state-1 branch.
            label = 1
            val outcome = FlowOps.runWithScope(coroutineScope, FetchBlock(task, null), this)
            // The test comes down to outcome == suspended, which hands the suspension marker back
            // to the caller.
            if ((if (outcome != suspended) unit else outcome) == suspended) return suspended
        }
        return unit
    }
}
