/*
 * Implements the backend contract over HTTP by building endpoint URLs, serializing request bodies
 * to JSON and turning responses into domain objects or exceptions. User-scoped calls first read a
 * Firebase ID token from idTokenStorage and pass it, with uid, to withUserUrl. They then send
 * through networking and decode with toBackendResultValue using each endpoint's serializer. Sync
 * calls use the longer SYNC timeouts, and several reads run inside retrying(1). Guidance,
 * welcome-entry, glossary and whiteboard requests are forwarded unchanged to guidanceApiHelper.
 * Billing, subscription, app-info and promo-code calls build URLs from Networking constants and
 * inspect NetworkingResult cases directly.
 */
package component.backend

import com.soywiz.klock.seconds

import com.soywiz.klock.TimeSpan
import component.affiliate.ValidationStatusResponse
import component.app.AppInfoSerializable
import component.guidance.GuidanceNoteBundleSerializable
import component.guidance.GuidanceVersionMetadataSerializable
import component.onboarding.WelcomeEntryMetadataSerializable
import component.onboarding.WelcomeEntrySerializable
import component.subscription.GetSubscriptionInfoResult
import component.subscription.RedeemPromoCodeRequestSerializable
import component.subscription.SubscriptionInfo
import component.sync.DeviceSyncData
import component.sync.ServerQueryResult
import entity.UserInfo
import entity.support.sync.DeviceInfo
import io.ktor.http.encodeURLPath
import io.ktor.http.HttpStatusCode
import java.io.File
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NetworkingException
import org.welvitra.diary.core.component.NetworkingResult
import org.welvitra.diary.core.component.getFirebaseIdTokenNotNull
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.retrying
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.throwIfBackendError
import org.welvitra.diary.core.component.toBackendResultValue
import org.welvitra.diary.core.component.subscription.ClientProvidedBillingTransactionSerializable
import org.welvitra.diary.core.component.subscription.toSerializable
import org.welvitra.diary.core.data.FirebaseUser
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.data.firebase.toFB
import org.welvitra.diary.core.extensionFunction.loge
import serializable.DeviceSyncDataSerializable
import serializable.GlossaryContentSerializable
import serializable.toSerializable
import subscription.RedeemPromoCodeResultSerializable

/**
 * Both timeouts are 120 seconds and are passed only by getSyncData and updateData; every other
 * request uses whatever defaults networking.post and networking.get apply.
 */
internal val SYNC_REQUEST_TIMEOUT = 120.0.seconds
internal val SYNC_SOCKET_TIMEOUT = 120.0.seconds

/**
 * uid is a fixed val embedded in every user-scoped URL and in the subscription and promo-code
 * queries, so one instance serves a single user and another user needs a new instance.
 */
