/*
 * Runs UpdateChecker against an in-process GatewayServer. Each test has the server announce an
 * update or notice, fetches jobs through ApiClient, and passes the fetched latest version code and
 * notice id to UpdateChecker.check. Setup starts the server with port 0, points the client at it
 * through a system property, creates and connects a device, and stores its token as paired.
 * Teardown stops the server, clears the property and resets the checker's state flow.
 */
package unnamed

import android.content.Intent
import com.prinodex.gateway.server.GatewayServer
import kotlinx.coroutines.flow.MutableStateFlow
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
import java.io.File

/** The update check run on each job fetch, and the update download's checks, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: GatewayServer
    private lateinit var storage: SecureStorage
    private lateinit var client: ApiClient

    @Before
    fun setUp() = runBlocking {
        AndroidKeyStoreStandIn.install()
        server = GatewayServer.start(0)
        // The property is set before ApiClient is constructed below; tearDown clears it so later
        // tests don't inherit this server's address.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        storage = SecureStorage.getInstance(app)
        client = ApiClient(app, storage)
        val token = server.createDevice("Phone").token
        // The new device's token is used once to connect; fetchAndCheck later builds its auth the
        // same way, from the stored token.
        client.apiService.connect(client.createAuth(token, false))
        storage.prefs.edit().putString("device_token", token).putBoolean("is_paired", true).commit()
        // runBlocking returns its last expression, so this Unit makes setUp return Unit, as JUnit
        // needs for a void @Before method, instead of commit()'s Boolean.
        Unit
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        // the checker is app-wide: leave no update or notice behind for other tests in this sandbox
        val field = UpdateChecker::class.java.getDeclaredField("mutableState").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(null) as MutableStateFlow<UpdateState>).value = UpdateState()
    }

    /** Fetches jobs as the service does and hands the announced versions to the checker. */
    private suspend fun fetchAndCheck() {
        // Both `!!` stand for assumptions: a stored token and a non-null response body; if either
        // is missing the test fails with a NullPointerException.
        val body = client.apiService.fetchJobs(client.createAuth(storage.getDeviceToken()!!, false)).body()!!
        UpdateChecker.check(app, client, storage, body.latestVersionCode, body.noticeId)
    }

    @Test
    fun newUpdateAndNoticeArePublished() = runBlocking {
        server.setUpdate(2, "1.1", "apk".toByteArray(), "Fixes")
        val notice = server.setNotice("Maintenance", "Sending pauses tonight.")
        fetchAndCheck()

        val state = UpdateChecker.state.value
        assertEquals(2, state.updateInfo!!.versionCode)
        assertEquals("Fixes", state.updateInfo!!.changelog)
        // The notice returned by setNotice and the one the checker publishes are compared with
        // equals(), so they must be equal as values, not necessarily the same object.
        assertEquals(notice, state.noticeInfo)
    }

    @Test
    fun downloadIsInstalledOnlyWhenItsSha256Matches() = runBlocking {
        // This makes 20,000 bytes that cycle through byte values: index 128 becomes -128, and
        // index 256 wraps back to 0.
        val apk = ByteArray(20_000) { it.toByte() }
        // The declared hex digest is sixty-four zeros; the test expects the download to be
        // rejected, the status to be FAILED and no install activity to start.
        server.setUpdate(3, "1.2", apk, sha256 = "0".repeat(64))
        fetchAndCheck()
        assertFalse(UpdateChecker.download(app, client, storage))
        assertEquals(UpdateStatus.FAILED, UpdateChecker.state.value.status)
        assertNull(shadowOf(app).nextStartedActivity)

        // No sha256 argument is passed this time, so the server's default applies; the test
        // expects the download to pass its check.
        server.setUpdate(4, "1.3", apk)
        fetchAndCheck()
        assertTrue(UpdateChecker.download(app, client, storage))
        assertEquals(UpdateStatus.DOWNLOADED, UpdateChecker.state.value.status)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The intent's data is read as a file path, so the URI must point at the downloaded file,
        // whose bytes must equal those served.
        assertTrue(File(intent.data!!.path!!).readBytes().contentEquals(apk))
        // "install again" hands the same file once more
        assertTrue(UpdateChecker.installAgain(app))
        // installAgain is expected to start a second activity whose URI is the same as the first
        // one's.
        assertEquals(intent.data, shadowOf(app).nextStartedActivity.data)
    }
}
