/*
 * Launches GatewayService through ContextCompat.startForegroundService, which on newer Android
 * obliges the service to call startForeground soon after it starts.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.prinodex.gateway.service.GatewayService

/** Starts the gateway service in the foreground. */
object ServiceStarter {
    @JvmStatic
    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, GatewayService::class.java))
    }
}
