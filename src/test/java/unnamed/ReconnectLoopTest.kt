package unnamed

import android.Manifest
import android.app.Application
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.prinodex.gateway.data.db.AppDatabase
import com.prinodex.gateway.server.GatewayServer
import com.prinodex.gateway.service.GatewayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager

/** ReconnectLoop (nothing starts it; the service polls with its own loop) run on its own against the server. */
@RunWith(RobolectricTestRunner::class)
class ReconnectLoopTest {
    private lateinit var app: Application
    private lateinit var server: GatewayServer
    private lateinit var storage: SecureStorage
    private lateinit var service: GatewayService
    private var loop: Job? = null

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        app = RuntimeEnvironment.getApplication()
        AppDatabase.instance = null
        Backoff.until = 0L
        server = GatewayServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        storage = SecureStorage.getInstance(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0).buildSubscriptionInfo()
        )
        shadowOf(SmsManager.getSmsManagerForSubscriptionId(7)).clearLastSentTextMessageParams()
        service = Robolectric.buildService(GatewayService::class.java).create().get()
    }

    @After
    fun tearDown() {
        loop?.cancel()
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    private fun runLoop() = CoroutineScope(Dispatchers.IO).launch { with(ReconnectLoop(service)) { run() } }.also { loop = it }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    @Test
    fun pollsUntilTheServerRefusesThePairingThenForgetsItAndStops() {
        val device = server.createDevice("Test phone")
        val client = ApiClient(app, storage)
        runBlocking { client.apiService.connect(client.createAuth(device.token, false)) }
        storage.prefs.edit().putString("device_token", device.token).putBoolean("is_paired", true)
            .putLong("poll_interval_ms", 3000L).commit()
        val jobId = server.queueJob(device.id, "+8801712345678", "from the loop")

        val loop = runLoop()
        val radio = shadowOf(SmsManager.getSmsManagerForSubscriptionId(7))
        waitFor("the SMS") { radio.lastSentTextMessageParams?.text == "from the loop" }
        assertEquals("dispatched", server.jobStatus(jobId))
        waitFor("a finished pass") { GatewayService.connectionStateFlow.value == ConnectionState.CONNECTED }

        // Unlinked on the server: the next fetch gets 403 NOT_LINKED, a fatal code.
        server.unlinkDevice(device.id)
        waitFor("the loop to end") { loop.isCompleted }
        waitFor("the service to stop") { shadowOf(service).isStoppedBySelf }
        assertFalse(storage.isPaired())
        assertNull(storage.getDeviceToken())
    }

    @Test
    fun notPairedHandsOverToRecoveryAtOnce() {
        val loop = runLoop()
        waitFor("the loop to end") { loop.isCompleted }
        waitFor("the service to stop") { shadowOf(service).isStoppedBySelf }
        assertTrue(radio().lastSentTextMessageParams == null)
    }

    private fun radio() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(7))
}
