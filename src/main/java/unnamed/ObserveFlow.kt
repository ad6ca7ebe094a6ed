package unnamed

import kotlinx.coroutines.CoroutineScope

class ObserveFlow(
    private val owner: FlowObserver
) {
        /**
         * Suspends while FlowOps.runInScope runs an observer block bound to owner.
         */
        suspend fun CoroutineScope.observe() {
        FlowOps.runInScope(
            this,
            FlowObserverBlock(owner, null)
        )
    }
}
