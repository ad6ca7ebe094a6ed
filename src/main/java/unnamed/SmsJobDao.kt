package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinodex.gateway.data.db.AppDatabase_Impl
import java.util.concurrent.Callable

/**
 * Room's DAO implementation for sms_jobs, written the way Room generates it: writes go through
 * insertion/update adapters and shared statements inside a transaction, reads through
 * MessageQueryCallable; every member suspends on Room's executors.
 */
class SmsJobDao(@JvmField val database: AppDatabase_Impl) {

    private val insertionAdapterOfSmsJob = object : EntityInsertionAdapter<SmsJob>(database) {
        // IGNORE: a message id already stored inserts nothing and gives row id -1.
        override fun createQuery() = "INSERT OR IGNORE INTO `sms_jobs` (`id`,`message_id`,`recipient`,`body`,`sim_slot`,`state`,`error_code`,`error_detail`,`parts`,`parts_done`,`report_pending`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: SmsJob) = bindJob(statement, entity)
    }

    private val updateAdapterOfSmsJob = object : EntityDeletionOrUpdateAdapter<SmsJob>(database) {
        override fun createQuery() = "UPDATE OR ABORT `sms_jobs` SET `id` = ?,`message_id` = ?,`recipient` = ?,`body` = ?,`sim_slot` = ?,`state` = ?,`error_code` = ?,`error_detail` = ?,`parts` = ?,`parts_done` = ?,`report_pending` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: SmsJob) {
            bindJob(statement, entity)
            statement.bindLong(14, entity.id)
        }
    }

    private val preparedStmtOfExpireReceived = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE sms_jobs SET state = 'FAILED', error_code = 'EXPIRED', report_pending = 1, updated_at = ? WHERE state = 'RECEIVED' AND updated_at < ?"
    }

    private val preparedStmtOfExpireRetrying = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "UPDATE sms_jobs SET state = 'FAILED', error_code = 'RETRY_EXPIRED', report_pending = 1, updated_at = ? WHERE state = 'RETRY' AND updated_at < ?"
    }

    private val preparedStmtOfDeleteOlderThan = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM sms_jobs WHERE created_at < ?"
    }

    private fun bindJob(statement: SupportSQLiteStatement, entity: SmsJob) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.messageId)
        statement.bindString(3, entity.receiverNumber)
        statement.bindString(4, entity.message)
        entity.simSlot?.let { statement.bindLong(5, it.toLong()) } ?: statement.bindNull(5)
        statement.bindString(6, entity.state)
        entity.errorCode?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
        entity.errorMessage?.let { statement.bindString(8, it) } ?: statement.bindNull(8)
        statement.bindLong(9, entity.parts.toLong())
        statement.bindLong(10, entity.partsDone.toLong())
        statement.bindLong(11, entity.reportPending.toLong())
        statement.bindLong(12, entity.createdAt)
        statement.bindLong(13, entity.updatedAt)
    }

    private fun <R> inTransaction(block: () -> R): R {
        database.beginTransaction()
        try {
            val result = block()
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /** Runs a shared UPDATE/DELETE with [args] bound in order; returns the rows changed. */
    private suspend fun runShared(statement: SharedSQLiteStatement, vararg args: Long): Int =
        CoroutinesRoom.execute(database, true, Callable {
            val stmt = statement.acquire()
            args.forEachIndexed { i, value -> stmt.bindLong(i + 1, value) }
            try {
                inTransaction { stmt.executeUpdateDelete() }
            } finally {
                statement.release(stmt)
            }
        })

    /** Row id of the new job, or -1 when its message id is already stored. */
    suspend fun insert(job: SmsJob): Long =
        CoroutinesRoom.execute(database, true, Callable { inTransaction { insertionAdapterOfSmsJob.insertAndReturnId(job) } })

    suspend fun update(job: SmsJob): Int =
        CoroutinesRoom.execute(database, true, Callable { inTransaction { updateAdapterOfSmsJob.handle(job) } })

    suspend fun getByMessageId(messageId: String): SmsJob? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sms_jobs WHERE message_id = ? LIMIT 1", 1)
        query.bindString(1, messageId)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MessageQueryCallable(this, query, 0)) as SmsJob?
    }

    /** Jobs whose result still has to be reported to the server, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPendingReports(): List<SmsJob> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sms_jobs WHERE report_pending = 1 ORDER BY id ASC", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MessageQueryCallable(this, query, 1)) as List<SmsJob>
    }

    /** Jobs waiting to be sent, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getReceivedJobs(): List<SmsJob> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sms_jobs WHERE state = 'RECEIVED' ORDER BY id ASC", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), MessageQueryCallable(this, query, 2)) as List<SmsJob>
    }

    /** RECEIVED jobs last touched before [cutoff] fail as EXPIRED and await their report. */
    suspend fun expireReceived(now: Long, cutoff: Long): Int = runShared(preparedStmtOfExpireReceived, now, cutoff)

    /** RETRY jobs last touched before [cutoff] fail as RETRY_EXPIRED and await their report. */
    suspend fun expireRetrying(now: Long, cutoff: Long): Int = runShared(preparedStmtOfExpireRetrying, now, cutoff)

    /** Deletes jobs created before [cutoff]. */
    suspend fun deleteOlderThan(cutoff: Long): Int = runShared(preparedStmtOfDeleteOlderThan, cutoff)
}
