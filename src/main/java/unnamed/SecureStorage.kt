package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/** The gateway's settings and pairing, in preferences encrypted with a key from the Android keystore. */
class SecureStorage private constructor(private val context: Context) {

    @JvmField
    val prefs: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        FILE_NAME,
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun isPaired(): Boolean = prefs.getBoolean("is_paired", false)

    fun getDeviceToken(): String? = prefs.getString("device_token", null)

    /** The user's pause: while it holds, the service fetches no jobs and sends none. */
    fun isSendingPaused(): Boolean = prefs.getBoolean("sending_paused", false)

    /** Forgets the pairing (token and flag); the app then asks to pair again. */
    fun clearPairing() {
        prefs.edit().remove("device_token").putBoolean("is_paired", false).commit()
    }

    companion object {
        private const val FILE_NAME = "gateway_secure_prefs"

        @Volatile
        private var instance: SecureStorage? = null

        @JvmStatic
        fun getInstance(context: Context): SecureStorage {
            val app = context.applicationContext ?: context
            instance?.takeIf { it.context === app }?.let { return it }
            return synchronized(this) {
                instance?.takeIf { it.context === app } ?: SecureStorage(app).also { instance = it }
            }
        }
    }
}
