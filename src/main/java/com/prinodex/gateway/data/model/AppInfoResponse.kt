/*
 * Moshi model for an app-info reply: a success flag plus optional update and notice objects.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing key decodes as false or null.
 */
@JsonClass(generateAdapter = true)
data class AppInfoResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "update") val update: UpdateInfo? = null,
    @Json(name = "notice") val notice: NoticeInfo? = null,
)
