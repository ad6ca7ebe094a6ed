package unnamed

// Emits sharing commands for the current subscriber count
class WhileSubscribedCommands(
    private val config: DX,
) {

    suspend operator fun invoke(collector: Jq, subscriptionCount: Int) {
        // A positive count emits START; otherwise STOP comes before the cache reset only when
        // config.b is positive.
        if (subscriptionCount > 0) {
            collector.k(PV.START)
        } else {
            so0.a(config.a)
            if (config.b <= 0) {
                collector.k(PV.STOP_AND_RESET_REPLAY_CACHE)
            } else {
                collector.k(PV.STOP)
                so0.a(config.b)
                collector.k(PV.STOP_AND_RESET_REPLAY_CACHE)
            }
        }
    }
}
