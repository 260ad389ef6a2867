// Stand-in for the app's backend (the endpoints that BackendImpl, FirebaseAuthImpl.registerWithServer
// and IntegrationBackendApi call at ApiEndpoints.backendUrl; the real backend can't be had here): a
// local HTTP server on the loopback address, in memory. Requests are read and answered in the
// program's own wire types (package serializable and friends).
package servers.backend

import com.sun.net.httpserver.HttpExchange
import component.backend.IntegrationTokenResponse
import component.subscription.GetSubscriptionInfoResult
import entity.support.integration.IntegrationProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.data.firebase.UserInfoFB
import serializable.BackendLogInResultSerializable
import serializable.DateTimeTzSerializable
import serializable.DeviceInfoSerializable
import serializable.DeviceSyncDataSerializable
import serializable.FirebaseUserSerializable
import serializable.LoggingInUserInfoSerializable
import serializable.ServerEntitySerializable
import serializable.ServerQueryResultSerializable
import serializable.UpdateDeviceSyncInfoRequestSerializable
import serializable.UpdateServerDataRequestSerializable
import serializable.UpdateServerDataResultSerializable
import servers.auth.AuthServer
import servers.reply
import servers.startOnLoopback
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Keeps per account (the uid that the sign-in service's ID token in `auth` names): the user info,
 * each device's schema and last sync time, and every entity that UpdateData sends (deletions kept as
 * entities without data), each stamped with the server time it arrived. A device's sync data holds
 * the entities that arrived after its last sync, all user sync data every entity, 500 a page.
 * No subscription is ever granted. Integration codes are exchanged for tokens of the form
 * `<provider>.<accountKey>.<random>`, the account key fixed per account and provider.
 */
object BackendServer {
    private const val PAGE_SIZE = 500
    private const val LATEST_SCHEMA = 31

    private class Account(@Volatile var info: UserInfoFB) {
        val entities = LinkedHashMap<String, ServerEntitySerializable>()
        /** device id -> (schema, last sync server time) */
        val devices = HashMap<String, Pair<Int, Long>>()
    }

    private val accounts = ConcurrentHashMap<String, Account>()
    /** integration refresh token -> uid */
    private val integrationRefreshTokens = ConcurrentHashMap<String, String>()
    private val random = SecureRandom()
    private var lastTime = 0L
    private var baseUrl: String? = null

