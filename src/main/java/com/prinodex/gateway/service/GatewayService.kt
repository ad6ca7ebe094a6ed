/*
 * Runs a foreground Android service that pulls SMS jobs from a server, stores them in a local
 * database, sends them through SmsSender and reports each outcome back. onStartCommand starts one
 * coroutine loop; each pass reports finished jobs, syncs new ones, dispatches RECEIVED jobs,
 * sleeps for a time chosen from activity and the shared backoffUntil value, then purges and
 * expires old rows. The per-step helpers live in the companion object and take the service as a
 * parameter, which lets them reach its private storage, database, limiter and sender fields.
 * Connection state, running flag, status text and backoff deadline are process-wide StateFlows in
 * the companion, so observers outside the service can read them, and onDestroy resets them.
 */
package com.prinodex.gateway.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.prinodex.gateway.MainActivity
import com.prinodex.gateway.R
import com.prinodex.gateway.data.db.AppDatabase
import com.prinodex.gateway.data.model.ReportRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.ApiClient
import unnamed.ApiException
import unnamed.AuthException
import unnamed.Backoff
import unnamed.ConnectionState
import unnamed.RateLimiter
import unnamed.SecureStorage
import unnamed.SimInfoHolder
import unnamed.SmsJob
import unnamed.SmsSender
import unnamed.UpdateChecker

class GatewayService : Service() {

    /**
     * All six lateinit fields are assigned in onCreate, so the poll helpers and
     * recoverSecureStorage may only run after onCreate has returned.
     */
    internal lateinit var secureStorage: SecureStorage
    private lateinit var appDatabase: AppDatabase
    private lateinit var simManager: SimInfoHolder
    private lateinit var rateLimiter: RateLimiter
    private lateinit var smsSender: SmsSender
    private lateinit var apiClient: ApiClient

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the rest of the scope, and the
     * IO dispatcher carries the blocking network and database calls of the poll loop.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the single poll loop; onStartCommand checks it so that repeated start commands never
     * launch a second loop.
     */
    private var pollJob: Job? = null

