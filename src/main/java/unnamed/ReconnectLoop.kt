package unnamed

import com.prinodex.gateway.service.GatewayService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class ReconnectLoop(
    private val gatewayService: GatewayService
) {
        /**
         * Polls until cancelled, unpaired or hit by a fatal error; a success resets the backoff, a
         * failure lengthens the wait.
         */
        suspend fun CoroutineScope.run() {
        var currentIntervalMs = 0L
        var lastSuccessfulConnectionTimeMs = System.currentTimeMillis()

        while (isActive) {
            // Hand off to the service scope and stop polling
            if (!gatewayService.secureStorage.isPaired()) {
                gatewayService.serviceScope.launch { gatewayService.recoverSecureStorage() }
                return
            }

            val delayMs = try {
                gatewayService.expireStaleJobs()
                gatewayService.reportPendingJobs()

                val jobCount = gatewayService.syncJobs()
                val activeWindow = gatewayService.sendReceivedSms()

                gatewayService.purgeOldJobs()

                // Connection recovered
                GatewayService.connectionState.value = ConnectionState.CONNECTED
                GatewayService.backoffUntil.value = System.currentTimeMillis()
                currentIntervalMs = 0L
                if (jobCount > 0 || activeWindow) {
                    lastSuccessfulConnectionTimeMs = System.currentTimeMillis()
                }
                // Time since the last sync that found jobs or an active window; the poll interval
                // is computed from it.
                val elapsed = System.currentTimeMillis() - lastSuccessfulConnectionTimeMs
                gatewayService.computePollInterval(elapsed)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the loop instead of being counted as
                // a failure and backed off.
                throw e
            } catch (e: AuthException) {
                // Recovery is launched in the service scope so it keeps running after this loop
                // returns.
                gatewayService.serviceScope.launch { gatewayService.recoverSecureStorage() }
                return
            } catch (e: Exception) {
                GatewayService.connectionState.value = ConnectionState.RECONNECTING
                // Exponential backoff starting at 5 s, capped at 60 s
                currentIntervalMs =
                    if (currentIntervalMs == 0L) {
                        5000L
                    } else {
                        // Successive failures wait 5000, 10000, 20000, 40000 ms, then 60000 ms for
                        // every later one.
                        minOf(currentIntervalMs * 2, 60000L)
                    }
                currentIntervalMs
            }
            delay(delayMs)
        }
    }
}
