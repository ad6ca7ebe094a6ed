/*
 * Moshi model for a device record with a numeric id, a name and a model.
 */
package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing id decodes as 0L.
 */
@JsonClass(generateAdapter = true)
data class ConnectDevice(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "device_name") val deviceName: String? = null,
    @Json(name = "device_model") val deviceModel: String? = null,
)