    /**
     * Zero makes the first purgeOldJobs call run right away, because any current time is more than
     * an hour past it.
     */
    private var lastCleanupTime: Long = 0
    /**
     * Starts at -1, a count no list can have, so the first sendReceivedSms pass always posts the
     * notification, even when there are zero jobs.
     */
    private var lastPendingCount: Int = -1
    /**
     * Created once in onCreate; sendReceivedSms takes it for each job and releaseWakeLock frees
     * it.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onBind(intent: Intent?): IBinder? = null

    // The poll steps and scope as members, for ReconnectLoop.
    internal val serviceScope get() = scope
    internal suspend fun expireStaleJobs() = expireStaleJobs(this)
    internal suspend fun reportPendingJobs() = reportPendingJobs(this)
    internal suspend fun syncJobs() = syncJobs(this)
    internal suspend fun sendReceivedSms() = sendReceivedSms(this)
    internal suspend fun purgeOldJobs() = purgeOldJobs(this)
    internal fun computePollInterval(idleMs: Long) = computePollInterval(this, idleMs)

    /** The pairing is gone or refused: forget it and stop; the app then asks to pair again. */
    internal fun recoverSecureStorage() {
        secureStorage.clearPairing()
        connectionState.value = ConnectionState.DISCONNECTED
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()

        secureStorage = SecureStorage.getInstance(this)
        appDatabase = AppDatabase.getInstance(this)
        simManager = SimInfoHolder(this)
        // The limiter starts from the stored per-minute limit, or 20 when none is stored, until a
        // sync response changes it.
        rateLimiter = RateLimiter(secureStorage.prefs.getInt("max_per_minute", 20))
        smsSender = SmsSender(this, simManager, appDatabase, rateLimiter)
        apiClient = ApiClient(this, secureStorage)

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PrinoDexGateway:SendingWakeLock")

        val channel = NotificationChannel(
            CHANNEL_ID,
            "PrinoDex Gateway Service",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Keeps PrinoDex Gateway active in background"
            setShowBadge(false)
        }
        // The channel has to exist before startForeground posts a notification on it.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The poll job is cancelled before the whole scope so that the loop stops first; the
        // shared flows are then reset, because they outlive this instance.
        pollJob?.cancel()
        scope.cancel()
        connectionState.value = ConnectionState.DISCONNECTED
        running.value = false
        statusText.value = "Stopped"
        releaseWakeLock()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A stop request ends the service before it goes to the foreground, and START_NOT_STICKY
        // keeps the system from restarting it.
        if (intent?.action == ACTION_STOP) {
            stopSelf()
            return START_NOT_STICKY
        }

        // The notification is posted before the pairing check, so the service enters the
        // foreground promptly even when it is about to stop again.
        val notification = buildNotification(0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }

        // Without a pairing the foreground notification is removed and the service stops, leaving
        // the shared flows as they were.
        if (!secureStorage.isPaired()) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        running.value = true
        statusText.value = "Running"

        // A loop that has ended, for example after an auth failure or a missing token, is replaced
        // by a new one on the next start command.
        if (pollJob == null || !pollJob!!.isActive) {
            pollJob = scope.launch {
                var idleCount = 0

                while (isActive) {
                    try {
                        // A missing token ends the loop instead of retrying, because every request
                        // needs it.
                        if (secureStorage.getDeviceToken() == null) {
                            connectionState.update { ConnectionState.DISCONNECTED }
                            break
                        }

                        // 1. Wakeup check (Respect Rate Limit)
                        if (System.currentTimeMillis() < backoffUntil.value) {
                            connectionState.update { ConnectionState.DISCONNECTED }
                            delay(1000)
                            continue
                        }

                        // 2. Reporting & Syncing
                        try {
                            // Reporting runs before syncing, so a RETRY job whose report goes out
                            // on this pass can be requeued by syncJobs in the same pass; a report
                            // failure only adds a 2 s pause.
                            reportPendingJobs(this@GatewayService)
                        } catch (e: Exception) {
                            delay(2000)
                        }

                        var newJobs = 0
                        try {
                            // An AuthException from syncing ends the loop; any other failure marks
                            // the state DISCONNECTED, and dispatch still runs with the jobs
                            // already stored.
                            newJobs = syncJobs(this@GatewayService)
                        } catch (e: AuthException) {
                            break
                        } catch (e: Exception) {
                            connectionState.update { ConnectionState.DISCONNECTED }
                        }

                        // 3. Dispatching
                        val dispatchHappened = try {
                            sendReceivedSms(this@GatewayService)
                        } catch (e: Exception) {
                            false
                        }

                        // 4. Final Wait Decision
                        val currentUntil = backoffUntil.value
                        val now = System.currentTimeMillis()
                        
                        // Any work done resets the idle count and polls again after only 200 ms.
                        if (dispatchHappened || newJobs > 0) {
                            idleCount = 0
                            connectionState.update { ConnectionState.CONNECTED }
                            delay(200) 
                        } else {
                            idleCount++

                            if (currentUntil <= now) {
                                // Ready to talk to server if not rate-limited
                                connectionState.update { ConnectionState.CONNECTED }
                                
                                // The idle time is estimated as 5 s per idle pass: 23 idle passes
                                // give 115000 ms and the plain setting; 24 give 120000 ms and a
                                // floor of 10 s.
                                val dynamicInterval = computePollInterval(this@GatewayService, idleCount.toLong() * 5000L)
                                val sleepMs = dynamicInterval
                                // The sleep runs in 100 ms steps with an isActive check on each,
                                // so a cancel ends the loop quickly; 10000 ms gives 100 steps, and
                                // a value below 100 ms still gives one step.
                                val sleepTicks = (sleepMs / 100).coerceAtLeast(1)
                                repeat(sleepTicks.toInt()) {
                                    if (!isActive) return@launch
                                    delay(100)
                                }
                            } else {
                                // Rate limited: enter standby mode
                                connectionState.update { ConnectionState.DISCONNECTED }
                                delay(1000)
                            }
                        }
                    } catch (e: AuthException) {
                        // An AuthException from any step ends the loop; other errors set
                        // DISCONNECTED and wait 5 s before the next pass.
                        break
                    } catch (e: Exception) {
                        connectionState.update { ConnectionState.DISCONNECTED }
                        delay(5000)
                    }

                    // Cleanup runs after every pass that does not break, including passes whose
                    // steps failed.
                    purgeOldJobs(this@GatewayService)
                    expireStaleJobs(this@GatewayService)
                }
            }
        }

        return START_STICKY
    }

