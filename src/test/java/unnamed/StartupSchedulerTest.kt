/*
 * Checks under Robolectric that scheduling startup work, once storage says the device is paired
 * with auto-start on, ends in GatewayService being started. The test seeds SecureStorage's
 * preferences, calls StartupScheduler.schedule, then polls for a started-service intent, running
 * the main looper between polls until a deadline.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.prinodex.gateway.service.GatewayService
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartupSchedulerTest {

    @After
    fun tearDown() {
        // WorkManager is process-wide; the next test's application gets its own.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun scheduledWorkStartsTheServiceWhilePairedWithAutoStart() {
        AndroidKeyStoreStandIn.install()
        val app: Application = RuntimeEnvironment.getApplication()
        // The token is the prefix plus 32 ones; commit() writes synchronously, so the values are
        // in place before schedule runs.
        SecureStorage.getInstance(app).prefs.edit().putString("device_token", "gw_" + "1".repeat(32))
            .putBoolean("is_paired", true).putBoolean("auto_start", true).commit()

        StartupScheduler.schedule(app)

        // This is a wall-clock deadline: with 50 ms sleeps the loop makes about 400 rounds before
        // it fails.
        val end = System.currentTimeMillis() + 20_000
        var started = shadowOf(app).nextStartedService
        while (started == null) {
            if (System.currentTimeMillis() > end) fail("The worker did not start the service")
            Thread.sleep(50)
            // Idling the main looper runs whatever has been posted to it, so a start request
            // posted there shows up on the next poll.
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedService
        }
        // The `!!` treats a missing component as a NullPointerException, not an assertion failure,
        // so the started intent has to be explicit.
        assertEquals(GatewayService::class.java.name, started.component!!.className)
    }
}
