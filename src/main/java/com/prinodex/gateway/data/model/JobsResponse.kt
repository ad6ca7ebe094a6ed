/*
 * Holds the parsed jobs reply: a success flag, a job list, an optional per-minute limit, a latest
 * version code and a notice id, each with a default when absent.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JobsResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "jobs") val jobs: List<JobItem> = emptyList(),
    @Json(name = "max_per_minute") val maxPerMinute: Int? = null,
    @Json(name = "latest_version_code") val latestVersionCode: Int = 0,
    @Json(name = "notice_id") val noticeId: Int = 0
)
