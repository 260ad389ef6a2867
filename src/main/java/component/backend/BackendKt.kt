/*
 * Builds backend URLs and routing paths from a ServerEndpoint's path value.
 */
@file:JvmName("BackendKt")

package component.backend

import io.ktor.http.encodeURLPath

import org.welvitra.diary.core.component.ApiEndpoints

import utils.mapOfNotNull

val ServerEndpoint.pathString: String get() = path.stringValue
val ServerEndpoint.ktorPath: String get() = "/" + pathString

/**
 * Joins uid, auth and others into the query, with later keys winning, so others can override uid.
 * Each value is path-encoded. A non-null token must already be unchanged by encoding, or require
 * throws IllegalArgumentException.
 */
fun ServerEndpoint.withUserUrl(uid: String, firebaseToken: String?, others: Map<String, String> = mapOf()): String {
    val params = mapOfNotNull(
        "uid" to uid,
        "auth" to firebaseToken
    ) + others
    firebaseToken?.let { require(it == it.encodeURLPath()) }
    return ApiEndpoints.backendUrl + "/" + pathString + "?" + params.keys.joinToString("&") { key -> "$key=${params[key]!!.encodeURLPath()}" }
}
