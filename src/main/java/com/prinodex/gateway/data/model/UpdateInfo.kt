package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Informations de mise à jour.
 */
@JsonClass(generateAdapter = true)
data class UpdateInfo(
    @Json(name = "version_code") val versionCode: Int = 0,
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "sha256") val sha256: String = "",
    @Json(name = "size") val size: Long = 0L,
    @Json(name = "changelog") val changelog: String? = null,
    @Json(name = "force") val force: Boolean = false
)
