package unnamed

/**
 * The carrier-limit pause: no SMS is sent before [until] (epoch ms). SmsStatusUpdater sets it when
 * the radio reports RESULT_ERROR_LIMIT_EXCEEDED.
 */
object Backoff {
    @Volatile
    @JvmField
    var until: Long = 0L
}
