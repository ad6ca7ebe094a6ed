/*
 * Applies the result of one SMS send broadcast to its stored job. invoke takes the shared receiver
 * mutex, loads the job by message id through Room, and then updates the part count, state and
 * error fields from the result code. The mutex is released before the broadcast's PendingResult is
 * finished, on every path.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.os.CancellationSignal
import android.telephony.SmsManager
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.prinodex.gateway.data.db.AppDatabase
import com.prinodex.gateway.service.SmsStatusReceiver

class SmsStatusUpdater(
    private val pendingResult: BroadcastReceiver.PendingResult,
    private val appContext: Context,
    private val messageId: String,
    private val resultCodeArg: Int,
    private val smsReceiver: SmsStatusReceiver,
) {

    suspend operator fun invoke() {
        try {
            // Serialises the read-modify-write so that two results for one job handled here do not
            // both read the same partsDone.
            SmsStatusReceiver.mutex.lock(null)
            try {
                val db = AppDatabase.getInstance(appContext)
                val dao = db.smsJobDao()
                // Look up the job belonging to this message id
                val query = RoomSQLiteQuery.acquire("SELECT * FROM sms_jobs WHERE message_id = ? LIMIT 1", 1)
                query.bindString(1, messageId)
                // The result is cast to SmsJob?, and null means there is no job to update.
                val job = CoroutinesRoom.execute(dao.database, false, CancellationSignal(), MessageQueryCallable(dao, query, 0)) as SmsJob?

                if (job == null || job.state == "FAILED" || job.state == "SENT" || job.state == "RETRY") {
                    // A missing job, or one already FAILED, SENT or RETRY, is left unchanged, so
                    // late or duplicate results have no effect.
                    return
                }

                val now = System.currentTimeMillis()

                if (resultCodeArg == Activity.RESULT_OK) {
                    val newPartsDone = job.partsDone + 1
                    // Each OK result counts one part; e.g. with parts 3, the third OK makes
                    // partsDone 3 and marks the job SENT.
                    if (newPartsDone >= job.parts) {
                        dao.update(job.copy(state = "SENT", partsDone = newPartsDone, reportPending = 1, updatedAt = now))
                    } else {
                        // An intermediate part only advances the counter, and the state and
                        // reportPending stay as stored.
                        dao.update(job.copy(partsDone = newPartsDone, updatedAt = now))
                    }
                } else {
                    val isRateLimit = resultCodeArg == SmsManager.RESULT_ERROR_LIMIT_EXCEEDED
                    // Retry is allowed only for a limit error before any part went out; for
                    // example, a limit error with partsDone 1 gives FAILED.
                    val canRetry = isRateLimit
                            && job.partsDone == 0

                    if (isRateLimit) {
                        // Hold back further sends for three minutes after the carrier limit is hit
                        Backoff.until = System.currentTimeMillis() + 180_000L
                    }

                    val failureStatus = if (canRetry) {
                        "RETRY"
                    } else "FAILED"
                    // Any code not listed here, for example 7, becomes ERROR_CODE_7.
                    val errCode = when (resultCodeArg) {
                        SmsManager.RESULT_ERROR_GENERIC_FAILURE -> "GENERIC_FAILURE"
                        SmsManager.RESULT_ERROR_NO_SERVICE -> "NO_SERVICE"
                        SmsManager.RESULT_ERROR_NULL_PDU -> "NULL_PDU"
                        SmsManager.RESULT_ERROR_RADIO_OFF -> "RADIO_OFF"
                        SmsManager.RESULT_ERROR_LIMIT_EXCEEDED -> "LIMIT_EXCEEDED"
                        else -> "ERROR_CODE_$resultCodeArg"
                    }

                    // A failure keeps partsDone as stored.
                    dao.update(
                        job.copy(
                            state = failureStatus,
                            errorCode = errCode,
                            errorMessage = "Result code: $resultCodeArg",
                            reportPending = 1,
                            updatedAt = now,
                        )
                    )
                }
            } finally {
                // Unlocked in finally so that the early return or a database exception still frees
                // the mutex.
                SmsStatusReceiver.mutex.unlock(null)
            }
        } finally {
            // The outer finally ends the broadcast even if locking or the update throws.
            pendingResult.finish()
        }
    }
}
