package unnamed

import android.content.Context
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.prinodex.gateway.data.model.DeviceAuth
import com.prinodex.gateway.data.model.ErrorBody
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit client for the gateway server. The server address is one setting: the system property
 * [BASE_URL_PROPERTY], else the production address [DEFAULT_BASE_URL].
 */
class ApiClient(private val context: Context, private val secureStorage: SecureStorage) {

    val baseUrl: String = UrlUtils.normalize(System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)

    private val moshi: Moshi = Moshi.Builder().build()

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(ApiService::class.java)

    /** Device credentials for a request: token, this device's hardware id and the app version. */
    fun createAuth(token: String, paused: Boolean): DeviceAuth {
        val hardwareId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val version = info.versionName ?: PackageInfoCompat.getLongVersionCode(info).toString()
        return DeviceAuth(token, hardwareId ?: "unknown", version, paused)
    }

    /** The server's ErrorBody from an error response, or null when the body is absent or not JSON. */
    fun parseError(response: Response<*>): ErrorBody? {
        val text = response.errorBody()?.string() ?: return null
        return try {
            moshi.adapter(ErrorBody::class.java).fromJson(text)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "gateway.base_url"
        const val DEFAULT_BASE_URL = "https://gateway.example/"
    }
}
