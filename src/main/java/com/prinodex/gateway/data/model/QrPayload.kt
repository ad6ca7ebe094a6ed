/*
 * Holds one token string, parsed from JSON, that defaults to empty when absent.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrPayload(
    @Json(name = "token") val token: String = ""
)
