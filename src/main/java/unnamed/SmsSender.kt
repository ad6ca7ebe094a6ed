package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.SmsManager
import com.prinodex.gateway.data.db.AppDatabase
import com.prinodex.gateway.service.SmsStatusReceiver
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sends a job through the SIM of its slot, in parts when long. Each part's sent result comes back
 * to SmsStatusReceiver, which counts it against the job's part count.
 */
class SmsSender(
    private val context: Context,
    private val simManager: SimInfoHolder,
    private val database: AppDatabase,
    private val rateLimiter: RateLimiter
) {

    suspend fun send(job: SmsJob) {
        // During the carrier-limit pause the job stays RECEIVED and goes out after it.
        if (System.currentTimeMillis() < Backoff.until) return
        rateLimiter.acquire()
        val dao = database.smsJobDao()
        try {
            val subscriptionId = job.simSlot?.let { simManager.getSubscriptionIdForSlot(it) }
            val smsManager = if (subscriptionId != null) {
                SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
            } else {
                SmsManager.getDefault()
            }
            val parts = smsManager.divideMessage(job.message)
            val sentIntents = ArrayList(parts.map { sentIntent(job.messageId) })
            dao.update(job.copy(state = "SENDING", parts = parts.size, partsDone = 0,
                updatedAt = System.currentTimeMillis()))
            if (parts.size > 1) {
                smsManager.sendMultipartTextMessage(job.receiverNumber, null, parts, sentIntents, null)
            } else {
                smsManager.sendTextMessage(job.receiverNumber, null, job.message, sentIntents[0], null)
            }
        } catch (e: Exception) {
            // The radio was never reached, so no result will come back: the job fails here.
            dao.update(job.copy(state = "FAILED", errorCode = "SEND_ERROR", errorMessage = e.toString(),
                reportPending = 1, updatedAt = System.currentTimeMillis()))
        }
    }

    private fun sentIntent(messageId: String): PendingIntent {
        val intent = Intent(context, SmsStatusReceiver::class.java)
            .putExtra(SmsStatusReceiver.EXTRA_MESSAGE_ID, messageId)
        // A request code per part keeps every part's PendingIntent (and its extras) distinct.
        return PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private companion object {
        val requestCodes = AtomicInteger()
    }
}
