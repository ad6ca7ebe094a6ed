package unnamed

/**
 * Pairing and service state shown on the main screen: busy while a request runs, the last error
 * message, whether the service runs and whether sending is paused.
 */
data class UiState(
    @JvmField val busy: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val running: Boolean = false,
    @JvmField val paused: Boolean = false,
) {
    companion object {
        /** copy() with a defaults mask: bit i set keeps field i of [s] (busy, error, running, paused). */
        @JvmStatic
        fun copyWith(s: UiState, busy: Boolean, error: String?, running: Boolean, paused: Boolean, mask: Int): UiState =
            UiState(
                if (mask and 1 != 0) s.busy else busy,
                if (mask and 2 != 0) s.error else error,
                if (mask and 4 != 0) s.running else running,
                if (mask and 8 != 0) s.paused else paused,
            )
    }
}
