package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Tiny value object holding the device token, hardware id, app version
 * and an optional `paused` flag.
 */
@JsonClass(generateAdapter = true)
data class DeviceAuth(
    @Json(name = "device_token") val deviceToken: String,
    @Json(name = "hardware_id") val hardwareId: String,
    @Json(name = "app_version") val appVersion: String,
    @Json(name = "paused") val paused: Boolean = false,
)
