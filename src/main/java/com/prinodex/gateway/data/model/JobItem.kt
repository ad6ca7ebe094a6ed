/*
 * Moshi model for a job: an id, a receiver number and message text.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Nothing here has a default, so a missing or null key makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class JobItem(
    @Json(name = "id") val id: Long,
    @Json(name = "receiver_number") val receiverNumber: String,
    @Json(name = "message") val message: String,
)
