package unnamed

import kotlinx.coroutines.flow.StateFlow

class AwaitMatch(
    private val source: StateFlow<Any?>,
    private val predicate: Matcher
) {
        /**
         * A StateFlow never completes, so this ends only when the guard stops collection or the
         * caller is cancelled.
         */
        suspend fun await() {
        val guard = MatchCollector(
            predicate,
            1
        )
        source.collect(guard)
    }
}
