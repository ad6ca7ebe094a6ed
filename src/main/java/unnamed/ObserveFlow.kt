package unnamed

class ObserveFlow(
    private val owner: FlowObserver
) {
        /**
         * Suspends while FlowOps.runInScope runs an observer block bound to owner.
         */
        suspend fun CoroutineScope2.observe() {
        FlowOps.runInScope(
            this,
            FlowObserverBlock(owner, null)
        )
    }
}
