/*
 * Declares the suspend operations the app performs against its remote backend. These cover linking
 * and managing the signed-in user, pulling and pushing sync data, and subscription, billing,
 * promo-code and affiliate calls. They also cover fetching guidance, glossary, welcome-entry and
 * whiteboard content. BackendImpl supplies the network implementation. In it, redeemPromoCode
 * reports failures as a result value, whereas uploadBillingTransactionInfo, getSubscriptionInfo
 * and getAppInfo throw.
 */
package component.backend

import component.affiliate.ValidationStatusResponse
import component.app.AppInfoSerializable
import component.guidance.GuidanceNoteBundleSerializable
import component.guidance.GuidanceVersionMetadataSerializable
import component.onboarding.WelcomeEntryMetadataSerializable
import component.onboarding.WelcomeEntrySerializable
import component.subscription.SubscriptionInfo
import component.sync.DeviceSyncData
import component.sync.ServerQueryResult

import entity.UserInfo
import entity.support.sync.DeviceInfo

import java.io.File

import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.data.FirebaseUser

import serializable.GlossaryContentSerializable

interface Backend {
    /**
     * Declared nullable here, but BackendImpl narrows the return to non-null UserInfo, which
     * Kotlin allows for overrides.
     */
    suspend fun linkAnonymous(firebaseUser: FirebaseUser): UserInfo?
    suspend fun updateUserInfo(userInfo: UserInfo)
    suspend fun getUserInfo(): UserInfo?
    suspend fun updateData(request: UpdateServerDataRequest): UpdateServerDataResult
    suspend fun getSubscriptionInfo(): List<SubscriptionInfo>
    /**
     * Also nullable here but non-null in BackendImpl, which throws NoSuchElementException when the
     * response body cannot be read.
     */
    suspend fun getAppInfo(): AppInfoSerializable?
    suspend fun getGuidanceContent(version: String, language: String): GuidanceNoteBundleSerializable
    suspend fun getGlossaryContent(language: String): GlossaryContentSerializable
    suspend fun getWelcomeEntryMetadata(): WelcomeEntryMetadataSerializable
    suspend fun getWelcomeEntryContent(version: String, language: String): WelcomeEntrySerializable
    suspend fun getAllUserSyncData(): DeviceSyncData
    suspend fun getGuidanceVersionMetadata(): GuidanceVersionMetadataSerializable
    suspend fun getSyncData(device: DeviceInfo): DeviceSyncData
    suspend fun getEntitiesPage(
        page: String
    ): ServerQueryResult
    suspend fun uploadBillingTransactionInfo(transaction: ClientProvidedBillingTransaction)
    suspend fun getWhiteboardGuidanceVersionMetadata(): WhiteboardGuidanceVersionMetadata
    /**
     * Returns the raw NetworkingResult, so callers must tell success, HTTP error and transport
     * error apart themselves.
     */
    suspend fun downloadWhiteboardGuidanceBundle(
        version: String, language: String, cacheFile: File
    ): NetworkingResult
    /**
     * Returns a result type instead of throwing, so promo failures reach the caller as values.
     */
    suspend fun redeemPromoCode(code: String): RedeemPromoCodeResult
    suspend fun getAffiliateValidationStatus(): ValidationStatusResponse
    suspend fun updateDeviceSyncInfo(request: UpdateDeviceSyncInfoRequest)
    suspend fun deleteNewUserAccount(firebaseUser: FirebaseUser)
}
