/*
 * Holds a notice's id, title and message, each with a default when absent.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoticeInfo(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "message") val message: String = ""
)
