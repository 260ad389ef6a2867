// Stand-in for the app's sign-in service (the identity-toolkit and secure-token REST endpoints that
// FirebaseAuthImpl calls at ApiEndpoints.authUrl and ApiEndpoints.tokenUrl; the real service can't be
// had here): a local HTTP server on the loopback address, in memory.
package servers.auth

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import servers.startOnLoopback
import servers.formOf
import servers.reply

/**
 * Signs in the account that a provider's ID token names (uid from its `sub`; email, name and photo
 * from its claims), signs up anonymous accounts, links a provider to an anonymous account, signs in the
 * uid of a custom token that the backend made with [customToken], and issues ID tokens (signed, one
 * hour) with refresh tokens that its own token endpoint accepts.
 * The provider's signature on the ID token is not checked: its keys can't be had here.
 */
object AuthServer {
    private const val EXPIRES_IN = 3600

    class Account(val uid: String, var email: String?, var displayName: String?, var photoUrl: String?, var anonymous: Boolean, val createdAt: Long)

    private val accounts = ConcurrentHashMap<String, Account>()
    /** "providerId:sub" -> uid */
    private val federated = ConcurrentHashMap<String, String>()
    /** refresh token -> uid */
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private val key = ByteArray(32).also { random.nextBytes(it) }
    private val json = Json { ignoreUnknownKeys = true }
    private var baseUrl: String? = null

