package unnamed

import com.prinodex.gateway.data.model.NoticeInfo
import com.prinodex.gateway.data.model.UpdateInfo

enum class UpdateStatus { IDLE, DOWNLOADING, DOWNLOADED, FAILED }

/** What the update and notice cards show; published by UpdateChecker. */
data class UpdateState(
    @JvmField val updateInfo: UpdateInfo? = null,
    @JvmField val noticeInfo: NoticeInfo? = null,
    @JvmField val status: UpdateStatus = UpdateStatus.IDLE,
    @JvmField val error: String? = null,
)