    /** Starts the backend (once per process) and points `diary.endpoint.backend` at it. */
    @Synchronized
    fun start(): String {
        val url = baseUrl ?: startOnLoopback { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                exchange.reply(400, e.toString())
            }
        }
        baseUrl = url
        System.setProperty("diary.endpoint.backend", url)
        return url
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=').replace("+", "%2B"), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().decodeToString()
        // Subscriptions are asked by uid alone; none is ever valid here.
        if (path == "subscriptionInfo") return exchange.reply(200, GetSubscriptionInfoResult.serializer(), GetSubscriptionInfoResult(query["uid"].orEmpty(), emptyList()))
        // The demo bundle (version 2, NoCloudBackend.getDemoDataBundle) is asked without an account.
        Regex("demo/2/([a-z]+)\\.zip").matchEntire(path)?.let { return demoBundle(exchange, it.groupValues[1]) }
        if (Guidance.serve(exchange, path)) return
        // The root and the sign-in exchanges come before any account exists (OAuthExchanges.kt).
        if (OAuthExchanges.handle(exchange, path, body)) return
        // The place calls (Places.kt) carry no account.
        if (path in Places.PATHS) return Places.handle(exchange, path, query)
        val uid = query["uid"]?.takeIf { it == AuthServer.uidOf(query["auth"]) } ?: return exchange.reply(401, "not signed in")
        if (Guidance.serveSignedIn(exchange, path, body)) return
        if (path == "login") return exchange.reply(200, BackendLogInResultSerializable.serializer(), login(uid, parse(body, LoggingInUserInfoSerializable.serializer())))
        val account = accounts[uid] ?: return exchange.reply(404, "no account for $uid")
        synchronized(account) {
            when {
                path == "linkAnonymous" -> {
                    val user = parse(body, FirebaseUserSerializable.serializer())
                    account.info = account.info.copy(email = user.email, displayName = user.displayName ?: "", photoUri = user.photoUrl, provider = user.provider?.type)
                    exchange.reply(200, UserInfoFB.serializer(), account.info)
                }
                path == "deleteNewUserAccount" -> {
                    accounts.remove(uid)
                    integrationRefreshTokens.values.removeIf { it == uid }
                    AuthServer.delete(uid)
                    exchange.reply(200, "{}")
                }
                path == "userInfo" -> exchange.reply(200, UserInfoFB.serializer(), account.info)
                path == "updateUserInfo" -> {
                    account.info = parse(body, UserInfoFB.serializer()).copy(uid = uid)
                    exchange.reply(200, "{}")
                }
                path == "updateDeviceSyncInfo" -> {
                    val request = parse(body, UpdateDeviceSyncInfoRequestSerializable.serializer())
                    account.devices[request.device.id] = request.device.databaseSchema to request.lastSyncServerTime.withTzMillis
                    exchange.reply(200, "{}")
                }
                path == "getDeviceSyncData" -> {
                    val device = parse(body, DeviceInfoSerializable.serializer())
                    val since = account.devices[device.id]?.second ?: -1L
                    account.devices[device.id] = device.databaseSchema to since
                    exchange.reply(200, DeviceSyncDataSerializable.serializer(), syncData(account, since))
                }
                path == "allUserSyncData" -> exchange.reply(200, DeviceSyncDataSerializable.serializer(), syncData(account, -1))
                path == "entitiesPage" -> {
                    val (since, offset) = query["page"]!!.split('_').map { it.toLong() }
                    exchange.reply(200, ServerQueryResultSerializable.serializer(), page(account, since, offset.toInt()))
                }
                path == "updateData" -> {
                    val request = parse(body, UpdateServerDataRequestSerializable.serializer())
                    request.userInfo?.let { account.info = it.copy(uid = uid) }
                    val saved = request.updated.associate { update ->
                        val item = "${update.item.model.modelType}/${update.item.id}"
                        val changed = update.dateLastChanged.withTzMillis
                        // Moved to the end, so the entities stay in the order they arrived.
                        account.entities.remove(item)
                        account.entities[item] = ServerEntitySerializable(item, tick(), changed, update.data)
                        item to changed
                    }
                    exchange.reply(200, UpdateServerDataResultSerializable.serializer(), UpdateServerDataResultSerializable(saved, account.info))
                }
                path.startsWith("api/integration/exchange-code/") || path.startsWith("api/integration/refresh-token/") -> {
                    val provider = path.substringAfterLast('/')
                    if (IntegrationProvider.fromIdString(provider) == null) return exchange.reply(404, "no integration $provider")
                    val request = JSON.parseToJsonElement(body).jsonObject
                    val granted = if (path.startsWith("api/integration/exchange-code/")) {
                        !request["code"]?.jsonPrimitive?.content.isNullOrEmpty()
                    } else {
                        val token = request["refresh_token"]?.jsonPrimitive?.content.orEmpty()
                        integrationRefreshTokens[token] == uid && token.startsWith("$provider.")
                    }
                    if (!granted) return exchange.reply(400, "invalid_grant")
                    val refreshToken = integrationToken(uid, provider).also { integrationRefreshTokens[it] = uid }
                    exchange.reply(200, IntegrationTokenResponse.serializer(), IntegrationTokenResponse(integrationToken(uid, provider), 3600, refreshToken, "Bearer", null, account.info.email))
                }
                else -> exchange.reply(404, "no endpoint $path")
            }
        }
    }

    /** A zip whose bundle.json is the demo data of [language], from demo-<language>.json beside this file, with the welcome entry where there is one. */
    private fun demoBundle(exchange: HttpExchange, language: String) {
        val data = File("stubs/servers/backend/demo-$language.json").takeIf { it.isFile } ?: return exchange.reply(404, "no demo bundle for $language")
        exchange.replyZip(listOfNotNull("bundle.json" to data.readBytes(), Guidance.welcomeEntry(language)?.let { "welcome_entry.json" to it }))
    }

    /** Answers Login for a known account, or makes the account of a new one. */
    private fun login(uid: String, info: LoggingInUserInfoSerializable): BackendLogInResultSerializable {
        var isNew = false
        val account = accounts.computeIfAbsent(uid) {
            isNew = true
            Account(UserInfoFB(uid, info.displayName ?: "", info.email, System.currentTimeMillis(), info.photoUri, connectWithGoogleCalendar = info.connectWithGoogleCalendar == true, provider = info.provider?.type))
        }
        return BackendLogInResultSerializable(account.info, isNew, emptyList())
    }

    private fun syncData(account: Account, since: Long): DeviceSyncDataSerializable {
        val now = tick()
        val schema = account.devices.values.maxOfOrNull { it.first } ?: LATEST_SCHEMA
        val serverTime = DateTimeTzSerializable(now, now + TimeZone.getDefault().getOffset(now))
        return DeviceSyncDataSerializable(serverTime, changes = page(account, since, 0), userInfo = account.info, maxSchema = schema, remoteDatabaseSchema = schema, latestSchema = LATEST_SCHEMA)
    }

    /** The entities that arrived after [since], from [offset] on; the next page is named "since_offset". */
    private fun page(account: Account, since: Long, offset: Int): ServerQueryResultSerializable {
        val changed = account.entities.values.filter { it.time > since }
        val next = (offset + PAGE_SIZE).takeIf { it < changed.size }
        return ServerQueryResultSerializable(changed.drop(offset).take(PAGE_SIZE), next?.let { "${since}_$it" })
    }

    /** Server time in milliseconds, never the same twice. */
    @Synchronized
    private fun tick(): Long {
        lastTime = maxOf(System.currentTimeMillis(), lastTime + 1)
        return lastTime
    }

    private fun integrationToken(uid: String, provider: String): String {
        val accountKey = MessageDigest.getInstance("SHA-256").digest("$uid/$provider".toByteArray()).take(8).joinToString("") { "%02x".format(it) }
        return "$provider.$accountKey.${ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }}"
    }

    internal fun <T> parse(body: String, serializer: KSerializer<T>): T = JSON.decodeFromString(serializer, body)

    internal fun <T> HttpExchange.reply(status: Int, serializer: KSerializer<T>, value: T) = reply(status, JSON.encodeToString(serializer, value))

    /** Answers a zip of the [entries] (name and bytes). */
    internal fun HttpExchange.replyZip(entries: List<Pair<String, ByteArray>>) {
        val zip = ByteArrayOutputStream().also { out -> ZipOutputStream(out).use { entries.forEach { (name, bytes) -> it.putNextEntry(ZipEntry(name)); it.write(bytes) } } }.toByteArray()
        reply(200, "application/zip", zip)
    }
}
