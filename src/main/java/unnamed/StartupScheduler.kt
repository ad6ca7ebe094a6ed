package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/** Brings the gateway service back (after a reboot or a kill) while paired with auto-start on. */
object StartupScheduler {
    private const val WORK_NAME = "gateway_startup"

    @JvmStatic
    fun schedule(context: Context) {
        val app = context.applicationContext
        // WorkManager's own start-up provider is not in this app's manifest, so it starts on demand.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
        val request = PeriodicWorkRequest.Builder(StartupWorker::class.java, 15, TimeUnit.MINUTES).build()
        WorkManager.getInstance(app)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    class StartupWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val storage = SecureStorage.getInstance(applicationContext)
            if (storage.isPaired() && storage.prefs.getBoolean("auto_start", true)) {
                ServiceStarter.start(applicationContext)
            }
            return Result.success()
        }
    }
}
