/*
 * Stands in for the cloud [Backend] when there is no account. Guidance, welcome-entry and glossary
 * calls still go to the network through the injected helper. Sync, user, billing and app-info
 * calls are answered locally with fixed or freshly built values, and account-linking and promo
 * calls throw. The one network flow of its own is the demo bundle download: build unique cache
 * paths and a URL, download, extract, read the JSON files, and clean up in `finally`, with the
 * public entry point retrying once.
 */
package org.welvitra.diary.core.component.localOnly

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimeSpan
import component.affiliate.ValidationStatusResponse
import component.app.AppInfoSerializable
import component.backend.Backend
import component.backend.ClientProvidedBillingTransaction
import component.backend.GuidanceApiHelper
import component.backend.RedeemPromoCodeResult
import component.backend.UpdateDeviceSyncInfoRequest
import component.backend.UpdateServerDataRequest
import component.backend.UpdateServerDataResult
import component.backend.WhiteboardGuidanceVersionMetadata
import component.backend.toResult
import component.guidance.GuidanceNoteBundleSerializable
import component.guidance.GuidanceVersionMetadataSerializable
import component.onboarding.WelcomeEntryMetadataSerializable
import component.onboarding.WelcomeEntrySerializable
import component.platform.FileHelper
import component.platform.deleteAllFileInFolder
import component.subscription.Sku
import component.subscription.SubscriptionInfo
import component.sync.DeviceSyncData
import component.sync.ServerQueryResult
import entity.UserInfo
import entity.support.sync.DeviceInfo
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getPremium
import org.welvitra.diary.core.component.isWeb
import org.welvitra.diary.core.component.demo.DemoBundleFiles
import org.welvitra.diary.core.component.demo.DemoModeException
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.utils.Path
import serializable.GlossaryContentSerializable
import com.soywiz.klock.days

/**
 * [Backend] that works without a cloud account. Sync and account endpoints return
 * local defaults or throw [DemoModeException]; guidance content is still delegated to
 * [GuidanceApiHelper], and [getDemoDataBundle] downloads the demo bundle from the backend.
 */
