package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload du rapport de résultat.
 */
@JsonClass(generateAdapter = true)
data class ReportRequest(
    @Json(name = "device_token") val deviceToken: String,
    @Json(name = "hardware_id") val hardwareId: String,
    @Json(name = "app_version") val appVersion: String,

    @Json(name = "job_id") val jobId: Long,
    @Json(name = "status") val status: String,
    @Json(name = "error") val error: String? = null,
    @Json(name = "sim_number") val simNumber: String? = null
)
