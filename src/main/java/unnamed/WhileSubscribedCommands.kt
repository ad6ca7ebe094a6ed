package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

// Emits sharing commands for the current subscriber count
class WhileSubscribedCommands(
    private val config: WhileSubscribedTimeouts,
) {

    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        // A positive count emits START; otherwise STOP comes before the cache reset only when
        // config.replayExpiration is positive.
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(config.stopTimeout)
            if (config.replayExpiration <= 0) {
                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            } else {
                collector.emit(SharingCommand.STOP)
                delay(config.replayExpiration)
                collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
        }
    }
}
