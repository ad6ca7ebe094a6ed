/*
 * Drives the gateway service end to end under Robolectric: each test pairs a device on a
 * GatewayServer started for that test, queues jobs there, starts the service and then acts as the
 * radio by firing the sent PendingIntents that the shadow SmsManager captured. Progress is read
 * from three places: the job rows in AppDatabase, the server's job statuses and reports, and the
 * service's static flows. waitFor polls these while idling the main looper. setUp and tearDown
 * reset shared static state (the cached database, Backoff.until, the base URL property), so one
 * test's rows, pause or server cannot reach the next. Rows are looked up by the server's job id in
 * string form.
 */
package com.prinodex.gateway.service

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import com.prinodex.gateway.data.db.AppDatabase
import com.prinodex.gateway.server.GatewayServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSubscriptionManager
import unnamed.AndroidKeyStoreStandIn
import unnamed.ApiClient
import unnamed.Backoff
import unnamed.ConnectionState
import unnamed.SecureStorage
import unnamed.SmsJob

/** The gateway service's jobs, run through the service against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GatewayServiceTest {
    private lateinit var app: Application
    private lateinit var server: GatewayServer
    private lateinit var storage: SecureStorage
    /**
     * Null until start() runs. tearDown destroys whatever service is still held, and the stop test
     * clears it after destroying by hand.
     */
    private var controller: ServiceController<GatewayService>? = null
    /**
     * Destination for the sends; the first test contrasts it with a five-digit string the service
     * rejects.
     */
    private val number = "+8801712345678"

    @Before
    fun setUp() {
        // Installed before anything touches SecureStorage, which is obtained further down.
        AndroidKeyStoreStandIn.install()
        app = RuntimeEnvironment.getApplication()
        // Dropping the cached instance means the next AppDatabase.getInstance cannot hand back a
        // database holding an earlier test's rows.
        AppDatabase.instance = null
        // Backoff.until is a millisecond timestamp. Zero lifts any sending pause a previous test
        // left; the carrier-limit test pushes it about three minutes ahead.
        Backoff.until = 0L
        // The port is not fixed here; baseUrl reports where the server listens, and ApiClient
        // reads it from the system property set next.
        server = GatewayServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        storage = SecureStorage.getInstance(app)
        // One SIM in slot 1 (subscription 7): Robolectric's default SmsManager has no SMS service.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        // Both phone permissions are granted before the subscription list is read. This
        // subscription's number is the simNumber the server's reports are expected to carry.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(
            ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(7).setSimSlotIndex(0)
                .setDisplayName("GP").setNumber("+8801911111111").buildSubscriptionInfo()
        )
        // Clearing both last-sent records means waits on them match only sends made in this test.
        radio().clearLastSentTextMessageParams()
        radio().clearLastSentMultipartTextMessageParams()
    }

    @After
    fun tearDown() {
        // Destroyed before the server stops. The controller is null when a test never started the
        // service or has already destroyed it.
        controller?.destroy()
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        Backoff.until = 0L
    }

    /** A device paired and linked on the server, as PairDevice leaves it. */
    private fun pair(maxPerMinute: Int = 20): GatewayServer.Device {
        // maxPerMinute is the server's send limit for this device; the rate-limit test passes 1.
        val device = server.createDevice("Test phone", null, "Gateway user", maxPerMinute)
        val client = ApiClient(app, storage)
        // connect is called directly through a separate ApiClient, so the device is already linked
        // on the server before the service's first poll.
        runBlocking { client.apiService.connect(client.createAuth(device.token, false)) }
        storeToken(device.token)
        return device
    }

    private fun storeToken(token: String) {
        // commit is synchronous, so the token, the paired flag and the 3000 ms poll interval are
        // stored before the service is created.
        storage.prefs.edit().putString("device_token", token).putBoolean("is_paired", true)
            .putLong("poll_interval_ms", 3000L).commit()
    }

    private fun start(): GatewayService {
        // create() then startCommand(0, 1) runs onCreate and one onStartCommand with startId 1;
        // the stop test later sends a second command with startId 2.
        controller = Robolectric.buildService(GatewayService::class.java).create().startCommand(0, 1)
        return controller!!.get()
    }

    /**
     * Blocks on the DAO. Returns null until the service has stored the job under its server id.
     */
    private fun job(messageId: Long): SmsJob? =
        runBlocking { AppDatabase.getInstance(app).smsJobDao().getByMessageId(messageId.toString()) }

    /**
     * Gives up after 20 s with a failure naming what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            // Idling runs the posted main-thread work and broadcast receivers. The 50 ms sleep
            // leaves time for the service's background work between checks.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /**
     * Looked up by subscription id 7, the one set up in setUp, so this shadow records what the
     * service sent through that SIM.
     */
    private fun radio() = shadowOf(SmsManager.getSmsManagerForSubscriptionId(7))

    /** Acts as the radio: fires a part's sent result and lets the receiver run. */
    private fun result(sent: android.app.PendingIntent, code: Int) {
        // Delivers the PendingIntent with the given result code, as the radio would. Idling then
        // runs the receiver that handles it.
        sent.send(app, code, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun passFetchesStoresSendsThroughTheSimOfItsSlotAndReports() {
        val device = pair()
        val jobId = server.queueJob(device.id, number, "Your code is 1234")
        // Five digits fail number validation, so this job is stored and reported but never reaches
        // the radio.
        val invalid = server.queueJob(device.id, "12345", "Bad number")
        start()
        assertTrue(GatewayService.serviceRunning.value)
        assertEquals("Running", GatewayService.serviceStatus.value)

        val sim = radio()
        // The wait keys on the destination because only the valid job can reach the radio.
        waitFor("the SMS to reach SIM 1") { sim.lastSentTextMessageParams?.destinationAddress == number }
        val sending = job(jobId)!!
        // Until the sent result arrives the row stays SENDING. It records slot 1 for the slot
        // index 0 from setUp, and one part for a short text.
        assertEquals("SENDING", sending.state)
        assertEquals(1, sending.simSlot)
        assertEquals(1, sending.parts)
        assertEquals("Your code is 1234", sim.lastSentTextMessageParams.text)

        // RESULT_OK for the only part completes the job. The row turns SENT, and reportPending
        // drops to 0 once the server has taken the report.
        result(sim.lastSentTextMessageParams.sentIntent, Activity.RESULT_OK)
        waitFor("the report") { job(jobId)?.let { it.state == "SENT" && it.reportPending == 0 } == true }
        assertEquals("sent", server.jobStatus(jobId))
        // The report names the SIM number from setUp.
        assertEquals("+8801911111111", server.reports().single { it.jobId == jobId }.simNumber)
        // The invalid number is stored as failed and reported, never sent.
        assertEquals("INVALID_NUMBER", job(invalid)!!.errorCode)
        waitFor("the invalid job's report") { server.jobStatus(invalid) == "failed" }
        // A successful round of polling and reporting leaves the connection flow at CONNECTED.
        assertEquals(ConnectionState.CONNECTED, GatewayService.connectionStateFlow.value)
    }

    @Test
    fun longMessageGoesInPartsAndIsSentOnlyWhenEveryPartIs() {
        val device = pair()
        // 14 characters repeated 30 times makes 420, which the test expects the radio to get as
        // three parts, each with its own sent intent.
        val jobId = server.queueJob(device.id, number, "Long message. ".repeat(30))
        start()
        waitFor("the parts to reach the radio") { radio().lastSentMultipartTextMessageParams?.destinationAddress == number }
        val parts = radio().lastSentMultipartTextMessageParams
        assertEquals(3, parts.parts.size)
        // The joined parts equal the original text, so splitting loses nothing.
        assertEquals("Long message. ".repeat(30), parts.parts.joinToString(""))
        assertEquals(3, parts.sentIntents.size)
        assertEquals(3, job(jobId)!!.parts)

        // After two of three OK results partsDone is 2, yet the job stays SENDING and no report is
        // pending: the state moves only when every part has reported.
        result(parts.sentIntents[0], Activity.RESULT_OK)
        result(parts.sentIntents[1], Activity.RESULT_OK)
        waitFor("two parts counted") { job(jobId)?.partsDone == 2 }
        assertEquals("SENDING", job(jobId)!!.state)
        assertEquals(0, job(jobId)!!.reportPending)

        // The third result completes the count and lets the report go out.
        result(parts.sentIntents[2], Activity.RESULT_OK)
        waitFor("the report") { server.jobStatus(jobId) == "sent" }
        assertEquals("SENT", job(jobId)!!.state)
    }

    @Test
    fun carrierLimitRetriesAfterAPauseAndOtherErrorsFail() {
        val device = pair()
        val limited = server.queueJob(device.id, number, "first")
        start()
        // Each sent intent is captured before the next send overwrites lastSentTextMessageParams.
        waitFor("the first SMS") { radio().lastSentTextMessageParams?.text == "first" }
        val firstSent = radio().lastSentTextMessageParams.sentIntent
        val failing = server.queueJob(device.id, number, "second")
        waitFor("the second SMS") { radio().lastSentTextMessageParams?.text == "second" }
        val secondSent = radio().lastSentTextMessageParams.sentIntent

        val before = System.currentTimeMillis()
        // LIMIT_EXCEEDED counts as a carrier pause. The job goes to RETRY and Backoff.until is set
        // 180 000 ms after the result arrives, which the assertion bounds between before and now.
        result(firstSent, SmsManager.RESULT_ERROR_LIMIT_EXCEEDED)
        // A generic failure is final. The job fails, and the report's error joins the error name
        // with the result code, 1.
        result(secondSent, SmsManager.RESULT_ERROR_GENERIC_FAILURE)
        waitFor("both reports") { server.jobStatus(limited) == "retry" && server.jobStatus(failing) == "failed" }
        assertEquals("RETRY", job(limited)!!.state)
        assertEquals("LIMIT_EXCEEDED", job(limited)!!.errorCode)
        assertTrue(Backoff.until in before + 180_000L..System.currentTimeMillis() + 180_000L)
        assertEquals("FAILED", job(failing)!!.state)
        assertEquals("GENERIC_FAILURE: Result code: 1", server.reports().single { it.jobId == failing }.error)

        // The pause over, the server hands the RETRY job out again and it is sent anew.
        Backoff.until = 0L
        // Once the pause is lifted the retry is sent again with a new sent intent, and its part
        // count starts again at 0.
        waitFor("the retry to be sent") { job(limited)?.state == "SENDING" }
        assertNotEquals(firstSent, radio().lastSentTextMessageParams.sentIntent)
        assertEquals("first", radio().lastSentTextMessageParams.text)
        assertEquals(0, job(limited)!!.partsDone)
    }

    @Test
    fun serverRateLimitHoldsTheNextSend() {
        // With a limit of one per minute on the server, only one send can go through during this
        // test.
        val device = pair(maxPerMinute = 1)
        val first = server.queueJob(device.id, number, "one")
        val second = server.queueJob(device.id, number, "two")
        start()
        waitFor("the first SMS") { job(first)?.state == "SENDING" }
        // Four seconds cover more than one 3000 ms poll interval. The second job has been fetched
        // and stored as RECEIVED, yet it is still not sent.
        Thread.sleep(4000)
        assertEquals("one", radio().lastSentTextMessageParams.text)
        assertEquals("RECEIVED", job(second)!!.state)
    }

    @Test
    fun staleReceivedJobExpiresAndIsReportedFailed() {
        val device = pair()
        val jobId = server.queueJob(device.id, number, "too late")
        val client = ApiClient(app, storage)
        // The job is fetched here, outside the service, and its row is written by hand below.
        runBlocking { client.apiService.fetchJobs(client.createAuth(device.token, false)) }
        // Six minutes back, which the test expects to be past the age at which a RECEIVED job
        // expires.
        val old = System.currentTimeMillis() - 6 * 60_000L
        runBlocking {
            AppDatabase.getInstance(app).smsJobDao().insert(
                SmsJob(0L, jobId.toString(), number, "too late", null, "RECEIVED", null, null, 1, 0, 0, old, old)
            )
        }
        // Sending is held, so the job can only age out.
        Backoff.until = System.currentTimeMillis() + 60_000L
        start()
        waitFor("the failure report") { server.jobStatus(jobId) == "failed" }
        // EXPIRED is the only report the server receives.
        assertEquals("EXPIRED", server.reports().single().error)
        assertEquals("FAILED", job(jobId)!!.state)
        // The expired text never reached the radio.
        assertEquals(null, radio().lastSentTextMessageParams?.takeIf { it.text == "too late" })
    }

    @Test
    fun reportTheServerRefusesAsFinalIsDropped() {
        pair()
        val now = System.currentTimeMillis()
        // Id 999 was never queued on the server, so its report is answered 404. The row stays SENT
        // and reportPending goes to 0, so the report is not kept.
        runBlocking {
            AppDatabase.getInstance(app).smsJobDao().insert(
                SmsJob(0L, "999", number, "unknown to the server", 1, "SENT", null, null, 1, 1, 1, now, now)
            )
        }
        start()
        waitFor("the 404 report to be dropped") { job(999)?.reportPending == 0 }
        assertEquals("SENT", job(999)!!.state)
        assertTrue(server.reports().isEmpty())
    }

    @Test
    fun stopActionStopsTheService() {
        pair()
        val service = start()
        // ACTION_STOP arrives as a second start command. The flows are checked only after the
        // explicit destroy.
        service.onStartCommand(Intent(GatewayService.ACTION_STOP), 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller!!.destroy()
        // Cleared so tearDown does not destroy the service a second time.
        controller = null
        assertFalse(GatewayService.serviceRunning.value)
        assertEquals("Stopped", GatewayService.serviceStatus.value)
        assertEquals(ConnectionState.DISCONNECTED, GatewayService.connectionStateFlow.value)
    }

    @Test
    fun startedWhileNotPairedStopsItself() {
        // With no token stored, the service stops itself and leaves the foreground right after
        // start.
        val service = start()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(shadowOf(service).isForegroundStopped)
        assertFalse(GatewayService.serviceRunning.value)
    }

    @Test
    fun unknownTokenEndsTheLoop() {
        // A token the server never created.
        storeToken("gw_" + "0".repeat(32))
        val service = start()
        // pollJob is private and is read by reflection. The loop's Job completes while the service
        // itself is not stopped.
        val pollJob = GatewayService::class.java.getDeclaredField("pollJob").apply { isAccessible = true }
        waitFor("the loop to end") { (pollJob.get(service) as Job).isCompleted }
        assertFalse(shadowOf(service).isStoppedBySelf)
    }
}
