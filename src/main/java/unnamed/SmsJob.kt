package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One SMS job as stored in table sms_jobs (one row per server message id). parts is the number of
 * SMS parts the message was split into, partsDone how many of them were sent.
 */
@Entity(tableName = "sms_jobs", indices = [Index(value = ["message_id"], unique = true)])
data class SmsJob(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "message_id") val messageId: String,
    @ColumnInfo(name = "recipient") val receiverNumber: String,
    @ColumnInfo(name = "body") val message: String,
    @ColumnInfo(name = "sim_slot") val simSlot: Int?,
    @ColumnInfo(name = "state") val state: String,
    @ColumnInfo(name = "error_code") val errorCode: String?,
    @ColumnInfo(name = "error_detail") val errorMessage: String?,
    @ColumnInfo(name = "parts") val parts: Int,
    @ColumnInfo(name = "parts_done") val partsDone: Int,
    @ColumnInfo(name = "report_pending") val reportPending: Int,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "updated_at") val updatedAt: Long,
)
