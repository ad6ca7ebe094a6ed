package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object UrlUtils {
    /** Trimmed, with scheme and host lowercased and a trailing slash, as Retrofit's base URL needs. */
    @JvmStatic
    fun normalize(url: String): String {
        val text = url.trim().toHttpUrlOrNull()?.toString() ?: url.trim()
        return if (text.endsWith("/")) text else "$text/"
    }
}
