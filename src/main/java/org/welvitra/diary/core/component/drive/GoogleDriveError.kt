/*
 * Serializable error entry holding domain, reason and message strings, each defaulting to empty so
 * that kotlinx.serialization treats a missing field as optional rather than failing to decode. The
 * companion holds known reason strings for comparison against reason.
 */
package org.welvitra.diary.core.component.drive

import kotlinx.serialization.Serializable

@Serializable
data class GoogleDriveError(
    val domain: String = "",
    val reason: String = "",
    val message: String = ""
){
    /**
     * Each constant is a compile-time string, so it can serve directly as a when-branch value when
     * matching a decoded reason.
     */
    companion object {
        const val REASON_DOMAIN_POLICY = "domainPolicy"
        const val REASON_DAILY_LIMIT_EXCEEDED = "dailyLimitExceeded"
        const val REASON_USER_RATE_LIMIT_EXCEEDED = "userRateLimitExceeded"
        const val REASON_RATE_LIMIT_EXCEEDED = "rateLimitExceeded"
        const val REASON_SHARING_RATE_LIMIT_EXCEEDED = "sharingRateLimitExceeded"
        const val REASON_APP_NOT_AUTHORIZED_TO_FILE = "appNotAuthorizedToFile"
        const val REASON_INSUFFICIENT_FILE_PERMISSIONS = "insufficientFilePermissions"

        const val REASON_CANNOT_DOWNLOAD_ABUSIVE_FILE = "cannotDownloadAbusiveFile"
        const val REASON_DOWNLOAD_QUOTA_EXCEEDED = "downloadQuotaExceeded"
        const val REASON_INSUFFICIENT_PERMISSIONS = "insufficientPermissions"
    }
}
