package unnamed

import android.os.Looper
import com.prinodex.gateway.service.GatewayService
import com.prinodex.gateway.server.GatewayServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pairing through SettingsUpdateHandler's token mode and PairDevice, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PairDeviceTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: GatewayServer

    @Before
    fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = GatewayServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    private fun submit(vm: GatewayViewModel, token: String) {
        SettingsUpdateHandler(vm, 2).invoke(token)
        val end = System.currentTimeMillis() + 10_000
        while (vm.statusState.value.busy && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun acceptedTokenStoresPairingWithClampedValues() {
        val device = server.createDevice("Phone", maxPerMinute = 90, pollIntervalMs = 1000L)
        val vm = GatewayViewModel(app)
        // typed with spaces and in capitals: trimmed and lowercased before the check
        submit(vm, "  " + device.token.uppercase() + " ")

        assertEquals(UiState(), vm.statusState.value)
        val prefs = vm.settings.prefs
        assertEquals(device.token, prefs.getString("device_token", null))
        assertEquals(3000L, prefs.getLong("poll_interval_ms", 0L))
        assertEquals(60, prefs.getInt("max_per_minute", 0))
        assertTrue(prefs.getBoolean("is_paired", false))
        assertTrue(vm.autoStartState.value)
        assertTrue(device.linked)
        assertEquals(GatewayService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun refusedTokenShowsServerMessage() {
        val vm = GatewayViewModel(app)
        submit(vm, "gw_" + "0".repeat(32))

        assertEquals("Unknown device token.", vm.statusState.value.error)
        assertFalse(vm.statusState.value.busy)
        assertFalse(vm.settings.prefs.getBoolean("is_paired", false))
    }

    @Test
    fun unreachableServerShowsConnectionMessage() {
        val device = server.createDevice("Phone")
        server.stop()
        val vm = GatewayViewModel(app)
        submit(vm, device.token)

        assertEquals("Could not reach gateway.example. Check your internet connection.", vm.statusState.value.error)
        assertNull(vm.settings.prefs.getString("device_token", null))
    }

    @Test
    fun malformedTokenIsRefusedWithoutRequest() {
        val device = server.createDevice("Phone")
        val vm = GatewayViewModel(app)
        // one character short of a token the server issues
        SettingsUpdateHandler(vm, 2).invoke(device.token.dropLast(1))

        val state = vm.statusState.value
        assertFalse(state.busy)
        assertEquals("Invalid device token. Copy it again from samplegateway.example → Devices.", state.error)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(device.linked)
    }

    @Test
    fun parseErrorReadsServerErrorBody() = runBlocking {
        val device = server.createDevice("Phone")
        val client = ApiClient(app, SecureStorage.getInstance(app))
        // never connected, so the server refuses the fetch
        val res = client.apiService.fetchJobs(client.createAuth(device.token, false))

        assertEquals(403, res.code())
        val error = client.parseError(res)!!
        assertEquals("NOT_LINKED", error.error)
        assertEquals("This device is not linked. Pair it again.", error.message)
    }
}