    /** Starts the service (once per process) and points `diary.endpoint.auth` and `diary.endpoint.token` at it. */
    @Synchronized
    fun start(): String {
        val url = baseUrl ?: startOnLoopback("/v1/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                exchange.error(400, "INVALID_REQUEST")
            }
        }
        baseUrl = url
        System.setProperty("diary.endpoint.auth", url)
        System.setProperty("diary.endpoint.token", url)
        return url
    }

    /** The uid of an ID token that this service issued and that has not expired, else null. */
    fun uidOf(idToken: String?): String? =
        verifiedClaims(idToken)?.get("sub")?.jsonPrimitive?.content?.takeIf { accounts.containsKey(it) }

    /** A custom token for [uid] (one hour), signed with this service's key, as the backend signs one with the project's. */
    fun customToken(uid: String): String = jwt(buildJsonObject {
        val now = System.currentTimeMillis() / 1000
        put("iss", "servers.backend")
        put("uid", uid)
        put("iat", now)
        put("exp", now + EXPIRES_IN)
    })

    /** The claims of a token signed by this service that has not expired, else null. */
    private fun verifiedClaims(token: String?): JsonObject? {
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
        if (!MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return null
        val claims = claimsOf(token) ?: return null
        return claims.takeIf { it["exp"]!!.jsonPrimitive.long * 1000 >= System.currentTimeMillis() }
    }

    /** Deletes an account with its provider links and refresh tokens (the backend deletes new accounts). */
    fun delete(uid: String) {
        accounts.remove(uid)
        federated.values.removeIf { it == uid }
        refreshTokens.values.removeIf { it == uid }
    }

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.readBytes().decodeToString()
        when (exchange.requestURI.path) {
            "/v1/accounts:signInWithIdp" -> signInWithIdp(exchange, json.parseToJsonElement(body).jsonObject)
            "/v1/accounts:signUp" -> {
                val account = Account(newId(28), null, null, null, true, System.currentTimeMillis())
                accounts[account.uid] = account
                exchange.reply(200, signedIn(account, isNew = true))
            }
            "/v1/accounts:signInWithCustomToken" -> {
                val uid = verifiedClaims(json.parseToJsonElement(body).jsonObject["token"]?.jsonPrimitive?.contentOrNull)?.get("uid")?.jsonPrimitive?.contentOrNull
                    ?: return exchange.error(400, "INVALID_CUSTOM_TOKEN")
                val isNew = !accounts.containsKey(uid)
                exchange.reply(200, signedIn(accounts.getOrPut(uid) { Account(uid, null, null, null, false, System.currentTimeMillis()) }, isNew))
            }
            "/v1/accounts:lookup" -> {
                val account = uidOf(json.parseToJsonElement(body).jsonObject["idToken"]?.jsonPrimitive?.contentOrNull)?.let { accounts[it] }
                    ?: return exchange.error(400, "INVALID_ID_TOKEN")
                exchange.reply(200, buildJsonObject {
                    putJsonArray("users") {
                        add(buildJsonObject {
                            put("localId", account.uid)
                            put("email", account.email)
                            put("displayName", account.displayName)
                            put("photoUrl", account.photoUrl)
                            put("validSince", (account.createdAt / 1000).toString())
                            put("disabled", false)
                            put("lastLoginAt", System.currentTimeMillis().toString())
                            put("createdAt", account.createdAt.toString())
                            put("customAuth", false)
                        })
                    }
                })
            }
            "/v1/token" -> {
                val form = formOf(body)
                val uid = refreshTokens[form["refresh_token"]].takeIf { form["grant_type"] == "refresh_token" }
                    ?: return exchange.error(400, "INVALID_REFRESH_TOKEN")
                exchange.reply(200, buildJsonObject {
                    put("expires_in", EXPIRES_IN)
                    put("token_type", "Bearer")
                    put("refresh_token", form["refresh_token"])
                    put("id_token", idToken(accounts[uid]!!))
                    put("user_id", uid)
                })
            }
            else -> exchange.error(404, "NOT_FOUND")
        }
    }

    /** Signs in with (or, given the anonymous account's `idToken`, links) the provider account its ID token names. */
    private fun signInWithIdp(exchange: HttpExchange, request: JsonObject) {
        val post = formOf(request["postBody"]?.jsonPrimitive?.contentOrNull.orEmpty())
        val claims = post["id_token"]?.let { claimsOf(it) }
        val sub = claims?.get("sub")?.jsonPrimitive?.contentOrNull ?: return exchange.error(400, "INVALID_IDP_RESPONSE")
        val provider = post["providerId"] ?: "google.com"
        fun claim(name: String) = claims[name]?.jsonPrimitive?.contentOrNull
        val linking = request["idToken"]?.jsonPrimitive?.contentOrNull?.let { uidOf(it) ?: return exchange.error(400, "INVALID_ID_TOKEN") }
        val linkedUid = federated["$provider:$sub"]
        if (linking != null && linkedUid != null && linkedUid != linking) {
            return exchange.reply(400, buildJsonObject {
                putJsonObject("error") { put("code", 400); put("message", "FEDERATED_USER_ID_ALREADY_LINKED"); put("email", accounts[linkedUid]?.email) }
            })
        }
        val uid = linking ?: linkedUid ?: sub
        val isNew = !accounts.containsKey(uid)
        val account = accounts.getOrPut(uid) { Account(uid, null, null, null, false, System.currentTimeMillis()) }
        federated["$provider:$sub"] = uid
        account.anonymous = false
        account.email = claim("email") ?: account.email
        account.displayName = claim("name") ?: account.displayName
        account.photoUrl = claim("picture") ?: account.photoUrl
        exchange.reply(200, signedIn(account, isNew).let { JsonObject(it + ("providerId" to JsonPrimitive(provider))) })
    }

    private fun signedIn(account: Account, isNew: Boolean) = buildJsonObject {
        put("localId", account.uid)
        put("email", account.email)
        put("fullName", account.displayName)
        put("displayName", account.displayName)
        put("photoUrl", account.photoUrl)
        put("idToken", idToken(account))
        put("refreshToken", newId(40).also { refreshTokens[it] = account.uid })
        put("expiresIn", EXPIRES_IN)
        put("isNewUser", isNew)
    }

    private fun idToken(account: Account): String {
        val now = System.currentTimeMillis() / 1000
        return jwt(buildJsonObject {
            put("iss", "servers.auth")
            put("sub", account.uid)
            put("user_id", account.uid)
            put("email", account.email)
            put("iat", now)
            put("exp", now + EXPIRES_IN)
        })
    }

    private fun jwt(claims: JsonObject): String {
        val header = encode("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = encode(claims.toString().toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    private fun claimsOf(jwt: String): JsonObject? = runCatching {
        json.parseToJsonElement(Base64.getUrlDecoder().decode(jwt.split('.')[1]).decodeToString()).jsonObject
    }.getOrNull()

    private fun sign(text: String) = encode(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray()))

    private fun encode(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun newId(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return String(CharArray(length) { chars[random.nextInt(chars.length)] })
    }

    private fun HttpExchange.error(status: Int, message: String) =
        reply(status, buildJsonObject { putJsonObject("error") { put("code", status); put("message", message) } })

    private fun HttpExchange.reply(status: Int, body: JsonObject) = reply(status, body.toString(), "application/json")
}
