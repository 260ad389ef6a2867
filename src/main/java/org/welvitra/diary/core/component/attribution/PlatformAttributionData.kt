/*
 * Carries one platform's raw attribution capture, which AttributionManager copies into its
 * serializable form with a first-touch type.
 */
package org.welvitra.diary.core.component.attribution

data class PlatformAttributionData(
    val platform: String,
    val attributionToken: String? = null,
    val referrerUrl: String? = null,
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmContent: String? = null,
    val utmTerm: String? = null,
    val rawData: String,
    val captureTimestamp: Long
)
