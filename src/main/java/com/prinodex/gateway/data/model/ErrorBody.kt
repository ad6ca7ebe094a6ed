/*
 * Moshi model for an error reply with a success flag and error and message strings.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a partial body still decodes.
 */
@JsonClass(generateAdapter = true)
data class ErrorBody(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "error") val error: String? = null,
    @Json(name = "message") val message: String? = null,
)
