/*
 * Moshi model for a user's name and SMS credit balance.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Credits decode as a Double and default to 0.0.
 */
@JsonClass(generateAdapter = true)
data class ConnectUser(
    @Json(name = "name") val name: String? = null,
    @Json(name = "sms_credits") val smsCredits: Double = 0.0,
)
