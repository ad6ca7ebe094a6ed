package com.prinodex.gateway.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carte SIM.
 */
@JsonClass(generateAdapter = true)
data class SimInfo(
    @Json(name = "subscription_id") val subscriptionId: Int,
    @Json(name = "sim_slot") val simSlot: Int,
    @Json(name = "carrier_name") val carrierName: String,
    @Json(name = "phone_number") val phoneNumber: String? = null
)
