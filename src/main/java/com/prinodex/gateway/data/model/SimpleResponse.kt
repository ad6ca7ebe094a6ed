package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Réponse simple.
 */
@JsonClass(generateAdapter = true)
data class SimpleResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "message") val message: String? = null
)