class NoCloudBackend(
    private val guidanceApiHelper: GuidanceApiHelper,
    private val fileHelper: FileHelper,
    private val preferences: Preferences,
) : Backend {

    /**
     * This group of guidance methods passes arguments and results through unchanged, so they can
     * still fail or block on the network like the cloud backend.
     */
    override suspend fun getWelcomeEntryMetadata(): WelcomeEntryMetadataSerializable =
        guidanceApiHelper.getWelcomeEntryMetadata()

    override suspend fun getWelcomeEntryContent(
        version: String,
        language: String,
    ): WelcomeEntrySerializable = guidanceApiHelper.getWelcomeEntryContent(version, language)

    override suspend fun getGuidanceVersionMetadata(): GuidanceVersionMetadataSerializable =
        guidanceApiHelper.getGuidanceVersionMetadata()

    override suspend fun getGuidanceContent(version: String, language: String): GuidanceNoteBundleSerializable =
        guidanceApiHelper.getGuidanceContent(version, language)

    override suspend fun getGlossaryContent(language: String): GlossaryContentSerializable =
        guidanceApiHelper.getGlossaryContent(language)

    override suspend fun getWhiteboardGuidanceVersionMetadata(): WhiteboardGuidanceVersionMetadata =
        guidanceApiHelper.getWhiteboardGuidanceVersionMetadata()

    override suspend fun downloadWhiteboardGuidanceBundle(
        version: String,
        language: String,
        cacheFile: File,
    ): NetworkingResult =
        guidanceApiHelper.downloadWhiteboardGuidanceBundle(version, language, cacheFile)

    /**
     * Both sync reads build a new empty snapshot on each call rather than sharing one, so its
     * timestamp is the time of that call.
     */
    override suspend fun getSyncData(device: DeviceInfo): DeviceSyncData = emptyDeviceSyncData()

    override suspend fun getAllUserSyncData(): DeviceSyncData = emptyDeviceSyncData()

    /**
     * Every page request returns no entities, whatever `page` is passed.
     */
    override suspend fun getEntitiesPage(page: String): ServerQueryResult =
        ServerQueryResult(emptyList(), null)

    /**
     * Nothing is sent: the request is turned into its result locally through `toResult`, so
     * callers see their own update echoed back.
     */
    override suspend fun updateData(request: UpdateServerDataRequest): UpdateServerDataResult =
        request.toResult()

    override suspend fun updateDeviceSyncInfo(request: UpdateDeviceSyncInfoRequest) {
        // No-op: per-device sync state isn't tracked on any server.
    }

    /**
     * A new demo user is built on each call, so its time-based fields move with the clock.
     */
    override suspend fun getUserInfo(): UserInfo = demoUserInfo()

    override suspend fun updateUserInfo(userInfo: UserInfo) {
        // No-op: nothing to persist.
    }

    /**
     * Callers must expect [DemoModeException] from account linking and deletion; neither returns
     * normally.
     */
    override suspend fun linkAnonymous(firebaseUser: FirebaseUser): UserInfo {
        throw DemoModeException()
    }

    override suspend fun deleteNewUserAccount(firebaseUser: FirebaseUser) {
        throw DemoModeException()
    }

    override suspend fun uploadBillingTransactionInfo(transaction: ClientProvidedBillingTransaction) {
        // No-op: no real subscription flow runs here.
    }

    override suspend fun getSubscriptionInfo(): List<SubscriptionInfo> {
        // Premium preference → Lifetime so premium-gated surfaces unlock; otherwise no subscription.
        return if (preferences.getPremium()) listOf(SubscriptionInfo.Upgrade.Lifetime(Sku.Lifetime.Web)) else emptyList()
    }

    /**
     * A constant, zero-filled app info is returned on every call.
     */
    override suspend fun getAppInfo(): AppInfoSerializable =
        AppInfoSerializable(0, "", 0, "")

    /**
     * Promo redemption always throws [DemoModeException] instead of returning a result.
     */
    override suspend fun redeemPromoCode(code: String): RedeemPromoCodeResult = throw DemoModeException()

    /**
     * Affiliate status is always the no-validation response.
     */
    override suspend fun getAffiliateValidationStatus(): ValidationStatusResponse =
        ValidationStatusResponse.noValidation()

    /**
     * Download the demo bundle for [language]. Single retry on the first failure; any
     * transport/HTTP/extract/read error triggers the retry, cancellation does not.
     *
     * Throws [NetworkingException] on an HTTP or network failure of the second attempt.
     */
    suspend fun getDemoDataBundle(
        networking: Networking,
        language: String,
        version: Int = 1,
    ): DemoBundleFiles {
        // Only the first attempt is guarded. An error from it leads to exactly one more attempt,
        // which builds its own paths and URL.
        return try {
            fetchDemoBundle(networking, language, version, attempt = 1)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch so a cancelled coroutine stops
            // instead of being treated as a failed attempt and retried.
            throw e
        } catch (e: Throwable) {
            loge { "NoCloudBackend.getDemoDataBundle: first attempt failed, retrying once. error=${e.message}" }
            // The second attempt is not wrapped, so any error from it, of whatever type, reaches
            // the caller.
            fetchDemoBundle(networking, language, version, attempt = 2)
        }
    }

    private suspend fun fetchDemoBundle(
        networking: Networking,
        language: String,
        version: Int,
        attempt: Int,
    ): DemoBundleFiles {
        // The millisecond timestamp and attempt number give each call and attempt its own zip and
        // folder names, so a retry never reuses the first attempt's files. The same timestamp is
        // the `cb` query value, giving each request a distinct URL.
        val now = DateTime.now().unixMillisLong
        val cacheZip = fileHelper.getCacheFile(Path("demo_bundle_${now}_$attempt.zip"))
        val cacheFolder = fileHelper.getCacheFile(Path("demo_extract_${now}_$attempt"), true)

        // Web builds add `direct=true` to the download URL.
        val directParam = if (isWeb(DI.environment)) "&direct=true" else ""
        // Example: version 1, language "en", now 1700000000000, attempt 2 on web gives
        // `.../demo/1/en.zip?cb=1700000000000&attempt=2&direct=true`.
        val url = "${ApiEndpoints.backendUrl}/demo/$version/$language.zip?cb=$now&attempt=$attempt$directParam"

        return try {
        // `when` is used only to check the download outcome. Success falls through, and both
        // failure kinds are thrown inside the `try`, so cleanup still runs and the retry in
        // [getDemoDataBundle] sees them.
        when (val result = networking.download(url, cacheZip)) {
            is NetworkingResult.Success -> {}
            is NetworkingResult.HttpError -> {
                loge { "NoCloudBackend.fetchDemoBundle: HTTP error attempt=$attempt code=${result.statusCode} url=${result.url}" }
                throw NetworkingException(result.url, result.data)
            }
            is NetworkingResult.Error -> {
                loge { "NoCloudBackend.fetchDemoBundle: network error attempt=$attempt url=${result.url} message=${result.message}" }
                throw NetworkingException(result.url, result.message)
            }
        }

        // Files are looked up under the root that extraction returns, not under `cacheFolder`
        // directly.
        val extractedRoot = fileHelper.extractZipFile(cacheZip, cacheFolder)

        // `bundle.json` must exist; if reading it throws, the whole attempt fails.
        val bundleJson = fileHelper.readText(File(extractedRoot, "bundle.json"))
        val welcomeEntryFile = File(extractedRoot, "welcome_entry.json")
        // `welcome_entry.json` is optional: without it, the bundle is built from `bundle.json`
        // alone.
        val files = if (!fileHelper.exist(welcomeEntryFile)) {
            DemoBundleFiles(bundleJson)
        } else {
            val welcomeEntryJson = fileHelper.readText(welcomeEntryFile)
            DemoBundleFiles(bundleJson, welcomeEntryJson)
        }
        loge { "NoCloudBackend.fetchDemoBundle: success attempt=$attempt bundleBytes=${files.bundleJson.length}" }

        // `files` is the value of the `try` block, returned only after the `finally` cleanup has
        // run.
        files
        } finally {
        // Cleanup: extract folder, source .zip.
        fileHelper.deleteAllFileInFolder(cacheFolder)
        // Cleanup runs whether the download and reads succeed or throw, so neither the zip nor
        // the extract folder is left in the cache.
        fileHelper.delete(cacheZip)
        }
    }

    /**
     * Sync snapshot with the demo user, the current local time, an empty query result and an empty
     * list, plus three fixed numeric values.
     */
    private fun emptyDeviceSyncData() = DeviceSyncData(
        demoUserInfo(),
        DateTimeTz.nowLocal(),
        ServerQueryResult(emptyList(), null),
        emptyList(),
        31,
        31,
        31,
    )

    /**
     * The demo user's date is set 730 days before the time of the call, and a fixed date of 1
     * January 2099 is passed further on. Both booleans are false, and most optional fields are
     * null.
     */
    private fun demoUserInfo() = UserInfo(
        "demo_user",
        "Alex Demo",
        null,
        DateTime.now() - 730.days,
        null,
        "",
        0L,
        emptyList(),
        null,
        DateTimeDate(1, 1, 2099),
        null,
        null,
        null,
        false,
        false,
        null,
    )

}