    private fun releaseWakeLock() {
        // isHeld is checked first, because releasing a lock that is not held throws.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }
    }

    internal fun buildNotification(pendingCount: Int): Notification {
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and
        // FLAG_UPDATE_CURRENT reuses the one intent each time the notification is rebuilt.
        val openIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.service_notification_title))
            .setContentText(getString(R.string.service_notification_pending, pendingCount))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(openIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    // =========================================================================
    // API Helpers
    // =========================================================================

    private fun checkResponse(res: Response<*>) {
        // Throws for every unsuccessful response: AuthException for 401, or for 403 when the
        // parsed error code is in FATAL_ERROR_CODES; otherwise ApiException with the server's
        // message, or "HTTP 500" for a bare 500.
        if (res.isSuccessful) return
        val error = apiClient.parseError(res)
        val code = error?.error
        val status = res.code()
        if (status == 401 || (status == 403 && FATAL_ERROR_CODES.contains(code))) {
            throw AuthException()
        }
        throw ApiException(error?.message ?: "HTTP $status")
    }

    companion object {
        const val CHANNEL_ID = "prinodex_gateway_channel"
        const val NOTIFICATION_ID = 1001
        const val ACTION_STOP = "com.prinodex.gateway.STOP"

        val FATAL_ERROR_CODES = setOf(
            "DEVICE_MISMATCH", "NOT_LINKED", "PAIRING_EXPIRED", "INVALID_TOKEN"
        )

        /**
         * Accepts an optional "+88" or "88" prefix, then "01", a digit from 3 to 9, and eight more
         * digits; "+8801712345678" passes, while "01212345678" fails on its third digit.
         */
        private val phonePattern = Regex("^(?:\\+?88)?01[3-9]\\d{8}$")

        /**
         * connectionState and backoffUntil are public and writable from anywhere in the process,
         * while running and statusText are private and written only by this class.
         */
        val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
        @JvmField val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()
        private val running = MutableStateFlow(false)
        @JvmField val serviceRunning: StateFlow<Boolean> = running.asStateFlow()
        private val statusText = MutableStateFlow("Stopped")
        @JvmField val serviceStatus: StateFlow<String> = statusText.asStateFlow()
        val backoffUntil = MutableStateFlow(0L)
        val backoffUntilFlow: StateFlow<Long> = backoffUntil.asStateFlow()

        /**
         * Poll interval from settings, clamped to 3..60 s and raised the longer the gateway stays idle.
         */
        private fun computePollInterval(context: GatewayService, idleMs: Long): Long {
            // Example: a stored 1000 is raised to 3000, then to 10000 once idleMs reaches 120000
            // and to 15000 from 600000; a stored 90000 becomes 60000 at any idle time.
            val base = context.secureStorage.prefs.getLong("poll_interval_ms", 5000L)

            // Minimum and maximum constraints
            val scaled = base.coerceIn(3000, 60000)

            // Adaptive backoff based on idle time
            return when {
                idleMs < 120000 -> scaled                        // Under 2 mins
                idleMs < 600000 -> scaled.coerceAtLeast(10000)   // Up to 10 mins
                else -> scaled.coerceAtLeast(15000)              // Long idle
            }
        }

        // =====================================================================
        // Poll Each Feature
        // =====================================================================

        private suspend fun reportPendingJobs(context: GatewayService) {
            val dao = context.appDatabase.smsJobDao()
            // Reports stop at the first response that is not handled; the rows after it stay
            // pending for a later pass.
            val pending = dao.getPendingReports()
            if (pending.isEmpty()) return

            val deviceToken = context.secureStorage.getDeviceToken() ?: throw AuthException()
            val deviceAuth = context.apiClient.createAuth(deviceToken, false)
            val sims = context.simManager.getSimInfoList()

            for (job in pending) {
                val numericMessageId = job.messageId.toLongOrNull()
                // A message id that is not numeric cannot be reported, so its pending flag is
                // cleared without a request.
                if (numericMessageId == null) {
                    dao.update(job.copy(reportPending = 0))
                    continue
                }

                val reportStatus = when (job.state) {
                    "SENT" -> "sent"
                    "RETRY" -> "retry"
                    else -> "failed"
                }

                // Example: code "E1" with message "timeout" gives "E1: timeout"; only a code gives
                // "E1"; neither gives an empty string, which becomes null.
                val parts = listOfNotNull(job.errorCode, job.errorMessage)
                val errorMessage = parts.joinToString(": ").takeUnless { it.isBlank() }

                // The sender number sent is the phone number of the SIM in the job's slot, or null
                // when no SIM matches or its number is blank.
                val usedSim = sims.find { it.simSlot == job.simSlot }

                val res = context.apiClient.apiService.report(
                    ReportRequest(
                        deviceAuth.deviceToken,
                        deviceAuth.hardwareId,
                        deviceAuth.appVersion,
                        numericMessageId,
                        reportStatus,
                        errorMessage,
                        usedSim?.phoneNumber?.takeUnless { it.isBlank() }
                    )
                )

                val body = res.body()
                when {
                    res.isSuccessful && body?.success == true -> {
                        dao.update(job.copy(reportPending = 0, updatedAt = System.currentTimeMillis()))
                    }
                    // The server rejects these reports for good, so they are marked done instead
                    // of being retried forever.
                    res.code() == 400 || res.code() == 404 || res.code() == 409 -> {
                        dao.update(job.copy(reportPending = 0, updatedAt = System.currentTimeMillis()))
                    }
                    else -> {
                        // checkResponse throws for unsuccessful replies; a successful reply whose
                        // body is not a success falls through to the ApiException below.
                        context.checkResponse(res)
                        throw ApiException("Report failed")
                    }
                }
            }
        }

        private suspend fun syncJobs(context: GatewayService): Int {
            val deviceToken = context.secureStorage.getDeviceToken() ?: throw AuthException()
            val apiService = context.apiClient.apiService

            // pingNow is true while the shared Backoff deadline is in the future or sending is
            // paused, and is passed on to createAuth with the token.
            val pingNow = System.currentTimeMillis() < Backoff.until || context.secureStorage.isSendingPaused()
            val authReq = context.apiClient.createAuth(deviceToken, pingNow)
            
            val res = apiService.fetchJobs(authReq)
            context.checkResponse(res)
            val body = res.body()
            if (body?.success != true) throw ApiException("Bad response")

            val maxPerMinute = body.maxPerMinute?.toInt()
            if (maxPerMinute != null) {
                // The stored value is clamped to 1..60, and the live limiter takes a positive
                // value clamped the same way.
                context.secureStorage.prefs.edit()
                    .putInt("max_per_minute", maxPerMinute.coerceIn(1, 60))
                    .apply()
                // Example: 0 is stored as 1 and leaves the live limiter as it is; 100 is stored
                // and applied as 60.
                if (maxPerMinute > 0) {
                    context.rateLimiter.maxPerMinute = maxPerMinute.coerceAtMost(60)
                }
            }

            // The update check runs on every successful sync, before the job list is looked at, so
            // it runs even when no jobs arrive.
            UpdateChecker.check(
                context.applicationContext,
                context.apiClient,
                context.secureStorage,
                body.latestVersionCode,
                body.noticeId
            )

            if (body.jobs.isEmpty()) return 0

            val dao = context.appDatabase.smsJobDao()
            val validSims = context.simManager.getSimInfoList()
            val savedDefaultSim = context.secureStorage.prefs.getInt("default_sim_slot", -1)
            // -1 means no default slot is saved, so the first listed SIM is used, or null when
            // there is none.
            val defaultSim = savedDefaultSim.takeIf { it != -1 } ?: validSims.firstOrNull()?.simSlot

            val now = System.currentTimeMillis()
            var newJobs = 0

            for (incoming in body.jobs) {
                val messageIdStr = incoming.id.toString()
                // Jobs are matched by the server id in text form, so a job that is sent again is
                // not inserted twice.
                val existing = dao.getByMessageId(messageIdStr)
                
                // Known job: only a RETRY that is not awaiting a report goes back to RECEIVED
                if (existing != null) {
                    // A RETRY is requeued only after its report has gone out, and its parts and
                    // partsDone counts start over.
                    if (existing.state == "RETRY" && existing.reportPending == 0) {
                        // The requeue counts as new work, so the loop treats the pass as busy and
                        // polls again after 200 ms.
                        dao.update(existing.copy(
                            state = "RECEIVED",
                            errorCode = null,
                            errorMessage = null,
                            parts = 1,
                            partsDone = 0,
                            updatedAt = now
                        ))
                        newJobs++
                    }
                    continue
                }

                // The trimmed number is both validated and stored; a job that fails the phone
                // pattern or has a blank message is stored as FAILED with that code instead of
                // RECEIVED.
                val sanitizedNumber = incoming.receiverNumber.trim()
                val validationError = when {
                    !phonePattern.matches(sanitizedNumber) -> "INVALID_NUMBER"
                    incoming.message.isBlank() -> "EMPTY_MESSAGE"
                    else -> null
                }

                val rowId = dao.insert(SmsJob(
                    0L,
                    messageIdStr,
                    sanitizedNumber,
                    incoming.message,
                    defaultSim,
                    if (validationError != null) "FAILED" else "RECEIVED",
                    validationError,
                    null,
                    1,
                    0,
                    if (validationError != null) 1 else 0,
                    now,
                    now
                ))
                // A row id of -1 is not counted as a new job.
                if (rowId != -1L) {
                    newJobs++
                }
            }

            return newJobs
        }

        private suspend fun sendReceivedSms(context: GatewayService): Boolean {
            val pending = context.appDatabase.smsJobDao().getReceivedJobs()

            val currentCount = pending.size
            // The notification is rebuilt only when the count changes, which avoids posting the
            // same count on every pass.
            if (currentCount != context.lastPendingCount) {
                context.lastPendingCount = currentCount
                context.getSystemService(NotificationManager::class.java)!!
                    .notify(NOTIFICATION_ID, context.buildNotification(currentCount))
            }

            // Returns false when there is nothing to send, during the Backoff window, or while
            // sending is paused; in all three cases the notification has already been updated.
            if (pending.isEmpty() || System.currentTimeMillis() < Backoff.until || context.secureStorage.isSendingPaused()) return false

            for (job in pending) {
                // The Backoff deadline is checked again before each job, since a send may set it
                // partway through the list.
                if (System.currentTimeMillis() < Backoff.until) break
                try {
                    // The 30 s timeout bounds how long the wake lock is held for one job, and the
                    // finally block releases it even when send throws.
                    context.wakeLock?.acquire(30 * 1000L)
                    context.smsSender.send(job)
                } finally {
                    context.releaseWakeLock()
                }
            }
            // Returns true even when the backoff stopped the loop before any job was sent.
            return true
        }

        private suspend fun expireStaleJobs(context: GatewayService) {
            val dao = context.appDatabase.smsJobDao()
            val now = System.currentTimeMillis()

            // Each DAO call gets the current time and a cutoff: RECEIVED jobs use five minutes
            // before now, RETRY jobs twenty.
            dao.expireReceived(now, now - (5 * 60 * 1000L))

            dao.expireRetrying(now, now - (20 * 60 * 1000L))
        }

        private suspend fun purgeOldJobs(context: GatewayService) {
            val now = System.currentTimeMillis()
            // Runs at most once an hour
            if (now - context.lastCleanupTime < 60 * 60 * 1000L) return
            context.lastCleanupTime = now
            // Keep logs for 14 days
            context.appDatabase.smsJobDao().deleteOlderThan(now - (14 * 24 * 60 * 60 * 1000L))
        }
    }
}
