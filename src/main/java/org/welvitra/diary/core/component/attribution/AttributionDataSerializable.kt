package org.welvitra.diary.core.component.attribution

import kotlinx.serialization.Serializable

/**
 * The install attribution as kept in preferences and posted to the backend: the platform's data
 * and the touch type.
 */
@Serializable
data class AttributionDataSerializable(
    val platform: String,
    val attributionToken: String? = null,
    val referrerUrl: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmContent: String? = null,
    val utmTerm: String? = null,
    val rawData: String,
    val touchType: String,
    val captureTimestamp: Long
)
