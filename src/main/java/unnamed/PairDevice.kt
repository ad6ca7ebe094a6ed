package unnamed

import android.app.Application
import kotlin.coroutines.cancellation.CancellationException

class PairDevice(
    private val viewModel: GatewayViewModel,
    private val token: String
) {
        suspend fun pair() {
        val flow = this.viewModel.statusState
        val apiClient = this.viewModel.serverClient

        try {
            val result = apiClient.apiService.connect(apiClient.createAuth(this.token, false))
            val response = result.body()

            // An HTTP failure, an empty body or success=false all count as a failed pairing. The
            // server's message is used if present, otherwise the status code.
            if (!result.isSuccessful || response == null || !response.success) {
                val errBody = apiClient.parseError(result)
                flow.value = flow.value.copy(false, errBody?.message ?: "Connection failed (" + result.code() + ").")
                return
            }

            val storage = this.viewModel.settings
            // When the server omits these, 5000 ms and 20 are used. Stored values are clamped, so
            // 1000 ms is saved as 3000 and 90 per minute as 60.
            val pollInterval = response.pollIntervalMs ?: 5000L
            val maxPerMin = response.maxPerMinute ?: 20
            storage.prefs.edit()
                .putString("device_token", this.token)
                .putLong("poll_interval_ms", pollInterval.coerceIn(3000L, 60000L))
                .putInt("max_per_minute", maxPerMin.coerceIn(1, 60))
                .putBoolean("is_paired", true)
                .apply()

            this.viewModel.autoStartState.value = true
            flow.value = UiState()
            ServiceStarter.start(this.viewModel.getApplication<Application>())
            StartupScheduler.schedule(this.viewModel.getApplication<Application>())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every other exception, including a malformed response, is reported as the gateway
            // being unreachable.
            flow.value = flow.value.copy(false, "Could not reach gateway.example. Check your internet connection.")
        }
    }
}
