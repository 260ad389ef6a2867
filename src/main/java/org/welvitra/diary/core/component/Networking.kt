/*
 * Declares the suspend HTTP operations the app needs, each answering with a NetworkingResult:
 * plain verbs, uploads of a File or raw bytes, and downloads written to a File. A companion object
 * holds header names, backend path names and getters that build full backend URLs. A caller
 * usually takes a URL from the companion, passes optional headers such as applicationJsonHeaders,
 * and awaits the result. Only post and get accept timeouts.
 */
package org.welvitra.diary.core.component

import com.soywiz.klock.TimeSpan
import java.io.File

interface Networking {

    /**
     * Unlike the other operations, headers has no default here, so every caller must pass a map or
     * an explicit null. Both timeouts default to null.
     */
    suspend fun post(
        url: String,
        body: String,
        headers: Map<String, String>?,
        requestTimeout: TimeSpan? = null,
        socketTimeout: TimeSpan? = null
    ): NetworkingResult

    /**
     * Only get and post accept a request timeout. Only post also takes a socket timeout.
     */
    suspend fun get(
        url: String,
        headers: Map<String, String>? = null,
        requestTimeout: TimeSpan? = null
    ): NetworkingResult

    suspend fun put(
        url: String,
        body: String,
        headers: Map<String, String>? = null
    ): NetworkingResult

    suspend fun patch(
        url: String,
        body: String,
        headers: Map<String, String>? = null
    ): NetworkingResult

    suspend fun delete(
        url: String,
        headers: Map<String, String>? = null
    ): NetworkingResult

    suspend fun head(
        url: String,
        headers: Map<String, String>? = null
    ): NetworkingResult

    /**
     * uploadPut and upload share the same parameters, so a caller picks between them by name
     * alone.
     */
    suspend fun uploadPut(
        url: String,
        file: File,
        headers: Map<String, String>? = null
    ): NetworkingResult

    suspend fun upload(
        url: String,
        file: File,
        headers: Map<String, String>? = null
    ): NetworkingResult

    /**
     * fileName and filePartName are separate parameters. With the defaults, the file goes in a
     * part named "file" and no extra form fields are sent.
     */
    suspend fun uploadMultipart(
        url: String,
        file: File,
        fileName: String,
        filePartName: String = "file",
        formFields: Map<String, String> = emptyMap(),
        headers: Map<String, String>? = null
    ): NetworkingResult

    suspend fun uploadBytes(
        url: String,
        bytes: ByteArray,
        headers: Map<String, String>? = null
    ): NetworkingResult

    /**
     * The response is directed into the given File rather than returned as a body string.
     */
    suspend fun download(
        url: String,
        to: File,
        headers: Map<String, String>? = null
    ): NetworkingResult

    /**
     * Pairs a JSON request body with a File target, the POST form of download.
     */
    suspend fun downloadPost(
        url: String,
        jsonBody: String,
        to: File,
        headers: Map<String, String>? = null
    ): NetworkingResult

    /**
     * Shared constants for callers and implementations, plus URL getters that read
     * ApiEndpoints.backendUrl.
     */
    companion object {
        // Headers / content types
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_ACCEPT = "Accept"
        /**
         * Holds the same header name as HEADER_CONTENT_TYPE, so both keys address the same header.
         */
        const val CONTENT_TYPE_KEY = "Content-Type"
        const val CONTENT_TYPE_APPLICATION_JSON = "application/json"

        // Paths
        const val UPLOAD_BILLING_TRANSACTION_INFO_END_POINT = "uploadInvoice"
        const val EXCHANGE_GOOGLE_ACCOUNT_ACCESS_TOKEN_FROM_CODE_END_POINT = "getGoogleAccountFromCode"
        const val REFRESH_TOKEN_FOR_SAVED_GOOGLE_ACCOUNT_END_POINT = "refreshTokenForSavedGoogleAccount"
        const val EXCHANGE_APPLE_ACCOUNT_ACCESS_TOKEN_FROM_CODE_END_POINT = "getAppleAccountFromCode"
        const val REFRESH_TOKEN_FOR_SAVED_APPLE_ACCOUNT_END_POINT = "refreshTokenForSavedAppleAccount"
        const val GET_EMOJI_END_POINT = "getEmoji"
        const val GET_GOOGLE_PLACE_FROM_PLACE_ID_END_POINT = "placeFromPlaceId"
        const val SEARCH_PLACES_END_POINT = "searchPlaces"
        const val GET_NEARBY_PLACES_END_POINT = "nearbyPlaces"
        /**
         * Unlike the bare endpoint names above, these paths begin with a slash.
         */
        const val EXCHANGE_INTEGRATION_CODE_END_POINT = "/api/integration/exchange-code"
        const val REFRESH_INTEGRATION_TOKEN_END_POINT = "/api/integration/refresh-token"
        /**
         * The four proxy endpoints below are this prefix followed by one final segment.
         */
        const val PCLOUD_PROXY_PATH_PREFIX = "/api/proxy/pcloud/"
        const val PCLOUD_PROXY_UPLOAD_END_POINT = "/api/proxy/pcloud/upload"
        const val PCLOUD_PROXY_DELETE_END_POINT = "/api/proxy/pcloud/delete"
        const val PCLOUD_PROXY_DOWNLOAD_END_POINT = "/api/proxy/pcloud/download"
        const val PCLOUD_PROXY_GETFILELINK_END_POINT = "/api/proxy/pcloud/getfilelink"

        /**
         * These three names feed the URL getters below, while the earlier bare names appear in no
         * getter shown here.
         */
        const val GET_SUBSCRIPTION_INFO_END_POINT = "subscriptionInfo"
        const val GET_APP_INFO_END_POINT = "appInfo"
        const val REDEEM_PROMO_CODE_END_POINT = "redeemPromoCode"

        // Common headers shortcuts
        val applicationJsonHeaders: Map<String, String> = mapOf(HEADER_CONTENT_TYPE to CONTENT_TYPE_APPLICATION_JSON)

        // Full URLs, built from the backend URL on each access
        val uploadBillingTransactionInfoUrl: String get() = "${ApiEndpoints.backendUrl}/$UPLOAD_BILLING_TRANSACTION_INFO_END_POINT"
        /**
         * Each URL is the backend URL, one slash, then the path. For a backend URL B,
         * getUserInfoUrl yields "B/getUserInfo", and a B that already ends in a slash gives a
         * double slash.
         */
        val linkAnonymousUrl: String get() = "${ApiEndpoints.backendUrl}/linkAnonymous"
        val getSyncDataUrl: String get() = "${ApiEndpoints.backendUrl}/getSyncData"
        val updateDataUrl: String get() = "${ApiEndpoints.backendUrl}/updateData"
        val updateDeviceSyncInfoUrl: String get() = "${ApiEndpoints.backendUrl}/updateDeviceSyncInfo"
        val getAllUserSyncDataUrl: String get() = "${ApiEndpoints.backendUrl}/getAllUserSyncData"
        val getUserInfoUrl: String get() = "${ApiEndpoints.backendUrl}/getUserInfo"
        val updateUserInfoUrl: String get() = "${ApiEndpoints.backendUrl}/updateUserInfo"
        val getSubscriptionInfoUrl: String get() = "${ApiEndpoints.backendUrl}/$GET_SUBSCRIPTION_INFO_END_POINT"
        val getAppInfoUrl: String get() = "${ApiEndpoints.backendUrl}/$GET_APP_INFO_END_POINT"
        val redeemPromoCodeUrl: String get() = "${ApiEndpoints.backendUrl}/$REDEEM_PROMO_CODE_END_POINT"
    }
}