class BackendImpl(
    val uid: String,
    val networking: Networking,
    val idTokenStorage: IdTokenStorage,
    val guidanceApiHelper: GuidanceApiHelper
) : Backend {

    /**
     * Posts the serialized transaction with no extra headers and no uid or token in the URL, and
     * returns normally only on Success.
     */
    override suspend fun uploadBillingTransactionInfo(transaction: ClientProvidedBillingTransaction) {
        when (
            val result = networking.post(
                Networking.uploadBillingTransactionInfoUrl,
                JSON.stringify(ClientProvidedBillingTransactionSerializable.serializer(), transaction.toSerializable()),
                null
            )
        ) {
            is NetworkingResult.Success -> {
                // No action required
            }
            
            is NetworkingResult.HttpError -> {
                // Maps each handled status to its own exception carrying the response body: 503
                // becomes BillingAgentError, 400 BadRequest and 500 ServerError. Any other status,
                // such as 404, falls back to a generic NetworkingException with the URL and body.
                when (result.statusCode) {
                    HttpStatusCode.ServiceUnavailable.value -> { // 503
                        throw ProcessAppStoreTransactionException.BillingAgentError(result.data)
                    }
                    HttpStatusCode.BadRequest.value -> { // 400
                        throw ProcessAppStoreTransactionException.BadRequest(result.data)
                    }
                    HttpStatusCode.InternalServerError.value -> { // 500
                        throw ProcessAppStoreTransactionException.ServerError(result.data)
                    }
                    else -> {
                        throw NetworkingException(result.url, result.data)
                    }
                }
            }
            
            is NetworkingResult.Error -> {
                // Transport failures without an HTTP status also become NetworkingException, with
                // the error message in place of a body.
                throw NetworkingException(result.url, result.message)
            }
        }
    }

    /**
     * Queries subscriptions for this uid and the running app's integer version, sent as the
     * appVersion parameter.
     */
    override suspend fun getSubscriptionInfo(): List<SubscriptionInfo> {
        val url = Networking.getSubscriptionInfoUrl + 
            "?uid=$uid&appVersion=${DI.environment.info.versionInt}"
        
        return when (val result = networking.get(url)) {
            is NetworkingResult.Success -> {
                // Drops subscriptions whose toSubscriptionInfo returns null, so a response with
                // three entries, one of which cannot convert, yields a list of two.
                JSON.parse(GetSubscriptionInfoResult.serializer(), result.data)
                    .subscriptions
                    .mapNotNull { it.toSubscriptionInfo() }
            }
            
            is NetworkingResult.HttpError -> {
                // Only 500 gets a distinct InternalServerErrorException; 400 and every other
                // status throw NetworkingException alike.
                when (result.statusCode) {
                    HttpStatusCode.BadRequest.value -> { // 400
                        throw NetworkingException(result.url, result.data)
                    }
                    HttpStatusCode.InternalServerError.value -> { // 500
                        throw InternalServerErrorException(result.data)
                    }
                    else -> {
                        throw NetworkingException(result.url, result.data)
                    }
                }
            }
            
            is NetworkingResult.Error -> {
                throw NetworkingException(result.url, result.message)
            }
        }
    }

    override suspend fun getAppInfo(): AppInfoSerializable {
        // Everything runs inside retrying(1), including the NoSuchElementException thrown for an
        // unreadable body, so that helper decides whether such failures are attempted again.
        return retrying(1) {
            when (val result = networking.get(Networking.getAppInfoUrl)) {
                is NetworkingResult.Success -> {
                    AppInfoSerializable.fromJsonString(result.data) ?: throw NoSuchElementException()
                }
                
                is NetworkingResult.HttpError -> {
                    when (result.statusCode) {
                        HttpStatusCode.BadRequest.value -> { // 400
                            throw NetworkingException(result.url, result.data)
                        }
                        HttpStatusCode.InternalServerError.value -> { // 500
                            throw InternalServerErrorException(result.data)
                        }
                        else -> {
                            throw NetworkingException(result.url, result.data)
                        }
                    }
                }
                
                is NetworkingResult.Error -> {
                    throw NetworkingException(result.url, result.message)
                }
            }
        }
    }

    /**
     * Runs once, without retrying, and returns non-null UserInfo by converting the endpoint's
     * decoded response with toEntity.
     */
    override suspend fun linkAnonymous(firebaseUser: FirebaseUser): UserInfo {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
        val endPoint = PostEndPoint.LinkAnonymous
        val url = endPoint.withUserUrl(uid, firebaseIdToken)
        val body = firebaseUser.toSerializable().stringify()
        return networking.post(url, body, null).toBackendResultValue(endPoint.responseSerializer).toEntity()
    }

    /**
     * Fetches the server's sync data for one device by posting the serialized DeviceInfo with the
     * 120-second sync timeouts.
     */
    override suspend fun getSyncData(device: DeviceInfo): DeviceSyncData {
        return retrying(1) {
            // The token is read inside the retrying block, so if the block runs again it reads the
            // token afresh rather than reusing the earlier value.
            val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
            val endPoint = PostEndPoint.GetDeviceSyncData
            loge { "BackendImpl getSyncData: deviceInfo: (8.6.7) $device" }
            val url = endPoint.withUserUrl(uid, firebaseIdToken)
            val body = device.toSerializable().stringify()
            networking.post(url, body, null, SYNC_REQUEST_TIMEOUT, SYNC_SOCKET_TIMEOUT)
                .toBackendResultValue(endPoint.responseSerializer).toDeviceSyncData()
        }
    }

    /**
     * Requests one page of entities; the page string goes to withUserUrl as the page parameter,
     * which path-encodes it alongside uid and auth.
     */
    override suspend fun getEntitiesPage(page: String): ServerQueryResult {
        return retrying(1) {
            val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
            val endPoint = GetEndPoint.EntitiesPage
            val url = endPoint.withUserUrl(uid, firebaseIdToken, mapOf("page" to page))
            networking.get(url)
                .toBackendResultValue(endPoint.responseSerializer).toServerQueryResult()
        }
    }

    /**
     * Posts the serialized update request with the long sync timeouts and converts the decoded
     * reply into UpdateServerDataResult.
     */
    override suspend fun updateData(request: UpdateServerDataRequest): UpdateServerDataResult {
        return retrying(1) {
            val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
            val endPoint = PostEndPoint.UpdateData
            val url = endPoint.withUserUrl(uid, firebaseIdToken)
            val body = request.toSerializable().stringify()
            networking.post(url, body, null, SYNC_REQUEST_TIMEOUT, SYNC_SOCKET_TIMEOUT)
                .toBackendResultValue(endPoint.responseSerializer).toUpdateServerDataResult()
        }
    }

    /**
     * Sends once, without retrying, and keeps no response value, handing the result only to
     * throwIfBackendError.
     */
    override suspend fun updateDeviceSyncInfo(request: UpdateDeviceSyncInfoRequest) {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
        val endPoint = PostEndPoint.UpdateDeviceSyncInfo
        val url = endPoint.withUserUrl(uid, firebaseIdToken)
        val body = request.toSerializable().stringify()
        networking.post(url, body, null).throwIfBackendError()
    }

    /**
     * Unlike the other endpoint-driven calls, decodes with DeviceSyncDataSerializable.serializer()
     * rather than endPoint.responseSerializer, and uses default timeouts even though it returns
     * all of the user's sync data.
     */
    override suspend fun getAllUserSyncData(): DeviceSyncData {
        return retrying(1) {
            val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
            val endPoint = GetEndPoint.AllUserSyncData
            val url = endPoint.withUserUrl(uid, firebaseIdToken)
            val result = networking.get(url)
            result.toBackendResultValue(DeviceSyncDataSerializable.serializer()).toDeviceSyncData()
        }
    }

    /**
     * Decodes with UserInfoFB.serializer() and converts via toEntity, with no retry applied.
     */
    override suspend fun getUserInfo(): UserInfo {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
        val endPoint = GetEndPoint.UserInfo
        val url = endPoint.withUserUrl(uid, firebaseIdToken)
        return networking.get(url).toBackendResultValue(UserInfoFB.serializer()).toEntity()
    }

    /**
     * Sends the toFB form of the user info and reads no value back.
     */
    override suspend fun updateUserInfo(userInfo: UserInfo) {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
        val endPoint = PostEndPoint.UpdateUserInfo
        val url = endPoint.withUserUrl(uid, firebaseIdToken)
        val body = userInfo.toFB().stringify()
        networking.post(url, body, null).throwIfBackendError()
    }

    /**
     * Posts the Firebase user to the delete endpoint once, without retrying, and passes the
     * outcome to throwIfBackendError.
     */
    override suspend fun deleteNewUserAccount(firebaseUser: FirebaseUser) {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
        val endPoint = PostEndPoint.DeleteNewUserAccount
        val url = endPoint.withUserUrl(uid, firebaseIdToken)
        val body = firebaseUser.toSerializable().stringify()
        networking.post(url, body, null).throwIfBackendError()
    }

    // Content APIs - delegated to guidanceApiHelper
    override suspend fun getWelcomeEntryMetadata(): WelcomeEntryMetadataSerializable {
        return guidanceApiHelper.getWelcomeEntryMetadata()
    }

    override suspend fun getWelcomeEntryContent(version: String, language: String): WelcomeEntrySerializable {
        return guidanceApiHelper.getWelcomeEntryContent(version, language)
    }

    override suspend fun getGuidanceVersionMetadata(): GuidanceVersionMetadataSerializable {
        return guidanceApiHelper.getGuidanceVersionMetadata()
    }

    override suspend fun getGuidanceContent(version: String, language: String): GuidanceNoteBundleSerializable {
        return guidanceApiHelper.getGuidanceContent(version, language)
    }

    override suspend fun getGlossaryContent(language: String): GlossaryContentSerializable {
        return guidanceApiHelper.getGlossaryContent(language)
    }

    // Whiteboard APIs - delegated to guidanceApiHelper
    override suspend fun getWhiteboardGuidanceVersionMetadata(): WhiteboardGuidanceVersionMetadata {
        return guidanceApiHelper.getWhiteboardGuidanceVersionMetadata()
    }

    override suspend fun downloadWhiteboardGuidanceBundle(
        version: String,
        language: String,
        cacheFile: File
    ): NetworkingResult {
        return guidanceApiHelper.downloadWhiteboardGuidanceBundle(version, language, cacheFile)
    }

    /**
     * Reports failures as RedeemPromoCodeResult.Error values instead of throwing, except for
     * anything getFirebaseIdTokenNotNull or networking.post raise before a result exists.
     */
    override suspend fun redeemPromoCode(code: String): RedeemPromoCodeResult {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()

        val requestBody = RedeemPromoCodeRequestSerializable(code).stringify()

        // Builds the URL by hand rather than through withUserUrl and encodes uid and token itself.
        // A token that needs encoding is therefore sent encoded here, whereas withUserUrl would
        // reject it.
        val url = "${Networking.redeemPromoCodeUrl}?uid=${uid.encodeURLPath()}&auth=${firebaseIdToken.encodeURLPath()}"

        // Unlike the other posts in this class, this one sends Networking.applicationJsonHeaders.
        return when (val result = networking.post(url, requestBody, Networking.applicationJsonHeaders)) {
            is NetworkingResult.Success -> {
                try {
                    parse(
                        RedeemPromoCodeResultSerializable.serializer(),
                        result.data
                    ).toRedeemPromoCodeResult()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Any other parse failure is logged and returned as Error; for example, a
                    // malformed body yields "Failed to parse response: " followed by the exception
                    // message.
                    loge { "Error parsing promo code response: ${e.message}" }
                    RedeemPromoCodeResult.Error(
                        "Failed to parse response: ${e.message}"
                    )
                }
            }

            is NetworkingResult.HttpError -> {
                // The HTTP error body becomes the Error text as it is, whatever the status code.
                RedeemPromoCodeResult.Error(
                    result.data
                )
            }

            is NetworkingResult.Error -> {
                RedeemPromoCodeResult.Error(
                    result.message
                )
            }
        }
    }

    override suspend fun getAffiliateValidationStatus(): ValidationStatusResponse {
        val firebaseIdToken = idTokenStorage.getFirebaseIdTokenNotNull()
        val endPoint = GetEndPoint.AffiliateValidationStatus
        val url = endPoint.withUserUrl(uid, firebaseIdToken)
        // The decoded value is cast to ValidationStatusResponse, so a serializer that produces any
        // other type ends in ClassCastException.
        return networking.get(url).toBackendResultValue(endPoint.responseSerializer) as ValidationStatusResponse
    }
}
