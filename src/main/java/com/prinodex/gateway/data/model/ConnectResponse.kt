/*
 * Moshi model for a connect reply: a success flag, a message, device and user objects, a polling
 * interval and a per-minute limit.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so even an empty JSON object decodes.
 */
@JsonClass(generateAdapter = true)
data class ConnectResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "message") val message: String? = null,
    @Json(name = "device") val device: ConnectDevice? = null,
    @Json(name = "user") val user: ConnectUser? = null,
    @Json(name = "poll_interval_ms") val pollIntervalMs: Long? = null,
    @Json(name = "max_per_minute") val maxPerMinute: Int? = null,
)
