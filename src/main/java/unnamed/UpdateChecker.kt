/*
 * Keeps the update and notice state in one process-wide StateFlow that the cards read. check
 * compares the numbers from each job fetch with the installed version code, the dismissed notice
 * id in preferences and what the state already holds, and asks the server for details only when
 * something is new. download streams the file into the cache while hashing it, verifies it and
 * passes it to install. installAgain and dismissNotice act only on what is already stored.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

/**
 * Picks up the app update and the notice the server announces on each job fetch, and downloads,
 * checks and hands the update to the package installer.
 */
object UpdateChecker {
    /**
     * This preference holds the id of the last dismissed notice. Its default of 0 means no notice
     * was dismissed, which is why a noticeId of 0 never counts as new.
     */
    private const val HANDLED_NOTICE_KEY = "handled_notice_id"

    private val mutableState = MutableStateFlow(UpdateState())

    @JvmField
    val state: StateFlow<UpdateState> = mutableState.asStateFlow()

    /**
     * Because of the SupervisorJob, one failed download does not cancel the scope, so later
     * startDownload calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Called with the fetch's latest_version_code and notice_id; a failed lookup waits for the next fetch. */
    suspend fun check(context: Context, apiClient: ApiClient, secureStorage: SecureStorage, latestVersionCode: Int, noticeId: Int) {
        val current = mutableState.value
        // Example: installed code 41, a fetch reports 42 and the state holds no update, so
        // newUpdate is true. Once the state holds 42, further reports of 42 send no request.
        val newUpdate = latestVersionCode > appVersionCode(context) && current.updateInfo?.versionCode != latestVersionCode
        val newNotice = noticeId != 0 && noticeId != secureStorage.prefs.getInt(HANDLED_NOTICE_KEY, 0) &&
            current.noticeInfo?.id != noticeId
        if (!newUpdate && !newNotice) return
        // Without a device token, nothing is requested and the state is left unchanged.
        val token = secureStorage.getDeviceToken() ?: return
        try {
            val body = apiClient.apiService.appInfo(apiClient.createAuth(token, false)).body()
            if (body == null || !body.success) return
            // The answer is filtered again. An update that is not newer than the installed app, or
            // a notice that was already dismissed, becomes null and clears that card's slot in the
            // state.
            val update = body.update?.takeIf { it.versionCode > appVersionCode(context) }
            val notice = body.notice?.takeIf { it.id != secureStorage.prefs.getInt(HANDLED_NOTICE_KEY, 0) }
            // The status is kept only when the same version code is announced again, or when
            // neither the old nor the new state has an update. This way a running or finished
            // download of that version is not reset; any other change resets it to IDLE.
            mutableState.update { s ->
                s.copy(
                    updateInfo = update,
                    noticeInfo = notice,
                    status = if (update?.versionCode == s.updateInfo?.versionCode) s.status else UpdateStatus.IDLE,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops. Every other failure
            // is swallowed without changing the state.
            throw e
        } catch (e: Exception) {
            // unreachable server or bad answer: the next fetch asks again
        }
    }

    /** The update card's button: download in the background, then install. */
    @JvmStatic
    fun startDownload(context: Context) {
        // The application context is used because the calling screen may be gone before the
        // download ends.
        val app = context.applicationContext
        scope.launch {
            val storage = SecureStorage.getInstance(app)
            download(app, ApiClient(app, storage), storage)
        }
    }

    /** Downloads the announced update, checks its size and sha256 and hands it to the installer. */
    suspend fun download(context: Context, apiClient: ApiClient, secureStorage: SecureStorage): Boolean {
        // Returns false with the state unchanged when no update is announced or a download is
        // already running.
        val info = mutableState.value.updateInfo ?: return false
        if (mutableState.value.status == UpdateStatus.DOWNLOADING) return false
        val token = secureStorage.getDeviceToken() ?: return false
        // The previous error is cleared so the card stops showing it while this attempt runs.
        mutableState.update { it.copy(status = UpdateStatus.DOWNLOADING, error = null) }
        // The path is fixed, so each download overwrites the last file and installAgain finds it
        // at the same place.
        val file = updateFile(context)
        val error = try {
            val res = apiClient.apiService.downloadUpdate(apiClient.createAuth(token, false))
            val body = res.body()
            if (!res.isSuccessful || body == null) {
                // Example: a 404 response whose error body cannot be parsed gives "Download failed
                // (404)."
                apiClient.parseError(res)?.message ?: "Download failed (" + res.code() + ")."
            } else {
                val digest = MessageDigest.getInstance("SHA-256")
                // Reading the response stream blocks, so the copy runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            // Each chunk goes to the digest and to the file in the same pass, so
                            // the hash covers exactly the bytes written. A negative read count
                            // means end of stream.
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                digest.update(buf, 0, n)
                                out.write(buf, 0, n)
                            }
                        }
                    }
                }
                // Each byte becomes two lowercase hex digits (the byte -1 gives "ff"), so the
                // 32-byte digest becomes a 64-character string.
                val sha = digest.digest().joinToString("") { "%02x".format(it) }
                // Both the size and the hash must match; a mismatch in either rejects the file.
                if (file.length() != info.size || !sha.equals(info.sha256, ignoreCase = true)) {
                    "The downloaded update is damaged. Try again."
                } else {
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            "Download failed. Check your internet connection."
        }
        if (error != null) {
            // A partial or damaged file is deleted, and the FAILED status set next keeps
            // installAgain from offering that path.
            file.delete()
            mutableState.update { it.copy(status = UpdateStatus.FAILED, error = error) }
            return false
        }
        // The status becomes DOWNLOADED before install runs, so if no installer is found the file
        // still stays ready for installAgain.
        mutableState.update { it.copy(status = UpdateStatus.DOWNLOADED) }
        return install(context, file)
    }

    /** The "install again" button: hands the downloaded file to the installer once more. */
    @JvmStatic
    fun installAgain(context: Context): Boolean {
        val file = updateFile(context)
        // Both the DOWNLOADED status and the file are required. A new process starts at IDLE, so a
        // file left over from an earlier run is not offered.
        if (mutableState.value.status != UpdateStatus.DOWNLOADED || !file.exists()) return false
        return install(context, file)
    }

    /** The notice card's dismiss: the notice is handled and not shown again. */
    @JvmStatic
    fun dismissNotice(context: Context) {
        val notice = mutableState.value.noticeInfo ?: return
        // The id is stored in preferences, which is what lets later check calls filter this notice
        // even when the server announces it again.
        SecureStorage.getInstance(context).prefs.edit().putInt(HANDLED_NOTICE_KEY, notice.id).apply()
        mutableState.update { it.copy(noticeInfo = null) }
    }

    private fun install(context: Context, file: File): Boolean {
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may be the application context
        // rather than an activity. The read grant lets the installer open the file URI.
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            // Only the error message changes here; the status stays as it was.
            mutableState.update { it.copy(error = "No installer found on this device.") }
            false
        }
    }

    private fun updateFile(context: Context): File = File(context.cacheDir, "update.apk")

    /**
     * PackageInfoCompat returns the long version code, which includes versionCodeMajor on
     * platforms that have it.
     */
    private fun appVersionCode(context: Context): Long =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
}
